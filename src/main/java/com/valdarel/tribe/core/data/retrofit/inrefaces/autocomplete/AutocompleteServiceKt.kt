package com.valdarel.tribe.core.data.retrofit.inrefaces.autocomplete
