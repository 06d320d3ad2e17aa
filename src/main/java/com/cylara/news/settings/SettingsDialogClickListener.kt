/*
 * Handles taps in two settings dialogs chosen by kind. Kind 0 saves the picked refresh interval,
 * rewrites its label and broadcasts the change locally. Every other kind dismisses the dialog and
 * opens the system details page for this app.
 */
package com.cylara.news.settings

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cylara.news.home.databinding.SettingsFragmentBinding
import com.cylara.news.old.weather.LocationSettingsDialogFragment
import com.veldato.nbcots.nbcwashington.android.R

class SettingsDialogClickListener(val fragment: Fragment, val kind:Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when(kind) {
            /* INTERVAL_TIMES: */ 0 -> {
                fragment as SettingsFragment
                val context = (fragment.binding!! as SettingsFragmentBinding).intervalTime.context
                val intervalValueArray = context.resources.getIntArray(R.array.interval_times)
                // which is the tapped row index and selects the same index in interval_times, so
                // the dialog's items must match that array's order and length, or the lookup
                // throws ArrayIndexOutOfBoundsException.
                fragment.preferenceStorage.setIntervalTime(intervalValueArray[which])
                (fragment.binding!! as SettingsFragmentBinding).intervalTime.text = fragment.getIntervalLabel()
                // This is sent only after the value is stored, so receivers of this local action
                // read the new interval.
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("com.cylara.news.settings.SettingsActivity"))
            }
            /* LOCATION_OPTION: */ else -> {
                dialog.dismiss()
                fragment as LocationSettingsDialogFragment
                // Uri.fromParts builds package: followed by this app's package name, which the
                // details settings screen needs in order to open this app's page.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.requireContext().packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(intent)
            }
        }
    }
}
