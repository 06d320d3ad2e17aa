/*
 * Shows the splash screen with a shimmer placeholder that matches the likely next screen, then
 * starts the roadblock activity or navigates to home or onboarding once config is available. If
 * config is already available it decides at once; otherwise it registers with the config fetch
 * handler and waits for onConfigChanged, showing retry on failure. Navigation is routed through
 * the view model's LiveData and observed with the view lifecycle.
 */
package com.cylara.news.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cylara.news.SunsetActivity
import com.cylara.news.config.ConfigChangeListener
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.home.databinding.ShimmerHomeBinding
import com.cylara.news.home.databinding.ShimmerOnboardingBinding
import com.cylara.news.network.model.config.Config
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import com.cylara.news.home.databinding.FragmentSplashBinding
import javax.inject.Inject

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<FragmentSplashBinding>(FragmentSplashBinding::inflate), ConfigChangeListener {
    private val viewModel: SplashViewModel by viewModels()

    @Inject
    lateinit var configFetchHandler: ConfigFetchHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same condition as in navigateAfterSplash, so the shimmer matches the destination chosen
        // later.
        if (viewModel.preferenceStorage.isOnboardingCompleted() && !viewModel.preferenceStorage.isPreferenceResetRequired()) {
            // Load Home shimmer
            ShimmerHomeBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.shimmer,
                true
            )
        } else {
            // Load Onboarding shimmer
            ShimmerOnboardingBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.shimmer,
                true
            )
        }
        // Registered before any decision is made, so a value set synchronously below is delivered
        // once the view lifecycle starts; a recreated view re-observing receives the last value
        // again.
        viewModel.navigationLiveData.observe(viewLifecycleOwner) {
            findNavController().navigate(it)
        }

        if (viewModel.configUtils.isConfigAvailable()) {
            // The repeated availability check is already true here, so only the roadblock flag
            // decides.
            navigateAfterSplash(
                roadblock = viewModel.configUtils.isConfigAvailable() && viewModel.configUtils.getConfig()
                    .featureFlags?.roadblock?.android == true,
                dismissed = viewModel.configUtils.isRoadblockDismissed()
            )
        } else {
            // Retry only adds this fragment to the handler again; the line after registers it for
            // the first attempt.
            binding.retry.setListener { configFetchHandler.addListener(this) }
            configFetchHandler.addListener(this)
        }
    }

    private fun navigateAfterSplash(roadblock: Boolean, dismissed: Boolean) {

        // The roadblock takes priority: returning here sets no navigation value, so the splash
        // stays underneath the started activity.
        if (roadblock && !dismissed) {
            // Roadblock feature flag is on and roadblock is not dismissed: its screen shows over the splash
            startActivity(Intent(requireContext(), SunsetActivity::class.java))
            return
        }

        if (viewModel.preferenceStorage.isOnboardingCompleted() && !viewModel.preferenceStorage.isPreferenceResetRequired()) {
            // Onboarding already completed, navigate to home
            viewModel.navigationLiveData.value = R.id.action_splash_to_home
        } else {
            // Navigate to onboarding for the current market
            viewModel.navigationLiveData.value =
                if (MarketUtils.isRsnMarket()) {
                    // Markets where MarketUtils.isRsnMarket() is true use a separate onboarding
                    // destination.
                    R.id.action_splash_to_rsn_onboarding
                } else {
                    R.id.action_splash_to_onboarding
                }
        }
    }

    /**
     * A successful callback with a null config or a missing flag counts as no roadblock.
     */
    override fun onConfigChanged(success: Boolean, config: Config?) {
        if (success) {
            navigateAfterSplash(
                roadblock = config?.featureFlags?.roadblock?.android ?: false,
                dismissed = viewModel.configUtils.isRoadblockDismissed()
            )
        } else {
            // On failure nothing navigates; the user must tap retry.
            binding.retry.isVisible = true
        }
    }

    /**
     * Removing the listener stops callbacks from touching the binding after the view is gone.
     */
    override fun onDestroyView() {
        // Clean Up
        configFetchHandler.removeListener(this)
        super.onDestroyView()
    }
}
