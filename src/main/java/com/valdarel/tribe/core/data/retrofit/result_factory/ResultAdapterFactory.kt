/*
 * Makes Retrofit wrap calls that return ApiResponse in ApiResponseAdapter, handing it the success
 * type and a converter for the error body.
 */
package com.valdarel.tribe.core.data.retrofit.result_factory

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Serves Call<ApiResponse<S, E>> (suspend functions returning ApiResponse included); the error
 * body is converted as E.
 */
class ResultAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory for any other return type.
        if (getRawType(returnType) != Call::class.java) return null
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(callType) != ApiResponse::class.java) return null
        val resultType = callType as ParameterizedType
        val successType = getParameterUpperBound(0, resultType)
        // For ApiResponse<List<X>, Err>, successType is List<X> and errorType is Err.
        val errorType = getParameterUpperBound(1, resultType)
        // Asks Retrofit's registered converters for one that decodes a body as the error type.
        val errorBodyConverter =
            retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return ApiResponseAdapter<Any, Any>(successType, errorBodyConverter)
    }
}
