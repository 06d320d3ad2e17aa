/*
 * Drives the onboarding pager. It wraps one of two layouts, chosen by market, in a BindingFacade
 * and fills a ViewPager2 with OnBoardingAdapter pages. Pages move forward only through the button.
 * onViewCreated must run first, because it installs the adapter, the click listener and the page
 * callback that later calls read. On the last page, the button saves onboarding as done and
 * navigates home; on a weather page it hands off to that page's location request.
 */
package com.cylara.news.onboarding

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.NbcFragment
import com.cylara.news.OnBoardingWeatherFragment
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.IConfigDataStore
import com.cylara.news.extension.isNightMode
import com.cylara.news.home.databinding.ActivityOnboardingBinding
import com.cylara.news.home.databinding.RsnActivityOnboardingBinding
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.LocationViewModel
import com.veldato.nbcots.nbcwashington.android.R
import javax.inject.Inject

/**
 * The Onboarding Fragment
 */
abstract class OnBoardingFragment<T : ViewBinding>(bindFun: (LayoutInflater, ViewGroup?, Boolean) -> T) : NbcFragment<T>(bindFun),
    View.OnClickListener {
    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var configDataStore: IConfigDataStore

    @Inject
    lateinit var locationHelper: LocationHelper

    /**
     * Builds a new facade on each call from the current binding. The binding must be the RSN
     * layout when MarketUtils.isRsnMarket() is true and the standard layout otherwise, or the cast
     * throws ClassCastException.
     */
    fun getBindingFacade(): BindingFacade = if (MarketUtils.isRsnMarket()) {
        val rsnBinding = binding as RsnActivityOnboardingBinding
        BindingFacade().also {
            it.viewPager = rsnBinding.viewPager
            it.button = rsnBinding.button
            it.pageIndicator = rsnBinding.pageIndicator
            it.onboarding = rsnBinding.onboarding
        }
    } else {
        val activityBinding = binding as ActivityOnboardingBinding
        BindingFacade().also {
            it.viewPager = activityBinding.viewPager
            it.button = activityBinding.button
            it.pageIndicator = activityBinding.pageIndicator
            it.onboarding = activityBinding.onboarding
        }
    }

    /**
     * Taken from the activity's ViewModelStore, so other fragments in the same activity see the
     * locations set in onViewCreated.
     */
    private val locationViewModel: LocationViewModel by activityViewModels()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button -> {
                val pos = getBindingFacade().viewPager.currentItem
                // Finds the visible page by the tag "f" followed by its position. If no fragment
                // has that tag, the result is null and the advance-or-finish branch runs.
                val currentFragment = childFragmentManager.findFragmentByTag("f$pos")
                if (currentFragment is OnBoardingWeatherFragment) {
                    currentFragment.requestLocation(OnBoardingFragmentListener(this))
                } else {
                    // With 3 pages, positions 0 and 1 advance to the next page, while position 2
                    // (itemCount - 1) finishes onboarding.
                    if (pos >= getBindingFacade().viewPager.adapter!!.itemCount - 1) {
                        if (MarketUtils.isRsnMarket()) {
                            activity?.let {
                                // Clears the light-bar flags set in onViewCreated and turns both
                                // bars grey10 before leaving onboarding.
                                it.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                                it.window.statusBarColor = it.resources.getColor(R.color.grey10, null)
                                it.window.navigationBarColor = it.resources.getColor(R.color.grey10, null)
                            }
                        }
                        preferenceStorage.setOnboardingCompleted()
                        preferenceStorage.setOnboardingSeen()
                        super.navigateTo(this, findNavController(), R.id.action_onboarding_to_home)
                    } else getBindingFacade().viewPager.currentItem++
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only tablets reload the layout's constraints, so resources for the new configuration
        // apply to the root without re-inflating the views.
        if (isTablet()) {
            val constraintSet = ConstraintSet()
            constraintSet.load(
                this.requireContext(),
                if (MarketUtils.isRsnMarket()) R.layout.rsn_activity_onboarding else R.layout.activity_onboarding
            )
            constraintSet.applyTo(getBindingFacade().onboarding)
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Uses the same last-page test as onClick. With 3 pages, position 2 shows letsgo on
            // RSN markets or start_the_app otherwise, and earlier pages show next.
            val isLastPage = position == getBindingFacade().viewPager.adapter!!.itemCount - 1
            getBindingFacade().button.text = getString(
                if (isLastPage) {
                    if (MarketUtils.isRsnMarket()) R.string.letsgo else R.string.start_the_app
                } else R.string.next
            )
            // These colors are set but never reset, which fits a pager that only moves forward.
            if (isLastPage) {
                getBindingFacade().button.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.on_boarding_button_color
                )
                getBindingFacade().button.setTextColor(requireContext().getColor(R.color.on_boarding_button_text_color))
            }
        }
    }

    override fun onDestroyView() {
        // Balances the registration in onViewCreated, so a recreated view does not leave this
        // callback on the old pager.
        getBindingFacade().viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            if (MarketUtils.isRsnMarket()) {
                it.window.statusBarColor = it.resources.getColor(R.color.greyscale001, null)
                it.window.navigationBarColor = it.resources.getColor(R.color.greyscale001, null)
                it.window.decorView.systemUiVisibility =
                    if (it.isNightMode()) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        getBindingFacade().button.setOnClickListener(this)
        getBindingFacade().viewPager.also {
            // Swiping is off, so pages change only through the button, whose handler treats the
            // weather page separately.
            it.isUserInputEnabled = false
            it.adapter = OnBoardingAdapter(this, MarketUtils.isRsnMarket())
            it.registerOnPageChangeCallback(pageChangeListener)
            getBindingFacade().pageIndicator.attachViewPager(it)
        }

        /**
         * Seed the shared location view model with the last known and the default location.
         */
        locationViewModel.setLocations(
            arrayListOf(locationHelper.getLastKnownLocation(requireContext()), locationHelper.getDefaultLocation(null))
        )
    }
}
