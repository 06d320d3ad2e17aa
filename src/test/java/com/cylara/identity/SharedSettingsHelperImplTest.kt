/*
 * Checks that SharedSettingsHelperImpl keeps its data in two preference files, so a fresh instance
 * over the same files reads it back. It also checks that clear removes the sign-in but not every
 * value. TokenRepositoryImpl is built over the helper with an OAuth API that throws on any call,
 * so its refreshToken results come from stored data alone.
 */
package com.cylara.identity

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.touchlab.kermit.Logger
import com.cylara.identity.network.api.NetworkResult
import com.cylara.identity.network.api.OAuthAPI
import com.cylara.identity.network.api.model.OAuthRequestOverrides
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.responses.OAuthResultToken
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.repository.impl.TokenRepositoryImpl
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedSettingsHelperImplTest {

    /**
     * Any network call is a test failure: a valid stored token must be handed out as is.
     */
    private object NoNetworkOAuthApi : OAuthAPI {
        /**
         * error throws IllegalStateException, so any network call fails the test.
         */
        override suspend fun authorize(clientId: String, scope: String, codeChallenge: String, overrides: OAuthRequestOverrides): NetworkResult<String, BaseIdentityException> = error("no network")
        override suspend fun refreshAccessToken(code: String, overrides: OAuthRequestOverrides): NetworkResult<OAuthResultToken, BaseIdentityException> = error("no network")
        override suspend fun revokeOauthToken(token: String, overrides: OAuthRequestOverrides): NetworkResult<Unit, BaseIdentityException> = error("no network")
        override suspend fun validateToken(clientId: String, code: String, codeVerifier: String): NetworkResult<OAuthResultToken, BaseIdentityException> = error("no network")
    }

    /**
     * The Robolectric application context that backs both preference files.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    // Plain preferences stand in for the encrypted file: Robolectric has no Android keystore.
    private fun newHelper() = SharedSettingsHelperImpl(
        SharedPreferencesSettings.Factory(context).create("IDM_SDK_SETTINGS_ENCRYPTED_V4"),
        SharedPreferencesSettings.Factory(context).create("IDM_SDK_SETTINGS_V4"),
        Logger,
    )

    @Test
    fun credentialsAndProfileSurviveANewInstanceAndClearRemovesThem() = runBlocking {
        // birthYear is set too, so the equality check below covers more than the ids.
        val profile = ProfileModel(userId = "u-1", email = "a@example.test", firstName = "Ann", birthYear = 1990)
        newHelper().apply {
            saveCredentials("access-1", "refresh-1", "u-1")
            saveProfile(profile)
            deviceId = "device-1"
        }

        // A new instance over the same files: what it reads was stored, not kept in memory.
        val reread = newHelper()
        assertTrue(reread.isSignedIn())
        assertTrue(reread.isSessionValid())
        assertEquals("access-1", reread.accessToken)
        assertEquals("refresh-1", reread.refreshToken)
        assertEquals("u-1", reread.userId)
        assertEquals(profile, reread.profile)
        // With a valid session the stored access token comes back without a refresh call.
        assertEquals("access-1", TokenRepositoryImpl(reread, NoNetworkOAuthApi).refreshToken())

        reread.clear()

        val afterSignOut = newHelper()
        assertFalse(afterSignOut.isSignedIn())
        assertNull(afterSignOut.accessToken)
        assertNull(afterSignOut.refreshToken)
        assertNull(afterSignOut.userId)
        assertNull(afterSignOut.profile)
        // Signed out, refreshToken returns null, still without a network call.
        assertNull(TokenRepositoryImpl(afterSignOut, NoNetworkOAuthApi).refreshToken())
        // clear keeps the last user id as previousUserId.
        assertEquals("u-1", afterSignOut.previousUserId)
        // The device id also survives clear.
        assertEquals("device-1", afterSignOut.deviceId)
    }
}
