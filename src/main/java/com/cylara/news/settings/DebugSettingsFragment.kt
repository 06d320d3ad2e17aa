/*
 * Hosts DebugPreferenceFragment under a toolbar layout. It sets up back navigation, places the
 * preference fragment into debugContainer, and shows a fixed version string.
 */
package com.cylara.news.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.cylara.news.NbcFragment
import com.cylara.news.home.databinding.FragmentDebugSettingsBinding
import com.veldato.nbcots.nbcwashington.android.R

class DebugSettingsFragment : NbcFragment<FragmentDebugSettingsBinding>(FragmentDebugSettingsBinding::inflate) {
    /**
     * One instance per host, reused by every replace below.
     */
    private val debugPreferenceFragment = DebugPreferenceFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireViewBinding<FragmentDebugSettingsBinding> {
            toolbar.run {
                setNavigationIcon(R.drawable.ic_chevron_left)
                setNavigationOnClickListener { requireActivity().onBackPressed() }
            }
        }

        // Runs on every view creation and replaces whatever occupies the container.
        childFragmentManager.commit {
            replace(R.id.debugContainer, debugPreferenceFragment)
        }


        requireViewBinding<FragmentDebugSettingsBinding> {
            // The version shown is the fixed string "8.6.1".
            appVersion.text = getString(R.string.feedback_app_version, "8.6.1")
        }
    }
}
