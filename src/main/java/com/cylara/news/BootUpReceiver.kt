/*
 * Reacts to boot broadcasts. It schedules the ongoing notification job and requests location
 * updates, using injected storage and helpers. Any other broadcast is ignored.
 */
package com.cylara.news

import android.content.Context
import android.content.Intent
import com.cylara.news.core.extension.scheduleOngoingNotificationJob
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.LocationUpdateUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class BootUpReceiver : Hilt_BootUpReceiver() {
  companion object {
  /**
   * These are the three action strings accepted as a device boot.
   */
  private const val BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED"
  private const val QUICK_BOOT_POWER_ON = "android.intent.action.QUICKBOOT_POWERON"
  private const val HTC_QUICK_BOOT_POWER_ON = "com.htc.intent.action.QUICKBOOT_POWERON"
}

  @Inject
  lateinit var preferenceStorage: PreferenceStorage

  @Inject
  lateinit var locationUpdateUtils: LocationUpdateUtils

  @Inject
  lateinit var locationHelper: LocationHelper

  override fun onReceive(context: Context, intent: Intent?) {
    // The Hilt base class injects the lateinit fields in super.onReceive, so this call must come
    // before they are used.
    super.onReceive(context, intent)
    Timber.d("Action: ${intent?.action}")

    // The match ignores case, and a null intent or action falls through with no work.
    if (intent != null && intent.action != null
      && (BOOT_COMPLETED.equals(intent.action, ignoreCase = true)
          || QUICK_BOOT_POWER_ON.equals(intent.action, ignoreCase = true)
          || HTC_QUICK_BOOT_POWER_ON.equals(intent.action, ignoreCase = true))) {
      Timber.d("Boot Completed - Starting ongoing notificaiton and requesting location updates")
      context.scheduleOngoingNotificationJob(preferenceStorage)
      locationHelper.requestLocationUpdates(context, locationUpdateUtils)
    }
  }
}
