package com.cylara.news

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.cylara.news.auth.FakeAndroidKeyStore
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.start.AppRun
import com.cylara.stubs.device.MParticleIdentity
import com.mparticle.MParticle
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app as the tests start it (robolectric.properties): NbcNews, on a machine whose Android
 * keystore Robolectric lacks, so an in-memory one stands in for the sign-in SDK's storage; and,
 * as Android does before Application.onCreate, the manifest's content providers are created
 * (highest initOrder first), which Robolectric leaves out. Like a fresh process, each test's app opens
 * its own database (the previous test's app left its instance in a static) and makes its own video
 * player (the previous one, also left in a static, plays on a thread Robolectric ended with its
 * test, so it never gets ready), and starts its own mParticle (the previous one, also left in a static,
 * keeps the previous app's context and files). mParticle's identity
 * service can't be had here: its stand-in gives the started SDK a user, as the service would.
 */
class TestNbcNews : NbcNews() {
    override fun onCreate() {
        // Installed before super.onCreate, so the sign-in SDK's storage finds a keystore when it
        // opens.
        FakeAndroidKeyStore.install()
        // The private static field is reached by reflection. Once it is null, the next getInstance
        // opens a database for this app.
        NbcRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        com.cylara.news.player.repository.VideoProcessorRepository.exoPlayer = null
        MParticle.setInstance(null)
        // Highest initOrder first, all before super.onCreate, as Android orders them. A manifest
        // with no providers yields an empty list.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(android.content.ContentProvider::class.java)).create(it) }
        // A fresh install has no stored config; the store outlives the previous test's app in this JVM.
        AppRun.clearStoredConfig(this)
        // The device is online: its active network has the internet capability, which Robolectric's lacks
        // and which the image loader's network fetcher checks before it loads an image.
        val connectivity = getSystemService(ConnectivityManager::class.java)
        // Set before super.onCreate, so the network seen at start-up already has the internet
        // capability.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        super.onCreate()
        // Runs after super.onCreate, once the app has started mParticle.
        MParticleIdentity.identify()
        rescheduleComposeDispatch()
    }

    /**
     * The test's windows close with its app, as with a process that ends: work the test left running
     * (a feed's late answer, a push handled) then lays out none of their views while the next test's
     * app is being created, before its activity thread exists.
     */
    override fun onTerminate() {
        // WindowManagerGlobal is a hidden class, reached by reflection. The true argument removes
        // each view at once.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val remove = global.getMethod("removeView", View::class.java, Boolean::class.javaPrimitiveType)
        AppRun.windowViews().forEach { remove.invoke(instance, it, true) }
        super.onTerminate()
    }

    /**
     * Compose runs its main-thread coroutines (recompositions, snapshot notices, frames) through one
     * dispatcher per JVM. When a test ends with work pending on it, Robolectric drops the handler message
     * and the frame callback it had posted, while the dispatcher still counts them as posted and never
     * posts again: later tests' screens would not recompose. Post them anew, as a fresh process would have
     * them posted.
     */
    private fun rescheduleComposeDispatch() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val flags = listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")
            .map { AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true } }
        // Cleared flags tell the dispatcher that nothing is posted, so its next dispatch posts
        // again.
        flags.forEach { it.setBoolean(main, false) }
        // An empty task, dispatched only so the dispatcher posts its handler message and frame
        // callback.
        main.dispatch(EmptyCoroutineContext, Runnable {})
    }
}
