/*
 * Launch screen that plays a Lottie animation matching the day or night theme and then navigates.
 * When the animation starts, it asks SplashViewModel to read the stored selection. When the
 * animation ends, it reads the chosen destination and opens onboarding or the feed. The view
 * binding lives only between onCreateView and onDestroyView, and the root padding grows by the top
 * system inset.
 */
package com.valdarel.tribe

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

import com.valdarel.tribe.core.navigation.navigator
import com.valdarel.tribe.databinding.FragmentSplashBinding
import com.valdarel.tribe.theme.extensions.doOnApplyWindowInsets
import com.valdarel.tribe.theme.extensions.getTopInset

import org.koin.android.ext.android.inject

class SplashFragment : Fragment() {

    private val viewModel: SplashViewModel by inject()

    private var _binding: FragmentSplashBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView.
     */
    private val binding: FragmentSplashBinding
        get() = _binding ?: throw IllegalStateException("FragmentSplashBinding is null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLottieAnimation()
        initView()
    }

    private fun initView() {
        // Adds the top inset to the top padding, so content clears the status bar; for example, 0
        // + 24 gives 24.
        binding.root.doOnApplyWindowInsets { view, insets, padding ->
            val topPadding = padding.top + insets.getTopInset()
            view.updatePadding(top = topPadding)
            // Returns the insets unchanged, so child views still receive them.
            insets
        }
    }

    private fun setupLottieAnimation() {
        binding.launcherLottieAnimation.let { lottie ->
            if (requireActivity().isDarkThemeOn()) {
                lottie.setAnimation("launcher_animation_dark.json")
            } else {
                lottie.setAnimation("launcher_animation_light.json")
            }

            lottie.addAnimatorListener(object : SimpleAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    // The storage read starts here so it overlaps the animation.
                    viewModel.tryLoadEvents()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // If the read has not finished by now, the destination is still the default
                    // OnBoarding.
                    when (viewModel.destinationScreen) {
                        DestinationScreen.OnBoarding -> navigator().goToOnboarding()
                        DestinationScreen.MainFeed -> navigator().goToFeed()
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, so the fragment does not keep views alive after they are
        // destroyed.
        _binding = null
    }
}

/**
 * Masks the night bits of uiMode; only UI_MODE_NIGHT_YES gives true, while NIGHT_NO or UNDEFINED
 * give false.
 */
internal fun Context.isDarkThemeOn(): Boolean {
    return resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
