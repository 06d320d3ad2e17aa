/*
 * Produces a value on demand by kind: 0 returns the fragment's current tags, anything else a new
 * view model carrying the alert onboarding texts.
 */
package com.cylara.news.onboarding

import com.cylara.news.OnBoardingViewModel
import com.veldato.nbcots.nbcwashington.android.R

internal class OnBoardingAlertProvider(private val kind: Int, private val fragment: OnBoardingAlertFragment) :
    Function0<Any?> {
    override fun invoke(): Any? =
        if (kind == 0) {
            fragment.uaTagsManager.tags
        } else
            OnBoardingViewModel().apply {
                title = fragment.getString(R.string.on_boarding_alert_title)
                subtitle = fragment.getString(R.string.on_boarding_alert_subtitle)
                buttonLabel = fragment.getString(R.string.on_boarding_alert_description)
                selectedIndex = 0
            }
}
