package com.valdarel.personal_profile.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The page count is the list size, and positions index the list directly.
 */
class ViewPagerAdapter(fragment: Fragment, private val list: List<Fragment>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = list.size

    private val handedOut = mutableSetOf<Int>()

    /**
     * Returns the list's existing instance for that position the first time,
     * and a fresh instance of the same class with the same arguments afterwards.
     */
    override fun createFragment(position: Int): Fragment {
        val item = list[position]
        if (handedOut.add(position)) return item
        return item.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = item.arguments
        }
    }
}
