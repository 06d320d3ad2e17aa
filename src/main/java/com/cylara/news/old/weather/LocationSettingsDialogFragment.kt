/*
 * Shows the same rationale text as the permission dialog, but its positive button goes to a
 * SettingsDialogClickListener and its negative button only dismisses. The message comes from the
 * "is_background" argument, which onCreate reads before onCreateDialog builds the dialog. A screen
 * view is logged on creation, and an analytics observer is tied to the view lifecycle once a view
 * exists.
 */
package com.cylara.news.old.weather

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cylara.news.settings.SettingsDialogClickListener
import com.cylara.news.utils.LifecycleAnalytics
import com.cylara.news.utils.logScreenView
import com.veldato.nbcots.nbcwashington.android.R

class LocationSettingsDialogFragment : DialogFragment() {
    private var isBackground = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val messageResId = if (isBackground) {
            R.string.background_location_permission_rationale
        } else {
            R.string.location_permission_rationale_message
        }

        val context = requireContext()

        return AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
            setTitle(R.string.location_permission_rationale_title)
            setMessage(messageResId)
            // The 1 passed here is the value this listener receives; the negative button is
            // handled separately and only dismisses the dialog.
            setPositiveButton(R.string.configuration, SettingsDialogClickListener(this@LocationSettingsDialogFragment, 1))
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        }.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("LocationSettingsDialogFragment")
        isBackground = arguments?.getBoolean("is_background", false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer gets the same view lifecycle it is registered on, so it follows the view,
        // which can be destroyed and recreated while the fragment lives on.
        viewLifecycleOwner.lifecycle.addObserver(
                LifecycleAnalytics(viewLifecycleOwner.lifecycle)
        )
    }

    companion object
}
