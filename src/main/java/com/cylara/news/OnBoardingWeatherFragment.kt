/*
 * Shows the forecast onboarding page and, on request, gets location permission and a current
 * location before moving on. requestLocation stores the caller's listener so the activity-result
 * callbacks, which are registered when the fragment is built, can reach it. With fine location
 * granted, it asks the shared LocationViewModel's helper for a location; otherwise it shows a
 * rationale dialog or the permission prompt, and that result loops back into a location request.
 * Any location outcome, null included, ends in advancePage on the stored listener.
 */
package com.cylara.news

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import com.cylara.news.old.weather.LocationPermissionRationaleDialogFragment
import com.cylara.news.onboarding.OnBoardingFragmentListener
import com.cylara.news.shared.databinding.FragmentOnboardingBinding
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.LocationUpdateUtils
import com.cylara.news.utils.PermissionUtils
import com.cylara.news.utils.bindOnboarding
import com.cylara.news.utils.findConstraintLayout
import com.cylara.news.viewmodel.LocationRequestFunction
import com.cylara.news.viewmodel.LocationViewModel
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnBoardingWeatherFragment : Hilt_OnBoardingWeatherFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {

    /**
     * Activity-scoped, so every fragment in the activity that asks for it gets this same
     * LocationViewModel.
     */
    private val locationViewModel: LocationViewModel by activityViewModels()
    @Inject lateinit var locationUpdateUtils: LocationUpdateUtils
    @Inject lateinit var locationHelper: LocationHelper

    private var onboardingListener: OnBoardingFragmentListener? = null

    interface PermissionListener

    /**
     * If the result map lacks fine location, as the empty map from a cancelled prompt does, the
     * current grant state decides; a denial stops here without advancing the page.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: PermissionUtils.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        if (fineLocationGranted) {
            locationViewModel.locationHelper.requestCurrentLocation(requireContext(), intentSenderLauncher, LocationRequestFunction(locationViewModel) { loc: Location? -> onLocationResult(loc, onboardingListener) })
        }
    }

    /**
     * An OK result restarts the flow from requestLocation; any other result code leaves the page
     * unchanged.
     */
    private val intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestLocation(onboardingListener)
        }
    }

    // The forecast page's text and image, as the news and video pages have theirs.
    private val onBoardingViewModel by lazy {
        // Built on first use in onViewCreated, once getString can run; selectedIndex holds the
        // page image's drawable ID, not a position.
        OnBoardingViewModel().apply {
            title = getString(R.string.on_boarding_forecast_title)
            buttonLabel = getString(R.string.on_boarding_forecast_description)
            selectedIndex = R.drawable.ic_onboarding_weather
        }
    }

    private val singlePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            requestLocation(onboardingListener)
        }
    }

    private fun onLocationResult(location: Location?, listener: OnBoardingFragmentListener?) {
        listener?.advancePage()
    }

    fun requestLocation(listener: OnBoardingFragmentListener?) {
        onboardingListener = listener // Store the listener
        val lViewModel = locationViewModel
        val callback: (Location?) -> Unit = { loc: Location? -> onLocationResult(loc, listener) }
        // Background location is requested along with the others only on exactly API 29; every
        // other level asks for fine and coarse alone.
        val permissions = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

        // Already granted: skip all prompts.
        if (PermissionUtils.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            lViewModel.locationHelper.requestCurrentLocation(requireContext(), intentSenderLauncher, LocationRequestFunction(lViewModel, callback))
            return
        }

        // Both listeners are set on the parent fragment manager before the dialog is shown there,
        // so "result_ok" launches the prompt and "result_cancelled" advances the page with a null
        // location.
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            setFragmentResultListener("result_ok") { _, _ ->
                permissionLauncher.launch(permissions)
            }
            setFragmentResultListener("result_cancelled") { _, _ ->
                callback(null)
            }

            val dialogFragment = LocationPermissionRationaleDialogFragment().apply {
                arguments = bundleOf("is_background" to false)
            }
            dialogFragment.show(parentFragmentManager, "LocationPermissionRationaleDialogFragment")
        } else {
            permissionLauncher.launch(permissions)
        }
    }


    /**
     * Only an OK result for request code 2222 counts: it advances the page, then runs
     * requestLocation again with the stored listener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 2222) {
            onboardingListener?.advancePage()
            requestLocation(onboardingListener)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On tablets the constraints are reloaded from the layout resource under the new
        // configuration and applied to the existing view instead of inflating it again.
        if (this.isTablet()) {
            val constraintSet = ConstraintSet().apply {
                load(requireContext(), R.layout.fragment_onboarding)
            }
            val binding = this.binding!!
            constraintSet.applyTo(binding.root.findConstraintLayout())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        // The page content reaches the shared onboarding layout only here, after the view exists.
        binding.bindOnboarding(onBoardingViewModel)
    }

    companion object
}
