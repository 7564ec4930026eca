package com.valdarel.tribe.firebase
