/*
 * Concrete subclass of SimpleEventDispatcherViewModel that adds nothing; it passes the page and
 * the analytics dispatcher straight through.
 */
package com.cylara.identity.di

import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel

internal class ModuleEventDispatcherViewModel(
  page: PageName,
  dispatcher: AnalyticsDispatcher
): SimpleEventDispatcherViewModel(
  pageName = page,
  analyticsDispatcher = dispatcher
) {

}
