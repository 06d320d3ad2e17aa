@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.cylara.identity

import co.touchlab.kermit.Logger
import com.cylara.identity.datasource.DefaultOAuthDataSource
import com.cylara.identity.datasource.DefaultTokenDataSource
import com.cylara.identity.datetime.Clock
import com.cylara.identity.datetime.Instant
import com.cylara.identity.model.FlowCompletionStatus
import com.cylara.identity.network.parser.encodeJson
import com.cylara.identity.network.parser.parseJsonOrNull
import com.cylara.identity.network.responses.ProfileModel
import com.russhwolf.settings.Settings
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * SharedSettingsHelper over the two settings stores set up in KoinSingleDefinitions: credentials,
 * user id and profile go to the encrypted store, device-level values (device id, flow status, brand
 * logo list) to the plain one. clear() empties the session part of both stores and keeps the
 * device id.
 */
internal class SharedSettingsHelperImpl(
    private val encryptedSettings: Settings,
    private val unencryptedSettings: Settings,
    private val logger: Logger,
) : SharedSettingsHelper {

    /**
     * Both data sources write to the encrypted store, and clear() removes the tokens and the PKCE
     * verifier through them.
     */
    private val tokens = DefaultTokenDataSource(encryptedSettings, logger)
    private val oAuthDataSource = DefaultOAuthDataSource(encryptedSettings)

    override fun saveCredentials(accessToken: String, refreshToken: String?, userId: String) {
        tokens.setValue(KEY_ACCESS_TOKEN, accessToken)
        // A null or empty refresh token deletes the old one, so a later refresh cannot reuse an
        // earlier session's token.
        if (refreshToken.isNullOrEmpty()) {
            tokens.removeValue(KEY_REFRESH_TOKEN)
        } else {
            tokens.setValue(KEY_REFRESH_TOKEN, refreshToken)
        }
        tokens.setValue(KEY_USER_ID, userId)
        // Epoch milliseconds in the plain store; clear() removes it there as well.
        unencryptedSettings.putLong(KEY_LAST_REFRESH_TIME, kotlin.time.Clock.System.now().toEpochMilliseconds())
    }

    override var userId: String?
        get() = tokens.getValue(KEY_USER_ID)
        set(value) = setOrRemove(KEY_USER_ID, value)

    /**
     * Written only by clear(), and nothing shown removes it, so it outlives later sign-ins.
     */
    override val previousUserId: String?
        get() = tokens.getValue(KEY_PREVIOUS_USER_ID)

    override fun saveProfile(profile: ProfileModel) {
        tokens.setValue(KEY_PROFILE, encodeJson(ProfileModel.serializer(), profile, true))
    }

    /**
     * A stored profile that no longer decodes reads as null.
     */
    override val profile: ProfileModel?
        get() = tokens.getValue(KEY_PROFILE)?.parseJsonOrNull<ProfileModel>()

    override val refreshToken: String?
        get() = tokens.getValue(KEY_REFRESH_TOKEN)

    override val accessToken: String?
        get() = tokens.getValue(KEY_ACCESS_TOKEN)

    /**
     * Only the presence of an access token counts; an expired token still reads as signed in until
     * clear().
     */
    override fun isSignedIn(): Boolean = !accessToken.isNullOrEmpty()

    /**
     * Signed in, and the access token has not passed its expiry; a token without a readable expiry
     * counts as valid.
     */
    override fun isSessionValid(): Boolean {
        if (!isSignedIn()) return false
        val expiry = expiryTime ?: return true
        // Strict comparison: at the exact expiry instant the session is already invalid.
        return Clock.now() < expiry
    }

    override var scopes: List<String>
        get() = getList(encryptedSettings, KEY_SCOPES)
        set(value) = putList(encryptedSettings, KEY_SCOPES, value)

    override var deviceId: String?
        get() = unencryptedSettings.getStringOrNull(KEY_DEVICE_ID)
        set(value) {
            // The device id is not in clear()'s key lists, so it survives sign-out.
            if (value == null) unencryptedSettings.remove(KEY_DEVICE_ID)
            else unencryptedSettings.putString(KEY_DEVICE_ID, value)
        }

    /**
     * Empty and absent mean the same thing: setting an empty string removes the key, and a missing
     * key reads as empty.
     */
    override var sessionId: String
        get() = tokens.getValue(KEY_SESSION_ID).orEmpty()
        set(value) = setOrRemove(KEY_SESSION_ID, value.ifEmpty { null })

    override fun setFlowStatus(status: FlowCompletionStatus) {
        unencryptedSettings.putString(KEY_FLOW_STATUS, status.name)
    }

    override fun setPendingFlowStatus(status: FlowCompletionStatus) {
        unencryptedSettings.putString(KEY_PENDING_FLOW_STATUS, status.name)
    }

    override val lastRefreshTime: Instant?
        get() = unencryptedSettings.getLongOrNull(KEY_LAST_REFRESH_TIME)?.let(::instantOf)

    /**
     * Read from the "exp" claim of the access token when it is a JWT; null otherwise.
     */
    override val expiryTime: Instant?
        get() = accessToken?.let(::jwtExpirySeconds)?.let { instantOf(it * 1000) }

    override fun setListFor(key: String, values: List<String>) {
        putList(encryptedSettings, KEY_LIST_PREFIX + key, values)
    }

    /**
     * Uses the same prefix as setListFor, so this reads what setListFor("hidden_opt_ins", …)
     * stored.
     */
    override fun getHiddenOptIns(): List<String> = getList(encryptedSettings, KEY_LIST_PREFIX + "hidden_opt_ins")

    /**
     * Kept in the plain store and not in clear()'s lists, so account ids survive sign-out.
     */
    override var accountIds: List<String>
        get() = getList(unencryptedSettings, KEY_ACCOUNT_IDS)
        set(value) = putList(unencryptedSettings, KEY_ACCOUNT_IDS, value)

    /**
     * Signs the user out locally: tokens, user id, profile, scopes, session id, flow status and the
     * stored PKCE verifier go; the user id is kept as previousUserId.
     */
    override fun clear() {
        // Must run before the removals below, which delete the user id it copies.
        userId?.let { tokens.setValue(KEY_PREVIOUS_USER_ID, it) }
        listOf(
            KEY_ACCESS_TOKEN, KEY_REFRESH_TOKEN, KEY_USER_ID, KEY_PROFILE, KEY_SCOPES, KEY_SESSION_ID,
        ).forEach(tokens::removeValue)
        // Device id and account ids are left untouched in the plain store.
        listOf(KEY_LAST_REFRESH_TIME, KEY_FLOW_STATUS, KEY_PENDING_FLOW_STATUS)
            .forEach(unencryptedSettings::remove)
        oAuthDataSource.clear()
    }

    private fun setOrRemove(key: String, value: String?) {
        if (value == null) tokens.removeValue(key) else tokens.setValue(key, value)
    }

    /**
     * Absent or undecodable JSON reads as an empty list, never null.
     */
    private fun getList(settings: Settings, key: String): List<String> =
        settings.getStringOrNull(key)?.parseJsonOrNull<List<String>>() ?: emptyList()

    private fun putList(settings: Settings, key: String, values: List<String>) {
        settings.putString(key, encodeJson(ListSerializer(String.serializer()), values, false))
    }

    /**
     * expiryTime passes exp × 1000 here, e.g. an exp of 1000 seconds becomes 1000000 ms.
     */
    private fun instantOf(epochMillis: Long): Instant =
        Instant(kotlin.time.Instant.fromEpochMilliseconds(epochMillis))

    /**
     * An exp written as a JSON string, or with a fraction, gives null, and isSessionValid then
     * treats the token as valid.
     */
    private fun jwtExpirySeconds(token: String): Long? = jwtClaims(token)?.get("exp")?.toString()?.toLongOrNull()

    private companion object {
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_USER_ID = "user_id"
        const val KEY_PREVIOUS_USER_ID = "previous_user_id"
        const val KEY_PROFILE = "profile"
        const val KEY_SCOPES = "scopes"
        const val KEY_SESSION_ID = "session_id"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_FLOW_STATUS = "flow_status"
        const val KEY_PENDING_FLOW_STATUS = "pending_flow_status"
        const val KEY_LAST_REFRESH_TIME = "last_refresh_time"
        const val KEY_ACCOUNT_IDS = "account_ids"
        const val KEY_LIST_PREFIX = "list_"
    }
}

/** A JWT's claims (its payload as JSON), or null where [token] is not one. */
@OptIn(ExperimentalEncodingApi::class)
internal fun jwtClaims(token: String): kotlinx.serialization.json.JsonObject? = runCatching {
    // A JWT has exactly three dot-separated parts, and the payload is the middle one; any other
    // shape reads as null.
    val payload = token.split('.').takeIf { it.size == 3 }?.get(1) ?: return null
    // ABSENT_OPTIONAL accepts payloads with or without padding; a decode failure is caught by
    // runCatching and gives null.
    Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL).decode(payload).decodeToString()
        .parseJsonOrNull<kotlinx.serialization.json.JsonObject>()
}.getOrNull()
