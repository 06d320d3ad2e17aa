package com.cylara.identity

import com.cylara.identity.datetime.Instant
import com.cylara.identity.model.FlowCompletionStatus
import com.cylara.identity.network.responses.ProfileModel

/**
 * Stores session credentials, profile and flow state.
 */
interface SharedSettingsHelper {
    /**
     * Writes the access token, refresh token and user id together.
     */
    fun saveCredentials(accessToken: String, refreshToken: String?, userId: String)
    var userId: String?
    /**
     * The user id that was signed in before the last clear, or null.
     */
    val previousUserId: String?
    fun saveProfile(profile: ProfileModel)
    val refreshToken: String?
    fun isSignedIn(): Boolean
    val accessToken: String?
    var scopes: List<String>
    var deviceId: String?
    /**
     * Separate from isSignedIn, which reports sign-in, not session validity.
     */
    fun isSessionValid(): Boolean
    fun setFlowStatus(status: FlowCompletionStatus)
    val lastRefreshTime: Instant?
    val expiryTime: Instant?
    fun setListFor(key: String, values: List<String>)
    /** The opt-in ids stored under the hidden opt-ins list (setListFor("hidden_opt_ins", ...)); the opt-in lists leave them out. */
    fun getHiddenOptIns(): List<String>
    fun clear()
    var accountIds: List<String>
    val profile: ProfileModel?
    fun setPendingFlowStatus(status: FlowCompletionStatus)
    var sessionId: String

    /**
     * Empty companion that other code can extend.
     */
    companion object
}
