package com.cylara.news.news.dashboard

import android.content.Context

// Runs after an authentication result; currently has no work to do.
internal suspend fun Context.dashboardContentLabelEffect() {
}
