package com.cylara.identity.viewmodels

import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel

internal class SuccessViewModel(
    name: PageName,
    private val remoteConfigDataSource: RemoteConfigDataSource,
    dispatcher: AnalyticsDispatcher,
) : SimpleEventDispatcherViewModel(
        name = name,
        dispatcher = dispatcher,
    ) {
    /**
     * Page contents are fetched from remote config on the first value access, not at construction.
     */
    val lazyContent =
        lazy {
            remoteConfigDataSource.getPageContents(name)
        }
}
