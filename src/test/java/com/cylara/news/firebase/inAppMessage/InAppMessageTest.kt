/*
 * Starts the app, waits for the home destination, then pulls the in-app messaging display out of
 * the Firebase singleton by reflection and hands it a card message directly. After the main looper
 * runs, the newest dialog is the card. Clicking its primary button must report the action to the
 * callbacks and start a VIEW intent for the action's URL.
 */
package com.cylara.news.firebase.inAppMessage

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.start.AppRun
import com.google.android.material.button.MaterialButton
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.Text
import com.veldato.nbcots.nbcwashington.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An in-app card message, handed to the display home installs, shown as a sheet; its button opens the link. */
@RunWith(RobolectricTestRunner::class)
class InAppMessageTest {
    private val servers = mutableListOf<AutoCloseable>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    @Test
    fun cardMessageShowsAndItsButtonOpensTheLink() {
        servers += AppRun.startReturning()
        val home = AppRun.launch().get()
        // The wait's result is not checked; the display is read below either way.
        AppRun.waitUntil { AppRun.destination(home) == R.id.homeFragment }
        // The display home installed on resume; the SDK hands it each campaign's message.
        val display = FirebaseInAppMessaging::class.java.getDeclaredField("displayComponent")
            .apply { isAccessible = true }.get(FirebaseInAppMessaging.getInstance()) as FirebaseInAppMessagingDisplay
        val clicked = mutableListOf<Action>()
        // Records each clicked action; dismissals are ignored.
        val callbacks = object : FirebaseInAppMessagingDisplayCallbacks {
            override fun messageClicked(action: Action) { clicked += action }
            override fun messageDismissed(dismissType: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) {}
        }
        val open = Action("https://example.com/new", Button(Text("Try it")))
        // No secondary action is given; only the title and the primary action are checked.
        display.displayMessage(CardMessage(Text("New: live radar"), Text("See storms near you"), open, null), callbacks)
        // Runs the main looper's queued work, so the sheet is shown before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertEquals("New: live radar", sheet.findViewById<TextView>(R.id.title).text.toString())
        sheet.findViewById<MaterialButton>(R.id.primary_button).performClick()

        assertEquals(listOf(open), clicked)
        // Drains every activity started from the application until none is left, so the link is
        // found whichever context started it.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // any(), so other started activities do not matter.
        assertTrue(started.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://example.com/new" })
    }
}
