package com.valdarel.authorization.main.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Адаптер для отображения списка фрагментов во ViewPager, на основе их позиций
 */
internal class ViewPagerAdapter(fragment: Fragment, list: List<Fragment>) : FragmentStateAdapter(fragment) {
    private val list: List<Fragment> = list

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // This returns the stored instance rather than a new one; position stays below list.size.
        return list[position]
    }
}
