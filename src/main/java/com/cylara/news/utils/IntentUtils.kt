package com.cylara.news.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Intents the app starts from outside its home screen: back to the home activity (which reads
 * the deep link in the intent data and the extras), and the system share sheet.
 */
object IntentUtils {

    /**
     * The home activity is named rather than referenced, so screens, services and receivers can
     * open it without depending on its class.
     */
    private const val HOME_ACTIVITY = "com.cylara.news.HomeActivity"

    /**
     * An explicit intent for the home activity; callers add the deep link and extras.
     */
    @JvmStatic
    fun buildHomeIntent(context: Context): Intent =
        Intent().setComponent(ComponentName(context, HOME_ACTIVITY))

    /** The home intent, for the push notification that opens the app. */
    @JvmStatic
    fun launchIntent(context: Context): Intent = buildHomeIntent(context)

    /** The home intent, for links that the home screen routes (watch tab, deep links). */
    @JvmStatic
    fun createLaunchIntent(context: Context): Intent = buildHomeIntent(context)

    /** The home intent, for a web link handed to the home screen. */
    @JvmStatic
    fun defaultIntent(context: Context): Intent = buildHomeIntent(context)

    /** The home intent, for a search result's tag link. */
    @JvmStatic
    fun createIntent(context: Context): Intent = buildHomeIntent(context)

    /** The home intent, for a recommended video's tag link. */
    @JvmStatic
    fun createDetailIntent(context: Context): Intent = buildHomeIntent(context)

    /**
     * Back to the app from the picture-in-picture window: the running home screen comes to the
     * front instead of a new one being made.
     */
    @JvmStatic
    fun buildIntent(context: Context): Intent =
        buildHomeIntent(context).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * The system share sheet for a link, with the title as subject.
     */
    @JvmStatic
    fun buildShareIntent(title: String?, url: String?): Intent {
        // A null title or URL becomes an empty extra rather than a missing one.
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title.orEmpty())
            putExtra(Intent.EXTRA_TEXT, url.orEmpty())
        }
        // The chooser gets the title as given, so it is null when the title is, unlike the subject
        // above.
        return Intent.createChooser(send, title)
    }

    /** The share sheet, for a video. */
    @JvmStatic
    fun createShareIntent(title: String?, url: String?): Intent = buildShareIntent(title, url)

    /** The share sheet, for a gallery. */
    @JvmStatic
    fun buildIntent(title: String?, url: String?): Intent = buildShareIntent(title, url)
}

/**
 * The home activity's intent, for screens that send the user back into the app.
 */
fun Context.createHomeIntent(): Intent = IntentUtils.buildHomeIntent(this)
