/*
 * Supplies a paged list of present participants for one event, filtered by a phone string.
 * setPhone writes into a state flow, and once it has been still for 500 ms the latest value starts
 * a new query through the use case. flatMapLatest drops the previous query's flow, and cachedIn
 * keeps the loaded pages in viewModelScope so that new collectors reuse them.
 */
package com.valdarel.scan_invitation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.valdarel.scan_invitation.domain.model.Participant
import com.valdarel.scan_invitation.domain.use_cases.GetPresentParticipantsUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import org.koin.core.component.KoinComponent

private const val DELAY_TIME_MILLIS = 500L

private const val STRING_EMPTY_VALUE = ""

class PresentParticipantsViewModel(
    private val eventId: Long,
    private val getPresentParticipantsUseCase: GetPresentParticipantsUseCase,
) : ViewModel(), KoinComponent {

    /**
     * The empty start value means the first query runs with an empty filter, after the same 500 ms
     * debounce.
     */
    private val _phone = MutableStateFlow(STRING_EMPTY_VALUE)
    private val phone: StateFlow<String> = _phone

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val participants: Flow<PagingData<Participant>> = phone.debounce(DELAY_TIME_MILLIS)
        .flatMapLatest { filterPhone -> getPresentParticipants(filterPhone) }
        .cachedIn(viewModelScope)

    private fun getPresentParticipants(filterPhone: String): Flow<PagingData<Participant>> {
        return getPresentParticipantsUseCase.getPresentParticipants(eventId, filterPhone)
    }

    fun setPhone(phone: String) {
        // A StateFlow ignores a value equal to its current one, so setting the same phone again
        // does not start a new query.
        _phone.value = phone
    }
}
