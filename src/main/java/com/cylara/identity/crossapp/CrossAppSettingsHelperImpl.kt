package com.cylara.identity.crossapp

import com.cylara.identity.SharedSettingsHelper
import com.russhwolf.settings.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * CrossAppSettingsHelper over a Settings store: save() records this app's signed-in profile for
 * sibling apps to read (as JSON under CROSS_APP_OWN_PROFILE), refresh() caches the sibling apps'
 * profiles (under CROSS_APP_SIBLING_PROFILES), clearAll() drops both.
 */
internal class CrossAppSettingsHelperImpl(
    private val settings: Settings,
    private val sharedSettingsHelper: SharedSettingsHelper,
    private val crossAppDataSource: CrossAppDataSource,
    private val coroutineScope: CoroutineScope,
    private val appPackage: String,
) : CrossAppSettingsHelper {

    override fun refresh() {
        // Asynchronous: refresh() returns before the cache is rewritten, and each run replaces the
        // whole sibling list.
        coroutineScope.launch {
            val profiles = crossAppDataSource.fetchCredentials()
            settings.putString(KEY_SIBLING_PROFILES, JsonArray(profiles.map { it.toJson() }).toString())
        }
    }

    /**
     * A signed-out user or a profile without e-mail removes the own record instead.
     */
    override fun save() {
        val profile = sharedSettingsHelper.profile
        val email = profile?.email
        if (!sharedSettingsHelper.isSignedIn() || email.isNullOrEmpty()) {
            settings.remove(KEY_OWN_PROFILE)
            return
        }
        // Missing parts are skipped and a blank result becomes null, e.g. ("A", null) gives "A",
        // and (null, null) gives null.
        val name = listOfNotNull(profile.firstName, profile.lastName).joinToString(" ").ifBlank { null }
        // authDatetime is epoch milliseconds from the device clock.
        val own = CrossAuthProfile(appPackage, email, name, System.currentTimeMillis())
        settings.putString(KEY_OWN_PROFILE, own.toJson().toString())
    }

    override fun clearAll() {
        settings.remove(KEY_OWN_PROFILE)
        settings.remove(KEY_SIBLING_PROFILES)
    }

    /**
     * A null name is stored as JSON null.
     */
    private fun CrossAuthProfile.toJson() = JsonObject(
        mapOf(
            "appPackage" to JsonPrimitive(appPackage),
            "email" to JsonPrimitive(email),
            "name" to JsonPrimitive(name),
            "authDatetime" to JsonPrimitive(authDatetime),
        )
    )

    private companion object {
        const val KEY_OWN_PROFILE = "CROSS_APP_OWN_PROFILE"
        const val KEY_SIBLING_PROFILES = "CROSS_APP_SIBLING_PROFILES"
    }
}
