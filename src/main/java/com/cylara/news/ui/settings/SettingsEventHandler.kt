/*
 * Forwards a settings event to the view model by kind: 0 saves a new module order, 1 logs leaving
 * the reorder page, and any other kind navigates to a menu item; every kind returns Unit.
 */
package com.cylara.news.ui.settings

import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.ui.forecast.WeatherModule

class SettingsEventHandler(
    private val viewModel: SettingsViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val modules = argument as List<WeatherModule>
                viewModel.updateLayout(modules)
            }

            1 -> {
                val changed = argument as Boolean
                // The Boolean tells whether the order was changed, and it chooses between the
                // with-changes and without-changes back actions.
                val actionName = if (changed) WeatherActionName.BACK_WITH_CHANGES.value
                else WeatherActionName.BACK_WITH_OUT_CHANGES.value
                viewModel.analyticsManager.trackModuleAction(ActionModule.REORDER_FEED, actionName)
            }

            else -> {
                viewModel.goTo(argument as SettingsMenuListItem?)
            }
        }
        return Unit
    }
}
