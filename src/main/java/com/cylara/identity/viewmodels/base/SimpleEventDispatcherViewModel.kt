/*
 * Wraps an analytics dispatcher in an Android view model that is itself a dispatcher, and forwards
 * each call it overrides, with the same arguments, to the wrapped instance. The stored page name
 * lets subclasses track clicks and page views without passing a page each time, through the two
 * convenience methods at the end.
 */
package com.cylara.identity.viewmodels.base

import androidx.lifecycle.ViewModel
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.PageName

abstract class SimpleEventDispatcherViewModel(
    val pageName: PageName,
    val analyticsDispatcher: AnalyticsDispatcher
): ViewModel(), AnalyticsDispatcher {
    override fun getCurrentParams(): EventParams =
        analyticsDispatcher.getCurrentParams()

    /**
     * The same parameters in property form, as the view models read them.
     */
    val currentParams: EventParams
        /**
         * The JVM name stops this getter from clashing with getCurrentParams above, which would
         * compile to the same signature. Each read asks the dispatcher again instead of caching.
         */
        @JvmName("currentParamsValue") get() = analyticsDispatcher.getCurrentParams()

    override fun logError(description: String, errorType: ErrorType, errorSystem: ErrorSystem, authenticationMethod: String?) =
        analyticsDispatcher.logError(description, errorType, errorSystem, authenticationMethod)

    override fun trackClick(clickLocation: ClickLocation, pageName: PageName) =
        analyticsDispatcher.trackClick(clickLocation, pageName)

    override fun logErrorWithoutExtra(
        description: String,
        errorType: ErrorType,
        errorSystem: ErrorSystem
    ) = analyticsDispatcher.logErrorWithoutExtra(description, errorType, errorSystem)

    override fun trackPageView(pageName: PageName) =
        analyticsDispatcher.trackPageView(pageName)

    override fun trackNavigationClick(clickLocationEventName: String, pageName: PageName) =
        analyticsDispatcher.trackNavigationClick(clickLocationEventName, pageName)

    /**
     * Uses the page name from the constructor, while the two-argument trackClick still lets
     * callers name another page.
     */
    fun trackClickLocation(clickLocation: ClickLocation) =
        trackClick(clickLocation, pageName)

    fun trackPageView() =
        trackPageView(pageName)
}
