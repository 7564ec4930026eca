/*
 * Starts Google sign-in, either suspending for the outcome or without waiting, exposes outcomes as
 * a flow, and signs out.
 */
package com.valdarel.tribe.core.data.authentication

import kotlinx.coroutines.flow.Flow

interface OneTapGoogleLauncher {
    val result: Flow<OneTapResult>
    suspend fun launchAsync(): OneTapResult
    fun launch()
    fun singOut()
}
