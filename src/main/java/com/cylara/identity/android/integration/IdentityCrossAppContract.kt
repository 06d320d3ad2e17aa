/*
 * Hands a login outcome to another app. sendResult puts a CrossAppResult under a fixed extra key
 * in a VIEW intent for the cross-app-result URI, limits delivery to the target package, starts it,
 * then finishes the calling activity.
 */
package com.cylara.identity.android.integration

import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import androidx.fragment.app.FragmentActivity

import kotlinx.parcelize.Parcelize

public object IdentityCrossAppContract {
    private const val EXTRA_RESULT_APP_DATA = "EXTRA-RESULT-APP-DATA"

    @Parcelize
    internal data class CrossAppMessage(val packageName: String, val appName: String) : Parcelable

    /**
     * Sealed and parcelable, so the receiver reads the extra as either a Success with a token or
     * the Failure singleton.
     */
    public sealed class CrossAppResult : Parcelable {
        @Parcelize
        public data class Success(val token: String) : CrossAppResult()
        @Parcelize
        public object Failure : CrossAppResult()

        companion object
    }

    fun sendResult(activity: FragmentActivity, result: CrossAppResult, targetApplicationPackage: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("nbc://cross-app-result")).apply {
            putExtra(EXTRA_RESULT_APP_DATA, result)

            // Bring an existing instance of the target activity to the front of its task.
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // Restrict delivery of the intent to the target application.
            setPackage(targetApplicationPackage)
        }

        activity.startActivity(intent)
        // Finishing after the launch removes this activity from its back stack.
        activity.finish()
    }
}
