/*
 * Decodes the add-participant reply, whose JSON id key maps directly.
 */
package com.valdarel.tribe.core.data.retrofit.inrefaces.promotion

import kotlinx.serialization.Serializable

@Serializable
data class ParticipantResponseDto(
    private val id: Int
)
