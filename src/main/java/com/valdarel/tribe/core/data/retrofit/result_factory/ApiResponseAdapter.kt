/*
 * A Retrofit call adapter that has bodies decoded as the success type, then wraps each raw call in
 * ApiResponseCall along with the error-body converter.
 */
package com.valdarel.tribe.core.data.retrofit.result_factory

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class ApiResponseAdapter<S : Any, E : Any>(
    private val success: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<ApiResponse<S, E>>> {

    override fun responseType() = success

    override fun adapt(call: Call<S>): Call<ApiResponse<S, E>> {
        return ApiResponseCall(call, errorBodyConverter)
    }

}
