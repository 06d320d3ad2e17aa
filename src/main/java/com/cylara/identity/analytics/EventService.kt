/*
 * Keeps one shared page context and sends click, page-view and error events through an analytics
 * logger injected by Koin. Click and page-view tracking first move the context to the named page,
 * so the page being left becomes the referrer, and then log with the updated context. Every read
 * of the context calls ensureIdentitySdkStarted first. The context is held in an atomic reference,
 * so each swap replaces the whole value at once.
 */
package com.cylara.identity.analytics

import com.cylara.identity.ensureIdentitySdkStarted
import com.cylara.identity.analytics.model.AnalyticsEventMetadata
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.ClickType
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.OpenType
import com.cylara.identity.mparticle.params.PageName
import kotlinx.atomicfu.atomic

public object EventService : AnalyticsDispatcher {
    /**
     * Starts with blank page and referrer, no page type and a launch open type, so the first page
     * view gets a blank referrer.
     */
    private val currentParams =
        atomic(
            EventParams(
                pageName = "",
                referringPage = "",
                pageType = null,
                openType = OpenType.Launch.openTypeEventName,
            ),
        )

    override fun logError(
        description: String,
        errorType: ErrorType,
        errorSystem: ErrorSystem,
        authenticationMethod: String?,
    ) {
        // The authentication method travels as the logger's details field.
        EventServiceDependencies.analyticsLogger.value.logError(
            eventParams = getCurrentParams(),
            description = description,
            errorType = errorType,
            errorSystem = errorSystem,
            details = authenticationMethod,
        )
    }

    override fun trackClick(
        clickLocation: ClickLocation,
        pageName: PageName,
    ) {
        // Updating the page first means the click is logged under the page it happened on.
        updatePageParams(pageName)
        sendClickEvent(clickLocation.clickLocationEventName, clickLocation.clickType.clickTypeEventName)
    }

    override fun logErrorWithoutExtra(
        description: String,
        errorType: ErrorType,
        errorSystem: ErrorSystem,
    ) {
        logError(
            description = description,
            errorType = errorType,
            errorSystem = errorSystem,
            authenticationMethod = null,
        )
    }

    override fun trackPageView(pageName: PageName) {
        updatePageParams(pageName)
        EventServiceDependencies.analyticsLogger.value.logPageLoad(
            eventParams = getCurrentParams(),
            metadata = AnalyticsEventMetadata,
            customAttributes = emptyMap(),
        )
    }

    override fun trackNavigationClick(
        clickLocationEventName: String,
        pageName: PageName,
    ) {
        updatePageParams(pageName)
        sendClickEvent(clickLocationEventName, ClickType.Navigation.clickTypeEventName)
    }

    /**
     * Replaces the page context wholesale, e.g. when the identity screen opens with the caller's
     * referrer and open type.
     */
    public fun setCurrentParams(params: EventParams) {
        currentParams.value = params
    }

    override fun getCurrentParams(): EventParams {
        // Every event and every page update reads through here, so each of them runs
        // ensureIdentitySdkStarted first.
        ensureIdentitySdkStarted()
        return currentParams.value
    }

    public fun sendClickEvent(
        clickLocationEventName: String,
        clickTypeEventName: String,
    ) {
        EventServiceDependencies.analyticsLogger.value.logClickAction(
            clickedLocation = clickLocationEventName,
            clickType = clickTypeEventName,
            eventParams = getCurrentParams(),
        )
    }

    public fun updatePageParams(pageName: PageName) {
        // A repeat call for the current page changes nothing, so re-tracking a page never makes it
        // its own referrer.
        if (pageName.pageEventName == getCurrentParams().pageName) return

        val current = getCurrentParams()
        // Example: moving from "home" to "login" gives referrer "home". From the blank start page,
        // the previous referrer is kept, which is blank on launch.
        val nextReferrer =
            current.pageName
                .ifBlank { current.referringPage }

        // Open type carries over from the current context; only page name, referrer and page type
        // change.
        currentParams.value =
            current.copy(
                pageName = pageName.pageEventName,
                referringPage = nextReferrer,
                pageType = pageName.pageType.pageTypeEventName,
            )
    }
}
