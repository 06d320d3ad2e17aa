/*
 * Hosts a Compose screen in a dialog whose window setup depends on the "page" argument. onCreate
 * stores that argument in type and applies a translucent theme. onCreateDialog then reads type to
 * pick an animation and window flags. onCreateView renders ComposeDialogContent with this fragment
 * and its nav controller, and onStart applies extra setup for the 10-day details page.
 */
package com.cylara.news.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R

class ComposeDialogFragment : DialogFragment() {
    /**
     * Set in onCreate from the "page" argument, or empty when it is absent so that no
     * page-specific branch matches; onCreateDialog and onStart read it later, so onCreate must run
     * first.
     */
    private lateinit var type: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getString("page") ?: ""
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar_Translucent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        
        // The saved_location animation applies on phones only, since tablets skip it here and also
        // return early below.
        if (type == "saved_location" && !MarketUtils.isTablet()) {
            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        }

        // Tablets and the 10-day details page keep the default window, so a saved_location dialog
        // on a phone gets both the animation and the flags.
        if (MarketUtils.isTablet() || type == "10_Day_Details") {
            return dialog
        }

        // On phones, these flags let the dialog lay out past the screen limits and under a
        // translucent status bar.
        dialog.window?.let { w ->
            w.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            w.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resolved once when the view is created and passed into the composition.
        val navController = findNavController()
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment view's lifecycle, so the composition outlives a detach
            // but not the destroyed view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeDialogContent(this@ComposeDialogFragment, navController)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // DialogFragment shows its dialog in super.onStart, so this runs with the window already
        // on screen.
        if (type == "10_Day_Details") {
            setupDetailsWindow(this)
        }
    }

    companion object {}
}
