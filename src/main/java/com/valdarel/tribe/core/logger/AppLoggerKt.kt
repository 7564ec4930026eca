package com.valdarel.tribe.core.logger
