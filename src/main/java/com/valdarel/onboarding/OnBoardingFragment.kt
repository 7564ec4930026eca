/*
 * Runs the onboarding screen where the user picks hobby categories from a swipeable pager and sees
 * the picks in a horizontal list below. Tapping a pager card calls addHobby and tapping a picked
 * item calls deleteHobby. The view model then publishes hobbies and hobbyChoices, which are fed
 * back into the two adapters. Errors open an ErrorBottomSheet whose retry calls retryInit. The go
 * button saves the choices and then moves to the feed. All observers are bound to
 * viewLifecycleOwner and the binding is cleared in onDestroyView.
 */
package com.valdarel.onboarding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.valdarel.onboarding.adapter.ChoiceCategoryAdapter
import com.valdarel.onboarding.adapter.EventCategoryAdapter
import com.valdarel.onboarding.databinding.FragmentWelcomeBinding
import com.valdarel.onboarding.presentation.OnboardingErrors
import com.valdarel.onboarding.presentation.hideErrorView
import com.valdarel.tribe.core.domain.observeWithLifecycle
import com.valdarel.tribe.core.errors.ErrorBottomSheet
import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.theme.extensions.doOnApplyWindowInsets
import com.valdarel.tribe.theme.extensions.getTopInset
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingFragment : Fragment() {

    private var _binding: FragmentWelcomeBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, because _binding is only
     * non-null between those two calls.
     */
    val binding get() = _binding ?: error("FragmentWelcomeBinding == null")

    private val viewModel: OnBoardingViewModel by viewModel()
    private val choiceCategoryAdapter: ChoiceCategoryAdapter = ChoiceCategoryAdapter { category ->
        viewModel.deleteHobby(category)
    }
    private val eventCategoryAdapter: EventCategoryAdapter = EventCategoryAdapter { category ->
        viewModel.addHobby(category)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupHobbyRecyclerView()
        setupEventCategoryViewPager()
        collectViewModelUpdates()
        setupDismissButton()
        // Runs after the adapters and the first observers are set up, and before the error
        // observer and the retry hook are registered.
        viewModel.init()
        errorHandler()
        retryButton()
    }

    private fun errorHandler() {
        // Internet and server errors get their own sheets, and any other error shows the
        // unknown-error sheet.
        viewModel.errorState.observeWithLifecycle(viewLifecycleOwner) { error ->
            when (error) {
                is OnboardingErrors.InternetError -> {
                    ErrorBottomSheet.showInternetError(childFragmentManager)
                }
                is OnboardingErrors.ServerError -> {
                    ErrorBottomSheet.showServerError(childFragmentManager)
                }
                else -> {
                    ErrorBottomSheet.showUnknownError(childFragmentManager)
                }
            }
        }
    }

    private fun retryButton() {
        // The retry action is set on ErrorBottomSheet itself rather than on a sheet instance, so
        // whichever caller assigns it last is the one that runs.
        ErrorBottomSheet.checkErrorState = {
            viewModel.retryInit()
        }
    }

    private fun initView() {
        binding.root.doOnApplyWindowInsets { v, insets, rect ->
            v.updatePadding(top = rect.top + insets.getTopInset())
            insets
        }
    }

    private fun setupHobbyRecyclerView() {
        binding.rvBottomSelectedChoice.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = choiceCategoryAdapter
        }
    }

    private fun setupEventCategoryViewPager() = with(binding.pager) {
        adapter = eventCategoryAdapter
        val viewPager = this
        setupTransformer(viewPager)
        // Keeping up to three pages on each side, and turning off clipping, lets the scaled
        // neighbouring cards stay drawn beside the current one.
        offscreenPageLimit = 3
        clipToPadding = false
        clipChildren = false
        // The pager is expected to hold only its inner RecyclerView
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // On index 0 the check passes, and any second child throws IllegalStateException.
            check(index == FIRST_CHILD_INDEX) { "No child found at index $FIRST_CHILD_INDEX" }
            child.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    private fun setupTransformer(viewPager: ViewPager2) {
        viewPager.refreshDrawableState()
        viewPager.setPageTransformer { page, position ->
            val scale = 1f - abs(position)
            // Scale goes from 1.0 at the centre down to 0.8 one page away. For example, position
            // 0.5 gives 0.8 + 0.5 × 0.2 = 0.9, and position 2 gives 0.8 − 0.2 = 0.6.
            page.scaleX = SIDE_PAGE_SCALE + scale * (1f - SIDE_PAGE_SCALE)
            page.scaleY = SIDE_PAGE_SCALE + scale * (1f - SIDE_PAGE_SCALE)
            // Only the page sitting exactly at position 0 gets the shadow gradient on its first
            // child, and every other page gets the empty gradient.
            if (position.equals(0F)) {
                (page as ViewGroup).getChildAt(0).setBackgroundResource(R.drawable.bg_shadow_gradient)
            } else {
                (page as ViewGroup).getChildAt(0).setBackgroundResource(R.drawable.bg_shadow_gradient_empty)
            }
        }
    }

    private fun collectViewModelUpdates() {
        viewModel.hobbies.observeWithLifecycle(viewLifecycleOwner) { categories ->
            choiceCategoryAdapter.submitList(categories)
        }

        viewModel.hobbyChoices.observeWithLifecycle(viewLifecycleOwner) { categories ->
            Log.d("ONBOARDING", "collectViewModelUpdates: ${categories.size}")
            // The error view is hidden once any categories arrive, and an empty list leaves it as
            // it is.
            if (categories.isNotEmpty()) {
                binding.hideErrorView()
            }
            eventCategoryAdapter.submitList(categories)
        }

        // A tiny fake drag makes the pager re-run the page transformer
        viewModel.updateStatePager.observeWithLifecycle(viewLifecycleOwner) {
            val recyclerView = binding.pager
            // If the pager has not been laid out yet, the drag waits for the next layout change
            // instead of running now.
            if (!recyclerView.isLaidOut || recyclerView.isLayoutRequested) {
                recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the fake drag runs only once per
                        // emission.
                        recyclerView.removeOnLayoutChangeListener(this)
                        binding.pager.beginFakeDrag()
                        binding.pager.fakeDragBy(1f)
                        binding.pager.fakeDragBy(-1f)
                        binding.pager.endFakeDrag()
                    }
                })
            } else {
                binding.pager.beginFakeDrag()
                binding.pager.fakeDragBy(1f)
                binding.pager.fakeDragBy(-1f)
                binding.pager.endFakeDrag()
            }
        }
    }

    private fun setupDismissButton() {
        binding.ivBtnGo.setOnClickListener {
            // The choices are saved before navigating to the feed.
            viewModel.saveChoiceCategory()
            navigator().goToFeed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        _binding = null
    }
}
