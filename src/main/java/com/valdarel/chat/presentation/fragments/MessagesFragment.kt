/*
 * Shows one conversation described by the ChatInfoParcelize passed to newInstance. onCreate starts
 * work once per fragment instance: the first page of messages and, for single chats, the other
 * user's online status. onViewCreated then fills the header and hands the paging, read-marking and
 * profile callbacks to the custom message RecyclerView. It also collects online status and session
 * state against the view lifecycle. The session observer and showChatInfo both write tvNickName,
 * so the Connected branch repeats the header text that showChatInfo sets.
 */
package com.valdarel.chat.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdarel.chat.R
import com.valdarel.chat.databinding.FragmentMessagesBinding
import com.valdarel.chat.domain.entity.SessionState
import com.valdarel.chat.presentation.view_models.MessagesViewModel
import com.valdarel.chat.utils.returnConnectingPoints
import com.valdarel.tribe.core.Arguments
import com.valdarel.tribe.core.ChatInfoParcelize
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.core.placeHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One conversation. Opened with newInstance; the search screen finds it by TAG to share its view
 * model.
 */
class MessagesFragment : Fragment() {

    private var _binding: FragmentMessagesBinding? = null
    private val binding: FragmentMessagesBinding
        get() = _binding ?: throw RuntimeException("FragmentMessagesBinding? == null")

    /**
     * Scoped to this fragment; SearchMessageInChatFragment gets the same instance by naming this
     * fragment as its owner.
     */
    private val messagesViewModel: MessagesViewModel by viewModel()

    /**
     * Public so that the search screen can read the same chat through this fragment.
     */
    val chatInfo: ChatInfoParcelize by Arguments(CHAT_INFO_KEY, ChatInfoParcelize::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first page is asked for once per screen; later pages follow the scroll.
        chatInfo.chatId?.let {
            messagesViewModel.loadMessagesByChatId(it, chatInfo.unreadMessagesCount)
        }
        // A group has no single other user, so no status connection is made for it.
        if (!chatInfo.isGroup) messagesViewModel.connectOnlineSingleStatus(chatInfo.authorId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showChatInfo()
        initMessages()
        observeOnlineStatus()
        observeSessionState()
        initButtons()
    }

    private fun showChatInfo() = with(binding) {
        val isGroup = chatInfo.isGroup
        // Groups and single chats use different avatar views, and only one set is visible.
        cvGroupChatAvatarMessage.isVisible = isGroup
        ivGroupChatMessage.isVisible = isGroup
        ivChatAvatar.isVisible = !isGroup
        if (isGroup) {
            tvName.text = chatInfo.chatName
            Glide.with(root)
                .load(chatInfo.chatAvatar)
                .error(placeHolder("", root.context))
                .into(ivGroupChatAvatarMessage)
            cvGroupChatAvatarMessage.setOnClickListener {
                // eventId is an Int and is widened to Long for navigation; a null eventId does
                // nothing.
                chatInfo.eventId?.let { navigator().goToDetailInformation(it.toLong()) }
            }
        } else {
            tvName.text = chatInfo.authorFullName
            Glide.with(root)
                .load(if (chatInfo.isDeleted) R.drawable.deleted_user_icon else chatInfo.chatAvatar)
                .error(R.drawable.placeholder_photo)
                .circleCrop()
                .into(ivChatAvatar)
            ivChatAvatar.setOnClickListener {
                // A deleted user has no profile to open, so the tap is ignored.
                if (!chatInfo.isDeleted) navigator().goToProfileAnotherUser(chatInfo.authorId)
            }
        }
        tvNickName.isVisible = !isGroup
        // The line is "@" followed by chatName: for example, chatName "anna" gives "@anna", and a
        // null chatName gives "@".
        tvNickName.text = String.format("%s%s", AT, chatInfo.chatName.orEmpty())
    }

    private fun initMessages() = with(binding.currentChatRecyclerView) {
        setParam(chatInfo.isGroup, chatInfo.authorId, chatInfo.chatAvatar, chatInfo.chatName)
        // Later pages are requested without an unread count, unlike the first request made in
        // onCreate.
        loadNewPage = { chatInfo.chatId?.let { messagesViewModel.loadMessagesByChatId(it) } }
        makeMessageRead = { chatId, messageId -> messagesViewModel.makeMessageRead(chatId, messageId) }
        openUser = { navigator().goToProfileAnotherUser(it) }
        // The callback receives a count and drives the unread badge, which is hidden at 0.
        addObserver(chatInfo.chatId, viewLifecycleOwner, messagesViewModel.getMessagesByChatId) { count ->
            binding.tvUnreadMessageCount.isVisible = count > 0
            binding.tvUnreadMessageCount.text = count.toString()
        }
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The layout is reversed, so the newest message is at the bottom.
                binding.ivScrollDown.isVisible = recyclerView.canScrollVertically(DOWN)
            }
        })
    }

    private fun observeOnlineStatus() {
        // Starts from the isOnline value that was passed in and changes only when the status flow
        // emits.
        binding.ivOnlineStatus.isVisible = !chatInfo.isGroup && chatInfo.isOnline
        messagesViewModel.observeOnlineSingleStatus.observeWithLifecycle(viewLifecycleOwner) {
            binding.ivOnlineStatus.isVisible = !chatInfo.isGroup && it
        }
    }

    private fun observeSessionState() {
        messagesViewModel.sessionState.observeWithLifecycle(viewLifecycleOwner) { state ->
            with(binding.tvNickName) {
                when (state) {
                    is SessionState.Connected -> {
                        // Once connected, the line goes back to the nickname: hidden for groups,
                        // and shown as "@chatName" for single chats.
                        isVisible = !chatInfo.isGroup
                        text = String.format("%s%s", AT, chatInfo.chatName.orEmpty())
                    }

                    is SessionState.Connecting -> {
                        // While connecting, the line is shown even for groups and replaced by the
                        // connecting text for the current attempt count.
                        isVisible = true
                        text = returnConnectingPoints(requireContext(), state.count)
                    }
                }
            }
        }
    }

    private fun initButtons() = with(binding) {
        ivScrollDown.isVisible = false
        // In the reversed list, position 0 is the newest message.
        ivScrollDown.setOnClickListener { currentChatRecyclerView.scrollToPosition(0) }
        ivGoBackButton.setOnClickListener { navigator().popBackStack() }
        // The search screen opens above this one and finds this fragment by TAG, so this fragment
        // must stay in the fragment manager.
        searchMessage.setOnClickListener { navigator().goToSearchChat() }
        iVSendMessage.setOnClickListener {
            val text = etMessage.text?.toString()?.trim().orEmpty()
            val chatId = chatInfo.chatId
            // Text is trimmed first, so "   " sends nothing; a missing chatId also sends nothing,
            // and in both cases the input is kept.
            if (text.isNotEmpty() && chatId != null) {
                messagesViewModel.sendMessage(chatId, text)
                etMessage.text = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * The tag the search screen uses to find this fragment; its cast fails if the fragment was
         * added under any other tag.
         */
        const val TAG = "MessagesFragment"
        private const val CHAT_INFO_KEY = "chat_info"
        private const val AT = "@"
        /**
         * Direction argument for canScrollVertically, where a positive value means down.
         */
        private const val DOWN = 1

        fun newInstance(chatInfo: ChatInfoParcelize): MessagesFragment = MessagesFragment().apply {
            arguments = bundleOf(CHAT_INFO_KEY to chatInfo)
        }
    }
}
