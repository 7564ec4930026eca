/*
 * Declares one suspend GET request to the event type path, sending the theme flag as the is_dark
 * query parameter and parsing the response into a list of DTOs.
 */
package com.valdarel.onboarding.data.retrofit

import com.valdarel.onboarding.data.dto.TypesCategoriesEventsDto
import retrofit2.http.GET
import retrofit2.http.Query

interface OnBoardingService {
    companion object {
        private const val GET_TYPES_CATEGORIES_URL = "api/v1/event/type/circle"
    }

    @GET(GET_TYPES_CATEGORIES_URL)
    suspend fun getTypesCategories(
        @Query("is_dark") isDark: Boolean
    ): List<TypesCategoriesEventsDto>
}
