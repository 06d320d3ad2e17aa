package com.cylara.news.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Base of the preference screens: the subclass first points the preference manager at its storage
 * in [setupPreferenceManager], then calls [loadPreferences] to build the screen.
 */
abstract class NbcPreferenceFragment : PreferenceFragmentCompat() {

    abstract fun setupPreferenceManager()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Only the storage is set up here. The screen stays empty until the subclass calls
        // loadPreferences.
        setupPreferenceManager()
    }

    /**
     * Builds the screen from res/xml/debug_preferences.xml, the debug screen being the one
     * preference screen of the app.
     */
    fun loadPreferences() {
        // A null rootKey uses the XML file's root as the screen.
        setPreferencesFromResource(R.xml.debug_preferences, null)
    }
}
