/*
 * Asks the repository whether the event has started; unlike its neighbours, this call does not
 * suspend.
 */
package com.valdarel.detail_information.domain.use_cases

import com.valdarel.detail_information.domain.DetailInformationRepository

class CompareStartEventTimeToCurrentTimeUseCase(
  private val repository: DetailInformationRepository
) {
  operator fun invoke() = repository.isEventStarted()
}
