/*
 * Declares no members; the base class forwards its analytics calls to the given dispatcher.
 */
package com.cylara.identity.viewmodels.base

import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.mparticle.params.PageName

class PasskeyViewModel(name: PageName, dispatcher: AnalyticsDispatcher): SimpleEventDispatcherViewModel(name, dispatcher)
