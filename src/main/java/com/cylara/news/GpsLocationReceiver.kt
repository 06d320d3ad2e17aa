/*
 * Handles location provider change broadcasts. When location permission is missing, it tries to
 * recover a stored location on the IO dispatcher. If recovery succeeds, it initializes the ongoing
 * notification on the main dispatcher.
 */
package com.cylara.news

import android.content.Context
import android.content.Intent
import com.cylara.news.dao.LocationDao
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.utils.LocationHelper
import com.cylara.news.weather.OngoingNotification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GpsLocationReceiver : Hilt_GpsLocationReceiver() {
  @Inject
  lateinit var preferenceStorage: PreferenceStorage

  @Inject
  lateinit var locationHelper: LocationHelper

  @Inject
  lateinit var ongoingNotification: OngoingNotification

    /**
     * This is read when the receiver is built, before Hilt injects the other fields in onReceive.
     */
    private val locationDao: LocationDao = NbcRoomDatabase.getInstance().locationDao()

  companion object {
    private const val ACTION_PROVIDERS_CHANGED_PRE_LOLLIPOP = "android.location.PROVIDERS_CHANGED"
  }

  override fun onReceive(context: Context, intent: Intent?) {
    super.onReceive(context, intent)

    // A null intent or action makes this comparison false, so the broadcast is ignored.
    if (intent?.action.equals(ACTION_PROVIDERS_CHANGED_PRE_LOLLIPOP, ignoreCase = true)) {
      if (!locationHelper.hasLocationPermission(context)) {
        // The work runs in GlobalScope, so it is not tied to this receiver's lifetime.
        GlobalScope.launch(Dispatchers.IO) {
          if (locationDao.tryRecoverLocation()) {
            // Notification setup switches to the main dispatcher only after tryRecoverLocation
            // returns true.
            launch(Dispatchers.Main) {
              ongoingNotification.initialize(context, preferenceStorage)
            }
          }
        }
      }
    }
  }
}
