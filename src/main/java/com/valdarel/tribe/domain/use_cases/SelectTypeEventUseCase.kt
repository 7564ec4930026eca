/*
 * Suspends until the repository's selectTypeEvent has handled the given event type, and returns
 * that call's result.
 */
package com.valdarel.tribe.domain.use_cases

import com.valdarel.tribe.domain.MapRepository
import com.valdarel.tribe.domain.use_cases.dto.EventTypeFeedDto

class SelectTypeEventUseCase(private val repository: MapRepository) {

    suspend operator fun invoke(event: EventTypeFeedDto) = repository.selectTypeEvent(event)
}
