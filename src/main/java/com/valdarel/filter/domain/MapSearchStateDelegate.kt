/*
 * Keeps the map address search state in one MutableStateFlow and exposes it read-only through
 * state. Callers first set the loading flag with isLoading, which also clears the addresses and
 * error, then pass the search Result to updateState. On success that stores the addresses; on
 * failure it clears them and turns the exception into a MapError. Every write goes through update,
 * so concurrent changes are applied atomically on the latest copy.
 */
package com.valdarel.filter.domain

import com.valdarel.tribe.core.BadRequestException
import com.valdarel.tribe.core.ServerException
import com.valdarel.tribe.core.data.entities.AddressEntity
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MapSearchStateDelegate : StateProvider<MapLocationFragmentState>, StateHandler {
    private val _state = MutableStateFlow(MapLocationFragmentState())
    override val state: Flow<MapLocationFragmentState>
        get() = _state.asStateFlow()

    /**
     * IOException becomes NETWORK, the core ServerException and BadRequestException become SERVER
     * and BAD_REQUEST, and any other Exception becomes UNKNOWN, so the general branch must stay
     * last. A Throwable that is not an Exception matches nothing and leaves the state unchanged.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is IOException -> _state.update { state ->
                state.copy(
                    isLoading = false,
                    error = MapError.NETWORK,
                    addressList = emptyList()
                )
            }

            is ServerException -> _state.update { state ->
                state.copy(
                    isLoading = false,
                    error = MapError.SERVER,
                    addressList = emptyList()
                )
            }

            is BadRequestException -> _state.update { state ->
                state.copy(
                    isLoading = false,
                    error = MapError.BAD_REQUEST,
                    addressList = emptyList()
                )
            }

            is Exception -> _state.update { state ->
                state.copy(
                    isLoading = false,
                    error = MapError.UNKNOWN,
                    addressList = emptyList()
                )
            }
        }
    }

    override suspend fun updateState(result: Result<List<AddressEntity>>) {
        if (result.isSuccess) {
            val addressList = result.getOrNull().orEmpty()
            _state.update { state ->
                state.copy(
                    isLoading = false,
                    addressList = addressList,
                    error = MapError.SUCCESS
                )
            }
        }
        // This acts only on failure, because exceptionOrNull is null for a success.
        result.exceptionOrNull()?.let { handleError(it) }
    }

    override fun isLoading(isLoading: Boolean) {
        _state.update { state ->
            state.copy(
                isLoading = isLoading,
                addressList = emptyList(),
                error = MapError.SUCCESS
            )
        }
    }
}
