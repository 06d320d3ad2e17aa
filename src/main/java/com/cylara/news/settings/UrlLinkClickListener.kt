package com.cylara.news.settings

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cylara.news.NbcFragment
import com.cylara.news.home.databinding.SettingsFragmentBinding
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Opens one of the alert settings pages from its settings row: index 0 the weather location
 * alerts, any other index the news alerts.
 */
class UrlLinkClickListener(
    val fragment: SettingsFragment,
    val binding: SettingsFragmentBinding,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only 0 is special-cased; every other value, negatives included, opens the news alerts.
        val destination = when (index) {
            0 -> R.id.weatherAlertSettingsFragment
            else -> R.id.newsAlerts
        }
        // Navigation goes through the shared NbcFragment helper, with the settings fragment as the
        // origin.
        NbcFragment.navigateToDestination(fragment, fragment.findNavController(), destination)
    }
}
