package com.cylara.news.player.repository

import android.content.Context
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.auth.AuthRepository
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.network.IpAddressMonitor
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * What a player's own [VideoProcessorRepository] is made from; the vertical player makes one per
 * view model instead of sharing the app's.
 */
class VideoProcessorFactory @Inject constructor(
    val configUtils: ConfigUtils,
    @ApplicationContext val context: Context,
    val preferenceStorage: PreferenceStorage,
    val analyticsManager: AnalyticsManager,
    val authRepository: AuthRepository,
    val urlHelper: UrlHelper,
    val ipAddressMonitor: IpAddressMonitor
)
