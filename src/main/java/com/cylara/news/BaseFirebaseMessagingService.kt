/*
 * Receives FCM messages and registration tokens for a context localized by market, and routes each
 * message. Messages whose data has a "typ" key go to the subclass through handleTypedMessage. All
 * other messages are handed to the Urban Airship push bridge as FCM pushes. A new token is
 * forwarded to the bridge and saved in preference storage.
 */
package com.cylara.news

import android.content.Context
import android.content.res.Configuration
import com.google.firebase.messaging.RemoteMessage
import com.cylara.news.utils.LocaleManager
import com.cylara.news.utils.MarketUtils
import com.urbanairship.push.PushMessage
import com.urbanairship.push.PushProviderBridge
import com.urbanairship.push.fcm.FcmPushProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
abstract class BaseFirebaseMessagingService : Hilt_BaseFirebaseMessagingService() {
    @Inject
    lateinit var preferenceStorage: PreferenceStorage

  /**
   * Gets the whole data map of any message that has a "typ" key.
   */
  abstract fun handleTypedMessage(data: Map<String, String?>)

  final override fun attachBaseContext(newBase: Context) {
    val isTelemundo = MarketUtils.isTelemundo()

    // The base context is wrapped before calling super, so resources resolve in the market's
    // locale from the start.
    val context = LocaleManager.createLocalizedContext(newBase, isTelemundo)
    super.attachBaseContext(context)
  }

  final override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    LocaleManager.createLocalizedContext(this, MarketUtils.isTelemundo())
  }

  final override fun onMessageReceived(remoteMessage: RemoteMessage) {
    val remoteMessageMap = remoteMessage.data
    val nooPushMessage = remoteMessageMap["typ"]
    // Only the key's presence matters here; its value is not read.
    if (nooPushMessage != null) {
      handleTypedMessage(remoteMessageMap)
    } else {
      val pushMessage = PushMessage(remoteMessage.data)
      // The push runs synchronously on the thread that invoked this callback.
      PushProviderBridge.processPush(FcmPushProvider::class.java, pushMessage).executeSync(applicationContext)
    }
  }

  final override fun onNewToken(token: String) {
    Timber.d("FCM Token (onNewToken) received")
    PushProviderBridge.requestRegistrationUpdate(applicationContext, FcmPushProvider::class.java, token)
    preferenceStorage.saveFcmToken(token)
  }
}
