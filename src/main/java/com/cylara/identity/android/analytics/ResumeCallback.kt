package com.cylara.identity.android.analytics

/**
 * Resumes the caller that waits for an mParticle identity request to finish, whether it succeeded
 * or failed.
 */
fun interface ResumeCallback {
    /**
     * Called on success, on the final failure, or when mParticle is absent.
     */
    fun onResume()
}
