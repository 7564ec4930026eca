/*
 * Searches the messages of the chat open beneath it. It has no arguments of its own: both the chat
 * info and the view model come from the MessagesFragment found by tag in the parent fragment
 * manager, so that fragment must still be present whenever this one reads them. Each text change
 * calls searchMessages, and results come back through filteredMessageContentDb into the list and
 * the found count.
 */
package com.valdarel.chat.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.valdarel.chat.R
import com.valdarel.chat.databinding.FragmentSearchMessageInChatBinding
import com.valdarel.chat.presentation.adapters.RecyclerViewAdapterForSearchChat
import com.valdarel.chat.presentation.view_models.MessagesViewModel
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.core.placeHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Search in the open chat. Opened by Navigator.goToSearchChat() over the messages screen, whose
 * view model (found by MessagesFragment.TAG) it shares.
 */
class SearchMessageInChatFragment : Fragment() {

    private var _binding: FragmentSearchMessageInChatBinding? = null
    private val binding: FragmentSearchMessageInChatBinding
        get() = _binding ?: throw RuntimeException("FragmentSearchMessageInChatBinding? == null")

    private val messagesFragment: MessagesFragment
        get() = parentFragmentManager.findFragmentByTag(MessagesFragment.TAG) as MessagesFragment

    /**
     * ownerProducer makes Koin resolve the view model in the messages fragment's store, so both
     * screens share its state and status flows.
     */
    private val messagesViewModel: MessagesViewModel by viewModel(ownerProducer = { messagesFragment })

    /**
     * The tapped result is not used; any tap simply returns to the chat.
     */
    private val searchAdapter = RecyclerViewAdapterForSearchChat {
        // The chat is under this screen, so going back shows it.
        navigator().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchMessageInChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showChatInfo()
        initSearch()
        observeResults()
    }

    private fun showChatInfo() = with(binding) {
        val chatInfo = messagesFragment.chatInfo
        name.text = if (chatInfo.isGroup) chatInfo.chatName else chatInfo.authorFullName
        eMail.isVisible = !chatInfo.isGroup
        // The same "@chatName" line as the messages header, shown only for single chats.
        eMail.text = String.format("%s%s", AT, chatInfo.chatName.orEmpty())
        Glide.with(root)
            .load(chatInfo.chatAvatar)
            .error(if (chatInfo.isGroup) placeHolder("", root.context) else R.drawable.placeholder_photo)
            .circleCrop()
            .into(avatar)
        onlineStatus.isVisible = !chatInfo.isGroup && chatInfo.isOnline
        // Begins with the passed isOnline value and follows the shared status flow after that.
        messagesViewModel.observeOnlineSingleStatus.observeWithLifecycle(viewLifecycleOwner) {
            onlineStatus.isVisible = !chatInfo.isGroup && it
        }
        infoText.text = getString(R.string.search_in_chat_with)
        goBackButton.setOnClickListener { navigator().popBackStack() }
    }

    private fun initSearch() = with(binding) {
        recyclerView.adapter = searchAdapter
        btnClear.isVisible = false
        countFindMessage.isVisible = false
        searchEditText.doAfterTextChanged { text ->
            btnClear.isVisible = !text.isNullOrEmpty()
            // The info hint shows only while the query is empty.
            infoLayout.isVisible = text.isNullOrEmpty()
            messagesFragment.chatInfo.chatId?.let {
                // An empty query is still sent, for example after the field is cleared.
                messagesViewModel.searchMessages(it, text?.toString().orEmpty())
            }
        }
        btnClear.setOnClickListener { searchEditText.text = null }
    }

    private fun observeResults() {
        // LiveData bound to the view lifecycle, so a recreated view receives the last result
        // again.
        messagesViewModel.filteredMessageContentDb.observe(viewLifecycleOwner) { messages ->
            searchAdapter.submitList(messages)
            // The count stays hidden while the query is empty, even when a result list arrives.
            binding.countFindMessage.isVisible = binding.searchEditText.text?.isNotEmpty() == true
            binding.countFindMessage.text =
                String.format("%s %d", getString(R.string.found_Messages), messages.size)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val AT = "@"
    }
}
