/*
 * Builds the location permission rationale dialog. The title is fixed, and the message depends on
 * whether the arguments mark a background request. Both buttons go to a RationaleButtonListener,
 * tagged 0 for the positive button and 1 for the negative one. onCreate logs a screen view and
 * reads the flag before onCreateDialog runs, so the dialog sees the parsed value.
 */
package com.cylara.news.old.weather

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cylara.news.utils.logScreenView
import com.veldato.nbcots.nbcwashington.android.R
import dialog.RationaleButtonListener

class LocationPermissionRationaleDialogFragment : DialogFragment() {
    private var isBackground = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val messageResId = if (isBackground) {
            R.string.background_location_permission_rationale
        } else {
            R.string.location_permission_rationale_message
        }

        return AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).apply {
            setTitle(R.string.location_permission_rationale_title)
            setMessage(messageResId)
            setPositiveButton(R.string.configuration, RationaleButtonListener(this@LocationPermissionRationaleDialogFragment, 0))
            setNegativeButton(R.string.cancel, RationaleButtonListener(this@LocationPermissionRationaleDialogFragment, 1))
        }.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("LocationPermissionRationaleDialogFragment")
        // A missing arguments bundle and a missing "is_background" key both give false, which
        // selects the foreground message.
        isBackground = arguments?.getBoolean("is_background", false) ?: false
    }

    companion object
}
