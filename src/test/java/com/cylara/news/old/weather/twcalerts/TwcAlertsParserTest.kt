/*
 * Checks that the alert end-time text is the app string resource named by the locKey extra, and
 * that it becomes null once that name matches no string, and still when endTime is empty as well.
 */
package com.cylara.news.old.weather.twcalerts

import android.os.Bundle
import com.veldato.nbcots.nbcwashington.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TwcAlertsParserTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun endTimeTextReadsTheAppStringThatLocKeyNames() {
        val extras = Bundle().apply {
            putString("locKey", "app_name")
            putString("endDate", "Mon")
            putString("endTime", "5 PM")
        }
        assertEquals(context.getString(R.string.app_name), TwcAlertsParser.buildEndTimeText(context, "Here", extras))

        // The same bundle is reused, so each later put changes one extra while the others keep
        // their earlier values.
        extras.putString("locKey", "no_such_string")
        assertNull(TwcAlertsParser.buildEndTimeText(context, "Here", extras))
        extras.putString("endTime", "")
        assertNull(TwcAlertsParser.buildEndTimeText(context, "Here", extras))
    }
}
