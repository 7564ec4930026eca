/*
 * Base for filter list items: an event type id, a display name and a mutable checked flag.
 */
package com.valdarel.tribe.theme.adapters.adapter_filter

abstract class AbstractAllEventsEntity(open val typeEventId: Int,
                                       open val typeName: String,
                                       open var checked: Boolean) {
    abstract fun same(item: AbstractAllEventsEntity): Boolean
}
