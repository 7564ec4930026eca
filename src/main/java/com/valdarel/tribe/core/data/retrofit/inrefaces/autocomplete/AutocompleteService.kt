/*
 * Declares the location autocomplete endpoint as a suspending GET that sends a partial address
 * with optional bounds and returns the raw Response holding a MapResponseDto.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.autocomplete

import com.valdarel.tribe.core.data.retrofit.inrefaces.autocomplete.dto.MapResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Result count sent when callers omit resultAmount.
 */
private const val RESULT_AMOUNT = 10

interface AutocompleteService {

    @GET("/api/v1/location/autocomplete")
    suspend fun getAddress(
        @Query("partial_address") address: String,
        @Query("result_amount") resultAmount: Int = RESULT_AMOUNT,
        @Query("from_bound") fromBound: String? = null,
        @Query("to_bound") toBound: String? = null
    ): Response<MapResponseDto>
}
