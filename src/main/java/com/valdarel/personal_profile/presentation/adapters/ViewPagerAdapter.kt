package com.valdarel.personal_profile.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The page count is the list size, and positions index the list directly.
 */
class ViewPagerAdapter(fragment: FragmentActivity, private val list: List<Fragment>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = list.size

    /**
     * Returns the list's existing instance for that position.
     */
    override fun createFragment(position: Int): Fragment = list[position]
}
