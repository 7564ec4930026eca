/*
 * One tag: name, optional id, mutable checked and highlighted flags.
 */
package com.valdarel.create_event.adapter_tags

data class TagsEntity(
    val name: String,
    var checked: Boolean,
    val id: Long?,
    var highlighted: Boolean
)
