/*
 * Looks up address suggestions for user input. getAddress queries AutocompleteService on the IO
 * dispatcher, keeps the entries that carry a latitude and converts them through MapperToDomain.
 * When nothing remains, getLocationByName falls back to the platform Geocoder. Failures come back
 * as a failed Result instead of being thrown to the caller.
 */
package com.valdarel.tribe.core.data.repositorys.autocomplete

import android.content.Context
import android.location.Geocoder
import com.valdarel.tribe.core.BadRequestException
import com.valdarel.tribe.core.ServerException
import com.valdarel.tribe.core.data.entities.AddressEntity
import com.valdarel.tribe.core.data.retrofit.inrefaces.autocomplete.AutocompleteService
import com.valdarel.tribe.core.isBadRequest
import com.valdarel.tribe.core.isServerException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Template that getLocationByName copies. It is returned as is when the geocoder finds no match,
 * so a successful lookup still yields one entry.
 */
private val addressEntity = AddressEntity(
    "", "", "", "", "", "", "", "", "", 0.0, 0.0, "", "", "", "", "", "", "", "", ""
)

internal class AutocompleteRepositoryImpl(
    private val context: Context,
    private val autocompleteService: AutocompleteService,
    private val mapperToDomain: MapperToDomain,
) : AutocompleteRepository {

    // runCatching turns exceptions from the network call, from the mapper's number parsing and
    // from the thrown BadRequestException or ServerException into a failed Result.
    override suspend fun getAddress(address: String) = runCatching {
        withContext(Dispatchers.IO) {
            //если написан адрес с домами, то отправляем запрос в соответствии с API
            val response = if (address.any { it.isDigit() }) {
                // Any single digit counts, so "Lenina 5" narrows both bounds to house level, while
                // "Lenina" uses the service's default bounds.
                autocompleteService.getAddress(
                    address = address,
                    fromBound = "house",
                    toBound = "house"
                )
            } else {
                autocompleteService.getAddress(
                    address = address
                )
            }

            // The body is null-checked below, so a successful response with no body or no data
            // gives an empty list and triggers the geocoder fallback.
            val successResponse = response.body()

            if (response.isSuccessful) {
                successResponse?.data?.filter {
                    it.lat.isNotEmpty()
                }?.map {
                    it.map(mapperToDomain)
                }.orEmpty().ifEmpty {
                    listOf(getLocationByName(address))
                }
            } else {
                // A status code that neither helper matches succeeds with an empty list and skips
                // the geocoder fallback.
                when {
                    isBadRequest(response.code()) -> throw BadRequestException()
                    isServerException(response.code()) -> throw ServerException()
                    else -> emptyList()
                }
            }
        }
    }

    //метод, которой запрашивает координаты адреса введенного пользователем на случай, если не пришли координаты с сервера
    private fun getLocationByName(request: String): AddressEntity {
        // Uses the device locale and asks for at most one match, so only the first Address is
        // read.
        val geocoder = Geocoder(context, Locale.getDefault())
        val addressList = geocoder.getFromLocationName(request, 1)

        if (!addressList.isNullOrEmpty()) {
            // Each field falls back to 0.0 or empty text when the Address does not provide it.
            val lat = addressList.firstOrNull()?.latitude ?: 0.0
            val lon = addressList.firstOrNull()?.longitude ?: 0.0
            val city = addressList.firstOrNull()?.locality ?: ""
            val region = addressList.firstOrNull()?.countryName ?: ""
            val street = addressList.firstOrNull()?.thoroughfare ?: ""
            val house = addressList.firstOrNull()?.featureName ?: ""

            return addressEntity.copy(
                lat = lat, lon = lon, city = city, region = region, street = street,
                house = if (house.any { it.isDigit() }) house else "" //featureName оставляем, только если в нём есть цифры номера дома
            )
        } else {
            return addressEntity
        }
    }
}
