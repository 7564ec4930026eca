/*
 * Turns chat-list and message responses into domain entities, turns message responses into
 * database rows, and turns stored rows back into entities. On the way to both entities and rows,
 * server timestamps pass through convertTime to become local HH:mm text, and avatar ids become
 * full URLs. Rows read back are therefore used as stored, with no second conversion. Missing flags
 * and ids fall back to false, -1 or UserStatus.ENABLED.
 */
package com.valdarel.chat.data

import com.valdarel.chat.data.db.AuthorDb
import com.valdarel.chat.data.db.MessageContentDb
import com.valdarel.chat.data.dto.available_chat_dto.AvailableChatsContent
import com.valdarel.chat.data.dto.messages_dto.AuthorDto
import com.valdarel.chat.data.dto.messages_dto.MessagesContentDto
import com.valdarel.chat.domain.entity.AuthorEntity
import com.valdarel.chat.domain.entity.AvailableChatsEntity
import com.valdarel.chat.domain.entity.MessagesContentEntity
import com.valdarel.chat.domain.entity.UserStatus
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The mapper converts server responses and database models into the entities
 * used by the application, and server responses into database models.
 */
class Mapper {
    /**
     * The author name joins first name and surname with one space and uses empty text for a
     * missing part, so a chat with neither part gets a single space. The avatar base URL depends
     * on is_group.
     */
    fun mapAvailableChatDtoToEntity(dto: AvailableChatsContent): AvailableChatsEntity =
        AvailableChatsEntity(
            lastMessage = dto.last_message,
            chatId = dto.chat_id,
            lastMessageTime = convertTime(timeString = dto.last_message_time),
            unreadMessageCount = dto.unread_message_count,
            chatAvatarUrl = createAvatarUrl(
                avatarId = dto.chat_avatar,
                isGroup = dto.is_group
            ),
            isGroup = dto.is_group,
            chatName = dto.chat_name,
            authorName = String.format(
                "%s %s",
                dto.author_name ?: EMPTY_STRING,
                dto.author_surname ?: EMPTY_STRING
            ),
            isSecondParticipantOnline = dto.is_second_participant_online ?: false,
            authorId = dto.author_id,
            eventId = dto.event_id,
            secondParticipantStatus = dto.second_participant_status
        )

    /**
     * myId becomes a flag that is true only when the given id is non-null and equals() the
     * author's id. A null id gives false.
     */
    fun mapMessagesContentDtoToEntity(
        dto: MessagesContentDto,
        myId: Long?
    ): MessagesContentEntity =
        MessagesContentEntity(
            authorEntity = mapAuthorDtoToEntity(dto.authorDto),
            chatId = dto.chatId,
            content = dto.content,
            createdAt = convertTime(dto.createdAt),
            myId = myId?.equals(dto.authorDto.authorId) ?: false,
            messageId = dto.messageId ?: -1,
            isRead = dto.isRead ?: false,
            userStatus = dto.authorDto.userStatus ?: UserStatus.ENABLED,
        )

    /**
     * Author avatars always use the single-chat base URL, because isGroup is left at its default
     * of false.
     */
    private fun mapAuthorDtoToEntity(authorDto: AuthorDto): AuthorEntity =
        AuthorEntity(
            authorId = authorDto.authorId,
            avatarUrl = createAvatarUrl(avatarId = authorDto.avatarUrl),
            firstname = authorDto.firstname,
            lastname = authorDto.lastname,
            username = authorDto.username
        )

    /**
     * Unlike the response path, createdAt and the avatar URL are taken exactly as stored, because
     * mapMessageContentDtoToDb already formatted them before saving.
     */
    fun mapMessagesContentDbToEntity(
        db: MessageContentDb,
        myId: Long?
    ): MessagesContentEntity =
        MessagesContentEntity(
            authorEntity = mapAuthorDbToEntity(db.authorDb),
            chatId = db.chatId,
            content = db.content,
            createdAt = db.createdAt,
            myId = myId?.equals(db.authorDb.authorId) ?: false,
            messageId = db.messageId ?: -1,
            isRead = db.isRead ?: false,
            userStatus = db.authorDb.userStatus,
        )

    private fun mapAuthorDbToEntity(authorDb: AuthorDb): AuthorEntity =
        AuthorEntity(
            authorId = authorDb.authorId,
            avatarUrl = authorDb.avatarUrl,
            firstname = authorDb.firstname,
            lastname = authorDb.lastname,
            username = authorDb.username
        )

    /**
     * The row keeps createdAt already reduced to HH:mm, so the full server timestamp is not
     * stored.
     */
    fun mapMessageContentDtoToDb(dto: MessagesContentDto): MessageContentDb =
        MessageContentDb(
            messageId = dto.messageId,
            authorDb = mapAuthorDtoToDb(dto.authorDto),
            chatId = dto.chatId,
            content = dto.content,
            createdAt = convertTime(timeString = dto.createdAt),
            isRead = dto.isRead ?: false
        )

    private fun mapAuthorDtoToDb(authorDto: AuthorDto): AuthorDb =
        AuthorDb(
            authorId = authorDto.authorId,
            avatarUrl = createAvatarUrl(avatarId = authorDto.avatarUrl),
            firstname = authorDto.firstname,
            lastname = authorDto.lastname,
            username = authorDto.username,
            userStatus = authorDto.userStatus ?: UserStatus.ENABLED
        )


    /**
     * Returns empty text for null or blank input. Otherwise it reads the text as GMT and writes it
     * in the device's default zone; for example, a time part of 13:45 becomes 16:45 on a device
     * set to GMT+3.
     */
    fun convertTime(timeString: String?): String {
        if (timeString.isNullOrBlank()) return EMPTY_STRING

        // New formatters are created on every call, so no SimpleDateFormat instance, whose parse
        // state is mutable, is shared between callers.
        val inputFormat = SimpleDateFormat(INPUT_FORMAT, Locale.getDefault())
        val outputFormat = SimpleDateFormat(OUTPUT_FORMAT, Locale.getDefault())

        val defaultTimeZone = TimeZone.getDefault()
        inputFormat.timeZone = TimeZone.getTimeZone(GMT)
        outputFormat.timeZone = defaultTimeZone

        // Input that does not match INPUT_FORMAT throws ParseException, which is not caught here.
        // Fraction digits past milliseconds are dropped so they are not read as milliseconds.
        val date = inputFormat.parse(timeString.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))
        return outputFormat.format(date)
    }

    private fun createAvatarUrl(
        avatarId: String?,
        isGroup: Boolean? = false
    ): String? {
        // An isGroup of null yields null even when an avatar id is present, and a null id yields
        // null in every branch. For example, id abc with isGroup true becomes the group base URL
        // followed by abc.
        return when (isGroup) {
            false -> {
                avatarId?.let {
                    String.format("%s%s", BASE_IMAGE_URL_SINGLE_CHAT, avatarId)
                }
            }

            true -> {
                avatarId?.let {
                    String.format("%s%s", BASE_IMAGE_URL_GROUP_CHAT, avatarId)
                }
            }

            else -> null
        }
    }


    companion object {
        const val EMPTY_STRING = ""
        /**
         * The quoted T and Z are matched as literal letters, so Z is not read as a zone; that is
         * why the parser's zone is set to GMT explicitly.
         */
        const val INPUT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
        const val OUTPUT_FORMAT = "HH:mm"
        const val GMT = "GMT"
        const val BASE_IMAGE_URL_GROUP_CHAT = "https://chat-backend.example/api/v1/events/avatars/"
        const val BASE_IMAGE_URL_SINGLE_CHAT = "https://chat-backend.example/api/v1/user/avatar/"
        const val UNKNOWN_ID: Int = -1
    }
}
