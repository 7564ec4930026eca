package com.valdarel.tribe.theme.adapters.adapter_filter
