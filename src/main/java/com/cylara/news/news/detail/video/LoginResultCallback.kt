/*
 * Receives the login activity's result and, only for Authenticated, runs the fragment's
 * handleLoginResult on an IO coroutine in its view lifecycle scope; Unauthenticated and Error
 * results do nothing.
 */
package com.cylara.news.news.detail.video

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.cylara.identity.android.integration.IdentityResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginResultCallback(
    private val fragment: VideoDetailFragment
) : ActivityResultCallback<IdentityResult> {

    override fun onActivityResult(result: IdentityResult) {
        when (result) {
            is IdentityResult.Authenticated -> {
                // The view lifecycle scope cancels this work once the fragment's view is
                // destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.handleLoginResult()
                }
            }

            is IdentityResult.Unauthenticated, is IdentityResult.Error -> {
            }
        }
    }
}
