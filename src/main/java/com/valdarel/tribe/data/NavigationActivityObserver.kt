/*
 * Connects MainActivity to app-wide navigation and login helpers as its lifecycle runs. On
 * creation it hands the activity, its fragment manager and the main container id to
 * NavigationProviderImpl. It also registers the activity with VkLoginLauncher and gives it to
 * OneTapGoogleActivityContract. On destruction it clears the navigator and closes both helpers.
 * The three collaborators are resolved lazily through Koin, so they must be defined in the Koin
 * graph before the first MainActivity is created. Other activities are ignored.
 */
package com.valdarel.tribe.data

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.activity.ComponentActivity

import com.valdarel.tribe.MainActivity
import com.valdarel.tribe.R
import com.valdarel.tribe.core.data.repositorys.social.VkLoginLauncher
import com.valdarel.tribe.core.navigation.Navigator
import com.valdarel.tribe.data.activity.OneTapGoogleActivityContract

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class NavigationActivityObserver : Application.ActivityLifecycleCallbacks, KoinComponent {

    private val navigationProviderInner by inject<NavigationProviderImpl>()
    private val vkLoginLauncher by inject<VkLoginLauncher>()
    private val oneTapGoogleActivityContract by inject<OneTapGoogleActivityContract>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is MainActivity) {
            return
        }
        // Fails fast with IllegalStateException if MainActivity does not implement Navigator,
        // instead of leaving the provider without a navigator.
        val mainActivity = checkNotNull(activity as? Navigator) { "interface Navigator not implement in MainActivity" }
        navigationProviderInner.updateNavigator(
            navigator = mainActivity,
            fragmentManager = activity.supportFragmentManager,
            containerId = R.id.nav_host_fragment_activity_main
        )
        vkLoginLauncher.register(activity as ComponentActivity)
        oneTapGoogleActivityContract.provideActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !is MainActivity) {
            return
        }
        // Drop all references held to the destroyed activity
        navigationProviderInner.updateNavigator(null, null, null)
        // Both helpers are closed after the navigator is cleared, and the next onActivityCreated
        // supplies them with the new activity.
        oneTapGoogleActivityContract.close()
        vkLoginLauncher.close()
    }
}
