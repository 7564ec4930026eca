/*
 * A suspending refresh call that returns new tokens wrapped in ApiResponse, with Unit as its error
 * type.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.token_refresh

import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse

interface TokenRefreshRetrofit {
    suspend fun refreshToken(
        refreshToken: String
    ): ApiResponse<TokenRefreshResponseDto, Unit>
}
