/*
 * Declares the Retrofit call that posts a social login body, with the provider type and
 * authorization token sent as headers and the reply wrapped in ApiResponse.
 */
package com.valdarel.tribe.core.data.repositorys.social

import com.valdarel.tribe.core.data.retrofit.result_factory.ApiResponse
import com.valdarel.tribe.core.errors.ApiError
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SocialRetrofit {

	@POST("/api/v1/auth/login/social")
	suspend fun socialLogin(
        @Body bodyDto: SocialBodyDto,
        @Header("Type") socialType: String,
        @Header("Authorization") token: String,
    ): ApiResponse<SocialRequestDto, ApiError>

}
