/*
 * Resolves a string resource id to text through the Context held by Koin's global container, so
 * Koin must be started with a Context first.
 */
package com.valdarel.tribe.core.data

import android.content.Context
import androidx.annotation.StringRes
import org.koin.core.context.GlobalContext

fun stringResource(@StringRes resources: Int): String {
    val context = GlobalContext.get().get<Context>()
    return context.getString(resources)
}
