/*
 * Declares the analytics calls screens make: error logs, click and page-view tracking, and a read
 * of the current page context.
 */
package com.cylara.identity.analytics

import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.PageName

public interface AnalyticsDispatcher {
    public fun logError(
        description: String,
        errorType: ErrorType,
        errorSystem: ErrorSystem,
        authenticationMethod: String?,
    )

    public fun trackClick(
        clickLocation: ClickLocation,
        pageName: PageName,
    )

    /**
     * Variant of logError that carries no authentication method.
     */
    public fun logErrorWithoutExtra(
        description: String,
        errorType: ErrorType,
        errorSystem: ErrorSystem,
    )

    public fun trackPageView(pageName: PageName)

    /**
     * Takes a raw event name instead of a ClickLocation, for navigation clicks.
     */
    public fun trackNavigationClick(
        clickLocationEventName: String,
        pageName: PageName,
    )

    public fun getCurrentParams(): EventParams
}
