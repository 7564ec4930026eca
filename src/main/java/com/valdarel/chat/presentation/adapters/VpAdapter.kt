package com.valdarel.chat.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Класс описывающий действия вьюпейджа, в частности кол-во фрагментов
 * и загрузку их через метод createFragment, где по позиции
 * возвращаю фрагмент из списка фрагментов,
 * которые загружаются в вьюпейдж
 */
class VpAdapter(
    fa: Fragment, private val list:
    List<Fragment>
) : FragmentStateAdapter(fa) {

    /**
     * Page count follows the list, so valid positions run from zero to list.size minus one.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance at that position rather than building a new fragment.
        return list[position]
    }
}
