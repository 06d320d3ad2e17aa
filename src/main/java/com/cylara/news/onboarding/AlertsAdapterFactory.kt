/*
 * Creates the alert tag list adapter, backed by an OnBoardingFragmentListener around the given
 * fragment; the passed lifecycle owner goes unused.
 */
package com.cylara.news.onboarding

import androidx.lifecycle.LifecycleOwner
import com.cylara.news.news.notifications.NewsAlertsTagListAdapter

internal class AlertsAdapterFactory(private val fragment: OnBoardingAlertFragment) :
    Function1<LifecycleOwner, NewsAlertsTagListAdapter> {

    override fun invoke(lifecycleOwner: LifecycleOwner): NewsAlertsTagListAdapter =
        NewsAlertsTagListAdapter(OnBoardingFragmentListener(fragment))
}
