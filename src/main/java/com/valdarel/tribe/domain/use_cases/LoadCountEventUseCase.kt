/*
 * Returns the repository's StateFlow that pairs an event count with a progress flag.
 */
package com.valdarel.tribe.domain.use_cases

import com.valdarel.tribe.domain.MapRepository

class LoadCountEventUseCase(private val repository: MapRepository) {

    operator fun invoke() = repository.getCountEventAndProgress()
}
