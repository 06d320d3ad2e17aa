package com.cylara.identity.viewmodels

import com.cylara.identity.ui.helpers.NavigationHandler
import com.cylara.identity.ui.providers.PlatformNavigation
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.model.SuccessScreenLinkConfiguration
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel

internal class SuccessViewModel(
    name: PageName,
    private val remoteConfigDataSource: RemoteConfigDataSource,
    dispatcher: AnalyticsDispatcher,
) : SimpleEventDispatcherViewModel(name, dispatcher) {
    /**
     * Page contents are fetched from remote config on the first value access, not at construction.
     */
    val lazyContent =
        lazy {
            remoteConfigDataSource.getSuccessScreenLinkConfiguration()
        }

    /** The page contents the success screen shows, read once it first asks. */
    val contentState get() = lazyContent

    /** The explore button: the flow closes. */
    fun onActionButtonClick(handler: NavigationHandler) {
        handler.close(PlatformNavigation.CloseReason.EXPLORE_BUTTON)
    }

    /** The configured link opens its page. */
    fun onLinkConfigurationClick(content: SuccessScreenLinkConfiguration, handler: NavigationHandler) {
        handler.openUrl(content.webViewUrl)
    }

    /**
     * The success screen's way out: the flow closes, as by its explore button.
     */
    fun onNavigateBackClick(handler: NavigationHandler) {
        handler.close(PlatformNavigation.CloseReason.EXPLORE_BUTTON)
    }
}
