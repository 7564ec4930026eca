/*
 * Binding extensions that switch the welcome screen between error mode and normal mode by hiding
 * or showing the same six views.
 */
package com.valdarel.onboarding.presentation

import android.view.View

import com.valdarel.onboarding.databinding.FragmentWelcomeBinding

fun FragmentWelcomeBinding.showErrorView() {
    // GONE rather than INVISIBLE, so the hidden views also give up their layout space.
    ivTitle.visibility = View.GONE
    ivBtnGo.visibility = View.GONE
    tvLine1.visibility = View.GONE
    tvLine2.visibility = View.GONE
    rvBottomSelectedChoice.visibility = View.GONE
    pager.visibility = View.GONE
}

/**
 * Exact inverse of showErrorView; a view added to one list but not the other stays hidden or shown
 * after switching back.
 */
fun FragmentWelcomeBinding.hideErrorView() {
    ivTitle.visibility = View.VISIBLE
    ivBtnGo.visibility = View.VISIBLE
    tvLine1.visibility = View.VISIBLE
    tvLine2.visibility = View.VISIBLE
    rvBottomSelectedChoice.visibility = View.VISIBLE
    pager.visibility = View.VISIBLE
}
