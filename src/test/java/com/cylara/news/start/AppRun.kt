package com.cylara.news.start

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.HomeActivity
import com.cylara.stubs.content.ContentServer
import com.cylara.stubs.identity.IdentityServer
import com.veldato.nbcots.nbcwashington.android.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the app the way a launcher does, under Robolectric: the stand-in servers on this machine
 * (the content service on the port the app's base_url setting names, the identity service on the
 * port its local-environment setting names), then HomeActivity with an optional link and extras.
 */
object AppRun {
    /** The port of R.string.base_url, the app's content-service setting. */
    const val CONTENT_PORT = 8080

    fun startContent(data: java.nio.file.Path = ContentServer.defaultData()): ContentServer =
        ContentServer.start(CONTENT_PORT, data)

    fun startIdentity(): IdentityServer = IdentityServer.start(0).also {
        // The debug preferences pick the local identity environment from this setting at start.
        System.setProperty(IDENTITY_PROPERTY, "http://localhost:${it.port()}/")
    }

    fun launch(link: String? = null, extras: Map<String, String> = emptyMap()): ActivityController<HomeActivity> {
        clearStoredConfig()
        val intent = Intent(Intent.ACTION_MAIN).setClassName(
            "com.veldato.nbcots.nbcwashington.android", HomeActivity::class.java.name
        )
        link?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
    }

    /**
     * The app's config store (a DataStore held by a top-level delegate) outlives the app of an earlier
     * test in this JVM; clearing it makes each start a fresh install's.
     */
    @Suppress("UNCHECKED_CAST")
    private fun clearStoredConfig() {
        val store = Class.forName("com.cylara.news.config.ConfigDataStoreKt")
            .getDeclaredMethod("getConfigDataStore", Context::class.java)
            .apply { isAccessible = true }
            .invoke(null, ApplicationProvider.getApplicationContext<Context>()) as DataStore<Preferences>
        runBlocking { store.edit { it.clear() } }
    }

    /**
     * Lets the main looper and the app's background work run until [done] holds or time runs out.
     * Each turn ends as a device's frame does: the Compose views of every window measure and place
     * what changed (they do it when drawn, and Robolectric draws nothing).
     */
    fun waitUntil(timeoutMillis: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            windowViews().flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
            if (done()) return true
            Thread.sleep(25)
        }
        return done()
    }

    /** The root views of the windows shown now: activities', dialogs' and popups'. */
    @Suppress("UNCHECKED_CAST")
    fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The destination HomeActivity's nav host shows now. */
    fun destination(activity: FragmentActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.homeContainer) as? NavHostFragment)
            ?.navController?.currentDestination?.id

    const val IDENTITY_PROPERTY = "identity.base.url"
}
