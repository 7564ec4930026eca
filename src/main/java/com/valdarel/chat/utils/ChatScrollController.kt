/*
 * Decides where the chat list scrolls. It remembers the last list it saw in oldList so later calls
 * can compare sizes: computePosition serves the initial view and computeRuntimePosition serves
 * each update.
 */
package com.valdarel.chat.utils

import android.util.Log
import com.valdarel.chat.domain.entity.MessagesContentEntity
import kotlin.math.abs

class ChatScrollController : ScrollController<MessagesContentEntity> {

    private var oldList: List<MessagesContentEntity> = emptyList()

    override fun computePosition(list: List<MessagesContentEntity>): Int {

        // oldList is seeded here only while it is still empty; later calls leave it alone.
        if (oldList.isEmpty()) {
            oldList = list
        }

        var returnPosition = 0

        if (list.isEmpty()) {
            return returnPosition
        } else {
            val notReadMessageList = list.filter {
                !it.isRead
            }

            if (notReadMessageList.isNotEmpty()) {
                // The index is the unread count minus one, own messages included. Three unread
                // give 2, and none gives 0.
                returnPosition = notReadMessageList.size - 1
            }

            return returnPosition
        }
    }

    override fun computeRuntimePosition(list: List<MessagesContentEntity>): Int? {
        // Scroll to the newest message only when exactly one own message was added

        var returnPosition: Int? = 0


        // Only the sizes are compared, not the content, so one message added and one removed give
        // a diff of 0.
        val diff = abs(oldList.size - list.size)
        Log.d("myTest", "diff  $diff")

        if (diff == 0) {
            returnPosition = null
        }
        if (diff == 0) {
            oldList = list
            return returnPosition
        }

        val firstMessageItem = list.firstOrNull()
        val sent = firstMessageItem?.myId ?: false

        // After the caller's descending sort, position 0 is the newest item. A single new own
        // message at the head scrolls there; any other change returns null.
        if (sent && diff == 1) {
            returnPosition = 0

            oldList = list
            return returnPosition

        }
        returnPosition = null
        oldList = list
        return returnPosition
    }
}
