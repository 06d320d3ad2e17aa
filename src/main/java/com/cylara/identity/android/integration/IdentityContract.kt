/*
 * Wraps the identity activity in the Activity Result API. createIntent puts IdentityArgs under the
 * IDENTITY_ARGS extra, and parseResult reads an IdentityResult back from the returned intent's
 * IDENTITY_RESULT extra.
 */
package com.cylara.identity.android.integration

import com.cylara.identity.android.activity.IdentityActivity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract


class IdentityContract : ActivityResultContract<IdentityArgs, IdentityResult>() {
    override fun createIntent(context: Context, input: IdentityArgs) =
        Intent(context, IdentityActivity::class.java).apply {
            putExtra("IDENTITY_ARGS", input)
        }

    /**
     * The result code is ignored; only the intent's extra decides the outcome.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): IdentityResult {
        return intent?.run {
            // API 33 and newer use the class-typed overload, older versions the generic one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(EXTRA_IDENTITY_RESULT, IdentityResult::class.java)
            } else {
                getParcelableExtra<IdentityResult>(EXTRA_IDENTITY_RESULT)
            }
        } ?: IdentityResult.Unauthenticated
    }

    companion object {
        const val EXTRA_IDENTITY_RESULT = "IDENTITY_RESULT"
    }
}
