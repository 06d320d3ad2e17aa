/*
 * Builds the onboarding page view model, reading its strings from the given fragment: kind 0 gives
 * the news page, any other kind the video page.
 */
package com.cylara.news.onboarding

import com.cylara.news.NbcFragment
import com.cylara.news.OnBoardingViewModel
import com.veldato.nbcots.nbcwashington.android.R

internal class OnBoardingModelProvider(private val kind: Int, val fragment: NbcFragment<*>) : Function0<OnBoardingViewModel> {
        override fun invoke(): OnBoardingViewModel =
            if (kind == 0)
                OnBoardingViewModel().apply {
                    // Kind 0 requires an OnBoardingNewsFragment, and any other kind an
                    // OnBoardingVideoFragment; a mismatched fragment makes the cast throw
                    // ClassCastException.
                    var f = fragment as OnBoardingNewsFragment
                    title = f.getString(R.string.on_boarding_news_title)
                    buttonLabel = f.getString(R.string.on_boarding_news_description)
                    // Here selectedIndex carries a drawable resource id, not a position.
                    selectedIndex = R.drawable.ic_onboarding_latest
                }
            else
                OnBoardingViewModel().apply {
                    var f = fragment as OnBoardingVideoFragment
                    title = f.getString(R.string.on_boarding_video_title)
                    buttonLabel = f.getString(R.string.on_boarding_video_description)
                    selectedIndex = R.drawable.ic_onboarding_videos
                }
    }
