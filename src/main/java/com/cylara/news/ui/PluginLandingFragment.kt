/*
 * Hosts a Compose screen for one tab and passes alert ids into it. onCreate reads the required
 * TabBarItem and configures the map SDK. onViewCreated seeds alertIdState from the activity's
 * intent, then sets PluginLandingComposable as the content. onNewIntent overwrites the same state
 * for later intents.
 */
package com.cylara.news.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.weather.databinding.FragmentWeatherPluginBinding
import com.wsi.mapsdk.map.WSIMapView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * There is no default value, so reading this in a composition without a provider throws
 * IllegalStateException.
 */
val LocalPluginLanding =
    compositionLocalOf<NavHostController> { throw IllegalStateException("No NavController found!") }

@AndroidEntryPoint
class PluginLandingFragment : Hilt_PluginLandingFragment<FragmentWeatherPluginBinding>(
    FragmentWeatherPluginBinding::inflate
) {
    // The navigation controller of the parent nav host, looked up on first use.
    val navController: Lazy<NavController> = lazy { PluginLandingCallback(this, 0).invoke() as NavController }

    /**
     * Null when no alert id was delivered, and written by both onViewCreated and onNewIntent.
     */
    val alertIdState = mutableStateOf<String?>(null)
    var tabBarItem: TabBarItem? = null

    @Inject
    lateinit var configUtils: ConfigUtils

    override fun onNewIntent(intent: Intent?) {
        val alertId = intent?.getStringExtra("NWS_ALERT_ID")
        alertIdState.value = alertId // This will trigger recomposition with the new ID
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // requireArguments throws when there are no arguments, and the !! throws when "args" holds
        // no TabBarItem.
        requireArguments().also { args ->
            this@PluginLandingFragment.tabBarItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and up use the typed overload; older versions fall back to the deprecated
                // one.
                args.getParcelable("args", TabBarItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<TabBarItem>("args")
            })!!
        }

        val sdk = configUtils.configSource().configurations
        // The key is set before the init call below, and both run in onCreate, before the view
        // exists.
        WSIMapView.setApiKey(requireContext(), sdk?.weather?.sdkKey ?: "")
        WSIMapView.initBeforeCreate(requireContext())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The launch intent supplies the first id; intents delivered later arrive through
        // onNewIntent.
        val alertId = requireActivity().intent?.getStringExtra("NWS_ALERT_ID")
        alertIdState.value = alertId

        binding.composeView.also { composeView ->
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            composeView.setContent {
                PluginLandingComposable(this@PluginLandingFragment)
            }
        }
    }

    companion object {}
}
