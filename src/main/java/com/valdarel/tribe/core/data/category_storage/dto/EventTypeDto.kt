/*
 * Event type record that is kept in storage as JSON; the nested mapper lets callers build other
 * types from its three fields.
 */
package com.valdarel.tribe.core.data.category_storage.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventTypeDto(
  val id: Int,
  @SerialName("type_name") val typeName: String,
  val checked: Boolean,
) {
  interface Mapper<T> {
    fun map(typeEventId: Int, typeEventName: String, checked: Boolean): T
  }

  fun <T> map(mapper: Mapper<T>): T = mapper.map(id, typeName, checked)
}
