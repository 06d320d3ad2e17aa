/*
 * Builds the SDK's platform singletons for the Koin module in KoinAndroid, chosen by selector: a
 * device context, an OkHttp engine, and encrypted and plain Settings stores backed by
 * SharedPreferences. Each branch pulls what it needs from the given scope, mostly the Context.
 */
package com.cylara.identity

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.russhwolf.settings.SharedPreferencesSettings
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class KoinSingleDefinitions(private val selector: Int) :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): Any {

        return when (selector) {
            0 -> {
                // The constructor argument is resolved from the scope by type.
                AndroidDeviceContext(scope.get())
            }

            1 -> {
                // Creates an OkHttp engine with default settings.
                OkHttp.create()
            }

            // MasterKey keeps its key in the Android Keystore. Key names are encrypted with
            // AES256-SIV, which is deterministic, so the same key name always maps to the same
            // stored name. Values are encrypted with AES256-GCM.
            2 -> {
                val context = scope.get<Context>()
                // Use AndroidX Security library for encrypted SharedPreferences
                val masterKey = MasterKey.Builder(scope.get<Context>())
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
                val encryptedPrefs = EncryptedSharedPreferences.create(
                    context,
                    "IDM_SDK_SETTINGS_ENCRYPTED_V4",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
                SharedPreferencesSettings(encryptedPrefs)
            }

            else -> {
                // Any selector other than 0 to 2 gives the plain, unencrypted store.
                val context = scope.get<Context>()
                SharedPreferencesSettings.Factory(context).create("IDM_SDK_SETTINGS_V4")
            }
        }
    }

}
