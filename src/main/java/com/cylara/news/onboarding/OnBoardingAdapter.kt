/*
 * Supplies onboarding pages to a ViewPager2. useComposePages chooses Compose-based or view-based
 * page fragments, and the market decides how many pages there are.
 */
package com.cylara.news.onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.news.OnBoardingWeatherFragment
import com.cylara.news.utils.MarketUtils

class OnBoardingAdapter(fragment: OnBoardingFragment<*>, private val useComposePages: Boolean) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return if (useComposePages) {
            if (position == 0) {
                OnBoardingAlertComposeFragment()
            } else {
                OnBoardingPageComposeFragment().also { profileEditFragment ->
                    profileEditFragment.arguments = bundleOf(
                            "page_ob" to position
                    )
                }
            }
        } else {
            when (position) {
                0 -> OnBoardingAlertFragment()
                1 -> OnBoardingWeatherFragment()
                2 -> OnBoardingNewsFragment()
                else -> OnBoardingVideoFragment()
            }
        }
    }

    override fun getItemCount(): Int =
            if (MarketUtils.isRsnMarket()) {
                // Rsn markets show only positions 0 to 2, so the view-based video page and the
                // fourth Compose page are never created there.
                3
            } else {
                4
            }
}
