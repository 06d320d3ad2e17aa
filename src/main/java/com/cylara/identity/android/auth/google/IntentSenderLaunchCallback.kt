/*
 * Launches an IntentSender through an activity result launcher. It takes the sender from a
 * PendingIntent or from a BeginSignInResult's pending intent, depending on resultKind.
 */
package com.cylara.identity.android.auth.google

import android.app.PendingIntent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult

internal class IntentSenderLaunchCallback<T : Any>(
    private val launcher: ActivityResultLauncher<IntentSenderRequest>,
    private val resultKind: Int,
) : (T) -> Unit {

    override fun invoke(value: T) {
        // resultKind 0 casts the value to PendingIntent, and any other number casts it to
        // BeginSignInResult. A value of the other type throws ClassCastException at the cast.
        when (resultKind) {
            0 -> {

                val pendingIntent = value as PendingIntent

                val intentSenderRequest = IntentSenderRequest.Builder(pendingIntent.intentSender).build()

                launcher.launch(intentSenderRequest)
            }

            else -> {

                val beginSignInResult = value as BeginSignInResult

                val intentSenderRequest =
                    IntentSenderRequest.Builder(beginSignInResult.pendingIntent.intentSender).build()

                launcher.launch(intentSenderRequest)
            }
        }
    }
}
