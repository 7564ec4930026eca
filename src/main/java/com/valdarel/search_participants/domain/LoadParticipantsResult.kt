/*
 * Result of loading participants; callers supply a Mapper, and each variant calls exactly one of
 * its methods, so the private fields are never read directly.
 */
package com.valdarel.search_participants.domain

sealed interface LoadParticipantsResult {

    /**
     * Success passes its list to mapSuccess and Error passes its message to mapError.
     */
    fun <T> map(mapper: Mapper<T>): T

    interface Mapper<T> {

        fun mapSuccess(participants: List<ParticipantsEntity>): T

        fun mapError(message: String): T
    }

    data class Error(
        private val message: String
    ) : LoadParticipantsResult {

        override fun <T> map(mapper: Mapper<T>): T {
            return mapper.mapError(message)
        }
    }

    data class Success(
        private val participants: List<ParticipantsEntity>
    ) : LoadParticipantsResult {

        override fun <T> map(mapper: Mapper<T>): T {
            return mapper.mapSuccess(participants)
        }
    }
}
