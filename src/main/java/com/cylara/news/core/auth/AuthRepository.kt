package com.cylara.news.core.auth

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.StateFlow

interface AuthRepository {

    /**
     * Current login state; collectors get the latest value right away.
     */
    fun isLoggedIn(): StateFlow<Boolean>

    fun initialize()

    /**
     * Authentication
     */
    /**
     * Null while signed out.
     */
    fun getAccessToken(): String?

    /**
     * The signed-in profile's customer id; null while signed out or when the profile has none.
     */
    fun getCustomerId(): String?

    suspend fun signIn(context: Context)

    /**
     * The signed-in mParticle user's id, as a string.
     */
    suspend fun getMParticleId(): String

    /**
     * Refreshes the session and returns the access token it leaves, or null when there is none.
     */
    suspend fun refreshSession(): String?

    suspend fun signInWithToken(token: String)

    suspend fun clearSession()

    /**
     * Returns a Boolean so the caller can tell whether the intent was handled as an auth result.
     */
    fun handleAuthResult(activity: FragmentActivity, mainIntent: Intent?): Boolean

}
