/*
 * Keeps the address search state in a StateFlow and turns loading signals and repository results
 * into new snapshots. Calling isLoading clears old results, and updateState then fills in either
 * the addresses or an error kind. Every update rewrites the list and the error together, so the
 * two never disagree.
 */
package com.valdarel.create_event.domain

import com.valdarel.tribe.core.BadRequestException
import com.valdarel.tribe.core.ServerException
import com.valdarel.tribe.core.data.entities.AddressEntity
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MapSearchStateDelegate: StateProvider<MapLocationFragmentState>, StateHandler {

    private val _state = MutableStateFlow(MapLocationFragmentState())
    /**
     * Exposed read-only, so only this delegate can change the state.
     */
    override val state: Flow<MapLocationFragmentState>
        get() = _state.asStateFlow()

    /**
     * Branch order matters: the specific types are also Exceptions, so the catch-all must come
     * last; each branch stops loading and empties the list.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is IOException -> _state.update { it.copy(isLoading = false, addressList = emptyList(), error = Error.NETWORK) }
            is ServerException -> _state.update { it.copy(isLoading = false, addressList = emptyList(), error = Error.SERVER) }
            is BadRequestException -> _state.update { it.copy(isLoading = false, addressList = emptyList(), error = Error.BAD_REQUEST) }
            is Exception -> _state.update { it.copy(isLoading = false, addressList = emptyList(), error = Error.UNKNOWN) }
        }
    }

    override suspend fun updateState(result: Result<List<AddressEntity>>) {
        result.onSuccess { addressEntity ->
            _state.update { it.copy(isLoading = false, addressList = addressEntity, error = Error.SUCCESS) }
        }
        // onSuccess and onFailure are exclusive, so exactly one update runs per call.
        result.onFailure { error -> handleError(error) }
    }

    /**
     * Any toggle also empties the list and resets the error to SUCCESS.
     */
    override fun isLoading(isLoading: Boolean) {
        _state.update { it.copy(isLoading = isLoading, addressList = emptyList(), error = Error.SUCCESS) }
    }
}
