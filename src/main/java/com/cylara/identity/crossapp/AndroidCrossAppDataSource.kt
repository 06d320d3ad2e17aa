package com.cylara.identity.crossapp

import android.content.Context
import android.net.Uri
import com.cylara.identity.IdentityMobileConfig
import com.cylara.identity.ensureIdentitySdkStarted
import com.cylara.identity.ext.appName
import com.cylara.identity.ext.readCrossAuthProfiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads sessions from sibling apps through their ContentProviders.
 *
 * Sibling packages are taken from [IdentityMobileConfig] (excluding this app) on the first fetch.
 * After every fetch only the packages that answered successfully are kept and queried next time.
 *
 * All sibling queries run in parallel. A package whose query fails is skipped.
 */
internal class AndroidCrossAppDataSource(private val context: Context) : CrossAppDataSource {

    /** Packages that returned a successful ContentProvider response. Null until the first fetch. */
    private var cachedPackages: ArrayList<String>? = null

    override suspend fun fetchCredentials(): List<CrossAuthProfile> = withContext(Dispatchers.IO) {
        // Once set, even to an empty list, the cache replaces the config lookup, so a fetch where
        // none answered means later fetches query no package.
        val packages = cachedPackages ?: run {
            ensureIdentitySdkStarted()
            val dynamic =
                IdentityMobileConfig.footerLinks.value.map { it.androidPackageName }
            dynamic.filter { it != context.applicationContext.packageName }
        }
        val results = packages.map { pkg ->
            async {
                // A failing package yields a failed Result instead of cancelling the others;
                // results stay in package order, which the index filter below relies on.
                runCatching {
                    val cursor = context.contentResolver.query(
                        Uri.parse("content://$pkg.provider/session"),
                        null,
                        null,
                        null,
                        null,
                    )
                    cursor.readCrossAuthProfiles()
                }
            }
        }.map { it.await() }

        // Only cache packages that responded successfully
        cachedPackages = ArrayList(packages.filterIndexed { i, _ -> results[i].isSuccess })

        // Sorting newest first before distinctBy keeps, for each email, the profile with the
        // latest authDatetime.
        results
            .flatMap { it.getOrNull() ?: emptyList() }
            .sortedByDescending { it.authDatetime }
            .distinctBy { it.email }
    }

    /**
     * Reaches only packages cached by the last fetch; before any fetch nothing is deleted.
     */
    override suspend fun logout(sessionKey: String?) {
        sessionKey ?: return
        withContext(Dispatchers.IO) {
            (cachedPackages ?: emptyList()).forEach { pkg ->
                launch {
                    runCatching {
                        context.contentResolver.delete(
                            Uri.parse("content://$pkg.provider/session/${sessionKey.hashCode()}"),
                            "appName=?",
                            arrayOf(context.appName),
                        )
                    }
                }
            }
        }
    }

    override fun needsRefresh(): Boolean = cachedPackages?.isNotEmpty() ?: true
}
