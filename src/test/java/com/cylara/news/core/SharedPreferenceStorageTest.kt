/*
 * Checks SharedPreferenceStorage's first-run defaults, that what it writes is read back by a
 * second instance, and that its listener hears changed keys. It also checks how
 * DevSharedPreferenceStorage lets debug switches written to the preferences override those values.
 */
package com.cylara.news.core

import com.cylara.news.PreferenceStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPreferenceStorageTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun firstRunDefaultsAreOffAndWrittenValuesReadBackThroughANewInstance() {
        // Robolectric gives each test a fresh application, so no preferences are set yet.
        val storage: PreferenceStorage = SharedPreferenceStorage(context)
        // Splash sends the user to onboarding while it is not done; the environment stays on prod.
        assertFalse(storage.isOnboardingCompleted())
        assertFalse(storage.isStage())
        assertFalse(storage.isTestAnalytics())
        assertNull(storage.fcmToken)
        // -1 while no auto-play choice has been made.
        assertEquals(-1, storage.autoPlayPreference())
        assertEquals(30, storage.ongoingNotificationInterval)

        storage.setOnboardingCompleted()
        storage.saveFcmToken("token-1")
        storage.isFahrenheit = false
        storage.setLastFetchTime(1234L)
        storage.isVideoAutoPlayEnabled = true
        storage.setWeatherModules(listOf("radar", "hourly"))

        // A second instance over the same context, so the values come from the stored preferences,
        // not from the first object.
        val reopened = SharedPreferenceStorage(context)
        assertTrue(reopened.isOnboardingCompleted())
        assertEquals("token-1", reopened.fcmToken)
        // Read both as a property and through the function.
        assertEquals("token-1", reopened.fcmToken())
        assertFalse(reopened.isFahrenheit)
        // Written with setLastFetchTime and read back through lastConfigUpdateTime.
        assertEquals(1234L, reopened.lastConfigUpdateTime())
        // Enabling video auto-play turns this preference from -1 to 1.
        assertEquals(1, reopened.autoPlayPreference())
        assertTrue(reopened.hasWeatherModules())
    }

    @Test
    fun registeredListenerHearsTheChangedKey() {
        val storage = SharedPreferenceStorage(context)
        val keys = mutableListOf<String>()
        val listener = object : PreferenceStorage.PreferenceStorageListener {
            override fun onSharedPreferenceChanged(key: String) {
                keys += key
            }
        }
        storage.registerListener(listener)
        storage.isFahrenheit = false
        storage.unregisterListener(listener)
        storage.isFahrenheit = true
        // Only the change made while registered is heard, under the key "temperature_value".
        assertEquals(listOf("temperature_value"), keys)
    }

    @Test
    fun devStorageReadsTheDebugSwitches() {
        val dev = DevSharedPreferenceStorage(context)
        dev.setOnboardingCompleted()
        assertFalse(dev.isStage())
        assertTrue(dev.isOnboardingCompleted())
        // Writes the switches straight into the preferences file named after the app_name string.
        // commit writes at once, so the next read sees them.
        context.getSharedPreferences(context.getString(com.veldato.nbcots.nbcwashington.android.R.string.app_name), 0)
            .edit().putBoolean("pref_stage", true).putBoolean("pref_show_onboarding_for_testing", true).commit()
        assertTrue(dev.isStage())
        // The onboarding test switch makes onboarding read as not done, even though it was
        // completed above.
        assertFalse(dev.isOnboardingCompleted())
        // The plain storage ignores the stage switch.
        assertFalse(SharedPreferenceStorage(context).isStage())
    }
}
