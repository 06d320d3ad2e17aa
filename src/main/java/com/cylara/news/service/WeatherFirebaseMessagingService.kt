/*
 * Turns a typed push payload into a short weather alert text and then shows it in one of two ways.
 * The payload map is copied into a Bundle, and its "locAlias" and "typ" entries pick a text
 * builder from TwcAlertsParser or a string resource. If a running process of this package is
 * listed, TwcNotificationActivity is started with the text and every payload extra. Otherwise a
 * launcher intent that deep-links to the weather tab is wrapped in a PendingIntent and posted as a
 * high-importance notification. Payloads that give no text, or that fail to parse, are only
 * logged.
 */
package com.cylara.news.service

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.cylara.news.BaseFirebaseMessagingService
import com.cylara.news.old.weather.twcalerts.TwcAlertsParser
import com.cylara.news.old.weather.twcalerts.ui.TwcNotificationActivity
import com.cylara.news.utils.IntentUtils
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber

@SuppressLint("MissingPermission")
class WeatherFirebaseMessagingService : BaseFirebaseMessagingService() {

    /**
     * Every step reads from the Bundle built here, so all payload values are handled as strings.
     */
    override fun handleTypedMessage(message: Map<String, String?>) {
        // The spread turns each map pair into one Bundle entry, and the same Bundle is later
        // copied whole into the outgoing intent.
        val bundle = bundleOf(*message.toList().toTypedArray())
        val context = baseContext

        var tickerAlertMessage: String?
        var locationAlias = bundle.getString("locAlias")?.let {
            // A case-insensitive "TwcLocation 1" is replaced by the localized current-location
            // label, any other alias is used as sent, and a missing key leaves the alias null.
            return@let if (it.equals("TwcLocation 1", true))
                context.getString(R.string.your_current_location) else it
        }
        val type = bundle.getString("typ", null)
        // Both the alias and the type must be present, so a payload without "locAlias" gives no
        // text even for type 8, whose builder does not take the alias.
        tickerAlertMessage = if (locationAlias == null || type.isNullOrEmpty()) null else {
            // If "typ" is not numeric, toInt throws and the catch below turns that into null;
            // numbers other than 3, 5, 7 and 8 also give null.
            try {
                // "typ" tells which kind of alert the payload carries
                when (type.toInt()) {
                    7 ->
                        TwcAlertsParser.buildEndTimeText(context, locationAlias, bundle)
                    5 ->
                        TwcAlertsParser.buildPrecipitationDistanceText(context, locationAlias, bundle)
                    // Type 3 needs a non-empty "dist"; for example dist "5" with alias "Home"
                    // fills R.string.LG_D with "5" and "Home".
                    3 -> {
                        val dist = bundle.getString("dist", null)
                        if (dist.isNullOrEmpty()) null
                        else context.getString(R.string.LG_D, dist, locationAlias)
                    }
                    8 ->
                        TwcAlertsParser.buildPrecipitationTimeText(context, bundle)
                    else -> null
                }
            } catch (exception: Exception) {
                // Any exception from parsing or from a builder is logged and gives null, so that
                // payload produces neither an activity nor a notification.
                Timber.e(exception, "Error parsing push message")
                null
            }
        }

        if (!tickerAlertMessage.isNullOrEmpty()) {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // The list can be null or empty, and either case falls through to the notification
            // branch.
            val runningProcesses = activityManager.runningAppProcesses
            // Process names such as "package:sub" are split on ':' so that a secondary process of
            // this package also counts as running.
            if (!runningProcesses.isNullOrEmpty() &&
                runningProcesses.asSequence().map { it.processName }
                    .flatMap { it.split(":") }
                    .any { it == packageName }
            ) {
                // The alert is shown in an activity here instead of as a system notification.
                Intent(
                    this,
                    TwcNotificationActivity::class.java
                ).apply {
                    putExtra("args_alert_message", tickerAlertMessage)
                    //flags needed since starting activity from service.
                    flags = (Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_NO_HISTORY))
                    // The extras are copied after the alert text, so a payload key named
                    // "args_alert_message" would replace that text.
                    putExtras(bundle)
                    startActivity(this)
                }
            } else {
                // The launcher intent is changed to a MAIN/LAUNCHER intent that clears activities
                // above the target and returns to home when its task ends.
                IntentUtils.launchIntent(this).apply {
                    this.flags = (Intent.FLAG_ACTIVITY_NEW_TASK.or(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    ).or(Intent.FLAG_ACTIVITY_TASK_ON_HOME))
                    this.action = Intent.ACTION_MAIN
                    this.addCategory(Intent.CATEGORY_LAUNCHER)
                    // The payload "ids" value is passed on as NWS_ALERT_ID; it is null when the
                    // payload has no ids.
                    putExtra("NWS_ALERT_ID", bundle.getString("ids"))
                    // The deep link is the market scheme resource followed by "://tab/weather".
                    data = Uri.parse("${getString(R.string.market_scheme)}://tab/weather")
                    putExtras(bundle)

                }.let {
                    // With request code 0 and FLAG_UPDATE_CURRENT, a later alert updates the
                    // extras of an existing matching PendingIntent instead of creating a second
                    // one.
                    val resultPendingIntent =
                        PendingIntent.getActivity(
                            this,
                            0,
                            it,
                            // FLAG_IMMUTABLE is required for PendingIntent.getActivity
                            (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        )
                    // The app label is used both as the notification title and as the channel
                    // name.
                    val name = getString(applicationInfo.labelRes)

                    // The channel id is the package name, the same id the channel created below
                    // uses.
                    val builder = NotificationCompat.Builder(baseContext, packageName)
                    builder.setSmallIcon(R.drawable.status_notification_icon)
                    builder.setContentTitle(name)
                    builder.setContentText(tickerAlertMessage)
                    builder.setStyle(NotificationCompat.BigTextStyle().bigText(tickerAlertMessage))
                    builder.setContentIntent(resultPendingIntent)
                    builder.setAutoCancel(true)
                    // Sound and vibration (DEFAULT_SOUND | DEFAULT_VIBRATE).
                    builder.setDefaults(3)
                    builder.setColor(baseContext.getColor(com.veldato.nbcots.nbcwashington.android.R.color.notification_text_color))

                    val notification = builder.build()
                    // The channel the builder names; posting to a channel that does not exist
                    // shows nothing.
                    NotificationManagerCompat.from(this).createNotificationChannel(
                        NotificationChannelCompat.Builder(packageName, NotificationManagerCompat.IMPORTANCE_HIGH)
                            .setName(name).build()
                    )
                    // The id is fixed, so each new alert replaces the previous one instead of
                    // stacking.
                    val notificationId = 28193
                    NotificationManagerCompat.from(this).notify(null, notificationId, notification)
                }
            }
        } else {
            // The whole payload map is logged so the message that produced no text can be seen.
            Timber.d(
                "Parsed twc alert message for - %s - is null/empty",
                message.toString()
            )
        }
    }

}
