/*
 * Hosts two AllUsersListFragment pages in a ViewPager with tabs, plus the clear button of a search
 * field. The binding exists only from onCreateView to onDestroyView, and reading it outside that
 * window throws. The order of the page list must match tabsName, because the mediator labels tab i
 * with tabsName[i].
 */
package com.valdarel.chat.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.valdarel.chat.R
import com.valdarel.chat.databinding.FragmentChatBinding
import com.valdarel.chat.presentation.adapters.VpAdapter

/**
 * The chat tab: every chat on the first page, chats with an online participant on the second.
 */
class ChatFragment : Fragment() {

    private var _binding: FragmentChatBinding? = null
    private val binding: FragmentChatBinding
        get() = _binding ?: throw RuntimeException("FragmentChatBinding? == null")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
        initSearch()
    }

    private fun initViewPager() {
        // The Boolean passed to newInstance selects the page: true goes first, under the all
        // label, and false second, under the online label.
        val fragmentList = listOf(
            AllUsersListFragment.newInstance(true),
            AllUsersListFragment.newInstance(false)
        )
        val tabsName = listOf(getString(R.string.all), getString(R.string.online))
        binding.AllUsersAndOnLineUsersListsViewPager.adapter =
            VpAdapter(this, fragmentList)
        TabLayoutMediator(
            binding.tabLayout, binding.AllUsersAndOnLineUsersListsViewPager
        ) { tab, position ->
            tab.text = tabsName[position]
        }.attach()
    }

    private fun initSearch() = with(binding) {
        btnClear.isVisible = false
        // The clear button shows only while the field holds text; clearing through btnClear fires
        // this listener again and hides the button.
        searchEditText.doAfterTextChanged { btnClear.isVisible = !it.isNullOrEmpty() }
        btnClear.setOnClickListener { searchEditText.text = null }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped together
        // with the view.
        _binding = null
    }
}
