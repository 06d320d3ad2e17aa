/*
 * Configures the Airship SDK through its Autopilot hooks. createAirshipConfigOptions supplies the
 * app keys, production mode and notification styling, all read from app resources. onAirshipReady
 * then wires the app's listener and notification provider into the push manager and channel, turns
 * on user notifications and enables the push privacy feature. A single NbcAirshipListener instance
 * acts as channel, notification, push and token listener. The accent color, small icon and large
 * icon are set in both hooks from the same resources, so changing only one place leaves them out
 * of step.
 */
package com.cylara.news.news.notifications.airship

import android.app.Application
import android.content.Context
import com.cylara.news.news.notifications.airship.receiver.NbcAirshipListener
import com.cylara.news.news.notifications.airship.receiver.NbcAirshipNotificationProvider
import com.veldato.nbcots.nbcwashington.android.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.PrivacyManager
import com.urbanairship.UAirship
import com.urbanairship.push.PushManager
import timber.log.Timber

class NbcAutoPilot : Autopilot() {

    override fun createAirshipConfigOptions(context: Application): AirshipConfigOptions {
        Timber.i("createAirshipConfigOptions()")
        val builder = AirshipConfigOptions.Builder()
        builder.setDevelopmentAppKey(context.getString(R.string.urbanairship_developement_app_key))
        builder.setDevelopmentAppSecret(context.getString(R.string.urbanairship_developement_secret_key))
        builder.setProductionAppKey(context.getString(R.string.urbanairship_production_app_key))
        builder.setProductionAppSecret(context.getString(R.string.urbanairship_production_secret_key))
        // With production on, Airship uses the production key and secret; the development pair
        // applies only when this flag is false.
        builder.setInProduction(true)
        builder.setNotificationAccentColor(context.getColor(R.color.notification_text_color))
        builder.setNotificationIcon(R.drawable.status_notification_icon)
        builder.setNotificationLargeIcon(R.mipmap.ic_launcher)
        return builder.build()
    }

    override fun onAirshipReady(airship: UAirship) {
        Timber.i("onAirshipReady()")

        val context: Context = UAirship.getApplicationContext()
        val nbcAirshipListener = NbcAirshipListener(context = context)
        val pushManager: PushManager = airship.pushManager

        // Turn on user notifications while they have not been enabled yet
        if (!pushManager.userNotificationsEnabled) {
            pushManager.userNotificationsEnabled = true
        }

        val notificationProvider: NbcAirshipNotificationProvider =
            NbcAirshipNotificationProvider(context, airship.airshipConfigOptions)
        notificationProvider.smallIcon = R.drawable.status_notification_icon
        notificationProvider.largeIcon = R.mipmap.ic_launcher
        notificationProvider.defaultAccentColor = context.getColor(R.color.notification_text_color)
        // Every Airship notification is now built through NbcAirshipNotificationProvider, which
        // picks the sound from the push payload.
        pushManager.notificationProvider = notificationProvider
        airship.channel.addChannelListener(nbcAirshipListener)
        pushManager.notificationListener = nbcAirshipListener
        pushManager.addPushListener(nbcAirshipListener)
        pushManager.addPushTokenListener(nbcAirshipListener)

        // Add the feature to the currently enabled privacy features
        val privacyManager: PrivacyManager = airship.privacyManager
        privacyManager.enable(PrivacyManager.Feature.PUSH)
    }

}
