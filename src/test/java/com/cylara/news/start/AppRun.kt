package com.cylara.news.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.cylara.news.HomeActivity
import com.cylara.stubs.content.ContentServer
import com.cylara.stubs.identity.IdentityServer
import com.veldato.nbcots.nbcwashington.android.R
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
        val intent = Intent(Intent.ACTION_MAIN).setClassName(
            "com.veldato.nbcots.nbcwashington.android", HomeActivity::class.java.name
        )
        link?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
    }

    /** Lets the main looper and the app's background work run until [done] holds or time runs out. */
    fun waitUntil(timeoutMillis: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return done()
    }

    /** The destination HomeActivity's nav host shows now. */
    fun destination(activity: FragmentActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.homeContainer) as? NavHostFragment)
            ?.navController?.currentDestination?.id

    const val IDENTITY_PROPERTY = "identity.base.url"
}
