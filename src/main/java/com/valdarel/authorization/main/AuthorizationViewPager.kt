/*
 * Authorization fragment that inflates a view binding, hosts the page fragments in a ViewPager2
 * with a hidden tab strip, wires the registration link to the injected navigator and pads the root
 * by the top window inset. The binding exists only between onCreateView and onDestroyView, so
 * setup runs from onViewCreated.
 */
package com.valdarel.authorization.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valdarel.authorization.R
import com.valdarel.authorization.databinding.ViewpagerAuthorizationBinding
import com.valdarel.authorization.main.adapter.ViewPagerAdapter
import com.valdarel.authorization.pages.email.presentation.AuthorizationByEmailFragment
import com.valdarel.tribe.core.navigation.NavigationProvider
import com.valdarel.tribe.theme.extensions.doOnApplyWindowInsets
import com.valdarel.tribe.theme.extensions.getTopInset
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject

internal class AuthorizationViewPager : Fragment() {

    private var _binding: ViewpagerAuthorizationBinding? = null
    private val navigationProvider: NavigationProvider by inject()

    /**
     * The page list is built once per fragment instance, and its order sets the pager positions.
     */
    private val fragmentsList: List<Fragment> = listOf(
        AuthorizationByEmailFragment()
    )

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding) { "ViewpagerAuthorizationBinding is null" }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewpagerAuthorizationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViewPager()
    }

    private fun initialViewPager() = with(binding) {
        tabLayout.visibility = View.GONE

        // The titles array needs at least one entry per page, or the mediator's index lookup goes
        // out of bounds.
        val tabTitles = resources.getStringArray(R.array.tab_titles_authorization)
        val adapterVP = ViewPagerAdapter(this@AuthorizationViewPager, fragmentsList)
        pager.adapter = adapterVP
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // regLink is nullable in the binding, so the listener is set only when that view exists.
        regLink?.setOnClickListener { navigationProvider.navigator.goToRegistration() }

        root.doOnApplyWindowInsets { view, insets, padding ->
            val topInset = padding.top + insets.getTopInset()
            view.setPadding(view.paddingLeft, topInset, view.paddingRight, view.paddingBottom)
            insets
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the binding does not outlive the destroyed view.
        _binding = null
    }
}
