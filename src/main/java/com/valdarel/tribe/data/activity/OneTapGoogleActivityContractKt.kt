package com.valdarel.tribe.data.activity

/**
 * Public top-level log tag; ExtensionsKt declares its own private TAG for its messages.
 */
const val TAG = "OneTapGoogleActivityContract"
