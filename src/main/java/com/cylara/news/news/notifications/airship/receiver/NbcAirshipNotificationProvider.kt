/*
 * Extends Airship's default notification builder. After the base provider fills the builder, the
 * color is set to the app's notification color and the sound is chosen from the push payload. A
 * payload key starting with "sound", in any letter case, is checked for the bundled chime file
 * name. Every other push gets the system default notification sound.
 */
package com.cylara.news.news.notifications.airship.receiver

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.veldato.nbcots.nbcwashington.android.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.push.notifications.AirshipNotificationProvider
import com.urbanairship.push.notifications.NotificationArguments

/**
 *  Custom notification provider for Urban Airship
 *
 *  1. Update notification color
 *  2. Add custom sound to notification
 */
class NbcAirshipNotificationProvider(context: Context, options: AirshipConfigOptions) :
    AirshipNotificationProvider(context, options) {

    private val customSoundPrefix = "sound"

    companion object {
    }

    override fun onExtendBuilder(
        context: Context,
        builder: NotificationCompat.Builder,
        arguments: NotificationArguments
    ): NotificationCompat.Builder {
        super.onExtendBuilder(context, builder, arguments)
        builder.setColor(context.getColor(R.color.notification_text_color))

        val bundle = arguments.message.pushBundle
        // find returns the first matching key in the bundle's key order, so when several keys
        // start with "sound" only that one is checked.
        val soundKey = bundle.keySet().find {
            it.startsWith(customSoundPrefix, true)
        }

        // If no key matches, the ?. call yields null and the null-tolerant equals returns false,
        // which takes the default branch. For example, "Sound" = "CHIME_HIGH.WAV" matches because
        // both the prefix and the value comparison ignore case.
        if (soundKey?.let { bundle.getString(it) }.equals("chime_high.wav", ignoreCase = true)) {
            builder.setDefaults(2)

            // The URI addresses the raw resource by its numeric id inside this app's package.
            builder.setSound(
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.chime_high)
            )

        } else {
            builder.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            )
        }
        return builder
    }
}
