/*
 * Retrofit endpoint for event-type categories; isDark is sent as the is_dark query parameter, for
 * example ?is_dark=true.
 */
package com.dranorex.choice_type_event.data.retrofit

import com.dranorex.choice_type_event.data.dto.TypesCategoriesChoiceEvents
import retrofit2.http.GET
import retrofit2.http.Query

interface ChoiceTypeEventService {

    @GET("api/v1/event/type/rectangle")
    suspend fun getTypesCategories(@Query("is_dark") isDark: Boolean): List<TypesCategoriesChoiceEvents>
}
