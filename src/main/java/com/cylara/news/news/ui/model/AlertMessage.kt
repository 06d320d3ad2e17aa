/*
 * Data for one alert row (id, tag, title, relative time and read flag) laid out with alert_card;
 * it adds no binding of its own and nothing to release on recycle.
 */
package com.cylara.news.news.ui.model

import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R

data class AlertMessage(
    val id: String,
    val tag: String,
    val title: String,
    val relativeTime: String,
    val isRead: Boolean
): ListItemModel {
    override fun getLayoutResId(): Int {
        return R.layout.alert_card
    }

    override fun onRecycle() { }
}
