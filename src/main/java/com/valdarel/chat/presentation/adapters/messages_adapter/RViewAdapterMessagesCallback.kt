/*
 * Callback slots the messages adapter exposes for its owner to handle message picks, paging, read
 * marks and opening a user.
 */
package com.valdarel.chat.presentation.adapters.messages_adapter

import com.valdarel.chat.domain.entity.MessagesContentEntity

interface RViewAdapterMessagesCallback {

    var pickCurrentMessage: (MessagesContentEntity) -> Unit
    var loadNewPage: () -> Unit
    var makeMessageRead: (Long, Long) -> Unit
    var openUser: (Int) -> Unit
}
