/*
 * Supplies ViewPager2 pages hosted by fa: the page count and each page come from list, in order,
 * as the stored instances.
 */
package com.valdarel.add_member_to_event.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VpAdapterUsers(fa: Fragment, private val list: List<Fragment>) :
    FragmentStateAdapter(fa) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
