/*
 * Shows event types in a paged ViewPager2 where neighbouring pages stay visible and the centred
 * page is scaled largest. The view model's typeEvents feed the adapter, its errors show as long
 * toasts, and tapping an item navigates through the navigator. The pager is configured before the
 * adapter is attached, and both observers are tied to viewLifecycleOwner so they stop with the
 * view.
 */
package com.dranorex.choice_type_event.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.extensions.doOnApplyWindowInsets
import com.valdarel.tribe.theme.extensions.getTopInset
import com.dranorex.choice_type_event.R
import com.dranorex.choice_type_event.databinding.FragmentCreateEventTypeBinding
import com.dranorex.choice_type_event.presentation.adapter.EventsAdapter
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventTypeFragment : Fragment() {
    /**
     * The binding is non-null only between onCreateView and onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding: FragmentCreateEventTypeBinding? = null
    private val binding
        get() = _binding ?: error("FragmentCreateEventTypeBinding is null")

    private val viewModel: EventTypeViewModel by viewModel()

    /**
     * The click callback lets the tapped item navigate itself, using the navigator resolved from
     * this fragment.
     */
    private val eventAdapter = EventsAdapter { typeEvent ->
        typeEvent.navigationToCreateEvent(navigator())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateEventTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is created, including when the fragment returns from the
        // back stack.
        viewModel.init()
        setupEventsPager()

        binding.viewPager.adapter = eventAdapter
        collectViewModelUpdates()
        setupHandleError()

        // Adds the top system inset to the padding recorded before insets were applied, so content
        // sits below the status bar. Returning the insets passes them on unconsumed.
        binding.root.doOnApplyWindowInsets { _, insets, padding ->
            val topPadding = padding.top + insets.getTopInset()
            view.setPadding(
                view.paddingLeft,
                topPadding,
                view.paddingRight,
                view.paddingBottom,
            )
            insets
        }
    }

    private fun setupHandleError() {
        viewModel.errors.observeWithLifecycle(viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
        }
    }

    private fun collectViewModelUpdates() {
        viewModel.typeEvents.observeWithLifecycle(viewLifecycleOwner) { hobbyList ->
            eventAdapter.submitList(hobbyList)
        }
    }

    private fun setupEventsPager() {
        val pager = binding.viewPager

        pager.clipChildren = false // Do not clip children within the padding
        pager.clipToPadding = false // Do not clip pages within the padding

        // Three pages on each side stay laid out, so the neighbours visible in the unclipped
        // padding are already drawn. The pager's first child is its internal RecyclerView, whose
        // overscroll glow is turned off next.
        pager.offscreenPageLimit = 3

        (pager.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        pager.setPageTransformer(createCompositePageTransformer())
    }

    private fun createCompositePageTransformer(): CompositePageTransformer {
        val defaultPageMargin = resources.getDimension(R.dimen.events_vertical_margin).toInt()

        return CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(defaultPageMargin))
            addTransformer { page, position ->
                val distance = (1 - abs(position))
                page.scaleY = MIN_SCALE + (distance * SCALE_FACTOR)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment, which can outlive its view, from holding on to
        // the destroyed view hierarchy.
        _binding = null
    }

    private companion object {
        const val MIN_SCALE = 0.85f
        const val SCALE_FACTOR = 0.2f
    }
}
