package com.cylara.news.start

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import com.cylara.identity.getKoin
import com.cylara.identity.koinApplication
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.news.HomeActivity
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.stubs.Traffic
import com.cylara.stubs.content.ContentServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.urbanairship.UAirship
import com.urbanairship.UrbanAirshipProvider
import com.cylara.stubs.identity.IdentityServer
import com.veldato.nbcots.nbcwashington.android.R
import java.util.concurrent.Executors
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

    /**
     * The server runs on a fixed port; the caller closes it.
     */
    fun startContent(data: java.nio.file.Path = ContentServer.defaultData()): ContentServer =
        ContentServer.start(CONTENT_PORT, data)

    /** A copy of the served data, which a test changes for its own run. */
    fun copyOfData(): java.nio.file.Path = java.nio.file.Files.createTempDirectory("content").also {
        // Changes go to a fresh temp directory; the default data stays as it is.
        ContentServer.defaultData().toFile().copyRecursively(it.toFile())
    }

    /** The port of the sign-in SDK's local environment, where its e-mail check and services are. */
    const val IDENTITY_PORT = 3030

    /**
     * The property is set after the server starts, from the port it reports; stopIdentity clears
     * it.
     */
    fun startIdentity(): IdentityServer = IdentityServer.start(IDENTITY_PORT).also {
        // The debug preferences pick the local identity environment from this setting at start.
        System.setProperty(IDENTITY_PROPERTY, "http://localhost:${it.port()}/")
    }

    /** The content stand-in, and onboarding done: the app of a user who has opened it before. */
    fun startReturning(data: java.nio.file.Path = ContentServer.defaultData()): ContentServer = startContent(data).also {
        // Onboarding is marked done before launch, so the start goes home.
        DevSharedPreferenceStorage(ApplicationProvider.getApplicationContext()).setOnboardingCompleted()
    }

    /** The identity stand-in holding the account [EMAIL]/[PASSWORD]. */
    fun startIdentityWithAccount(): IdentityServer = startIdentity().also { it.addAccount(EMAIL, PASSWORD, "Ann", "Lee") }

    fun stopIdentity(identity: IdentityServer) {
        // The server closes first, then the property is cleared, so a later start does not point
        // at the closed port.
        identity.close()
        System.clearProperty(IDENTITY_PROPERTY)
    }

    /** The sign-in SDK's graph outlives the app of a test in this JVM; the next app starts its own. */
    fun closeSignInSdk() {
        // close() then null, so nothing in this JVM keeps the closed graph.
        koinApplication?.close()
        koinApplication = null
    }

    /** Signs [email] in through the sign-in SDK's e-mail login, as its login screen does. */
    fun signIn(email: String = EMAIL, password: String = PASSWORD) = runBlocking {
        // This blocks the calling thread until login returns.
        getKoin().get<EmailAuthCoordinator>().login(email, password, EventParams.DEFAULT, arrayListOf())
    }

    /** The account page's web view on the Account tab of [activity], once it has loaded a page. */
    fun accountPage(activity: android.app.Activity): WebView? {
        var page: WebView? = null
        // waitWithClock gives up after 30 s. The takeIf below then returns null rather than a page
        // that never loaded.
        waitWithClock {
            // waitWithClock lays out the Compose views each turn, so the lazy list has composed its items.
            page = views(activity.window.decorView).filterIsInstance<WebView>().firstOrNull()
            page?.url != null
        }
        return page?.takeIf { it.url != null }
    }

    /** A link tapped on [page]: the page's web view client decides where it goes. */
    fun follow(page: WebView, link: String) {
        // A main-frame GET with a gesture, no redirect and no headers, as a tap on a link sends.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // The client's answer is not used; what it does during the call is what the test sees.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request)
    }

    /**
     * Starts HomeActivity as the launcher or a link does, Airship flying as the process's start-up provider
     * has it; the test's app has started with no stored config.
     */
    fun launch(link: String? = null, extras: Map<String, String> = emptyMap()): ActivityController<HomeActivity> {
        // Airship is flying before the activity is built, as it is on a device.
        startAirship()
        val intent = Intent(Intent.ACTION_MAIN).setClassName(
            "com.veldato.nbcots.nbcwashington.android", HomeActivity::class.java.name
        )
        // A link turns the start into ACTION_VIEW carrying the link as data.
        link?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
    }

    /**
     * Airship as Android's start-up provider takes it off with the process (Robolectric creates a
     * provider only when something resolves it). Airship flies once per JVM, so the channel tags an
     * earlier test left are cleared, as a fresh install's channel has none.
     */
    fun startAirship(context: Context = ApplicationProvider.getApplicationContext()) {
        // The authority must match the provider's manifest entry, package name plus
        // ".urbanairship.provider".
        Robolectric.setupContentProvider(UrbanAirshipProvider::class.java, "${context.packageName}.urbanairship.provider")
        UAirship.shared().channel.editTags().clear().apply()
    }

    /**
     * The app's config store (a DataStore held by a top-level delegate) outlives the app of an earlier
     * test in this JVM; clearing it makes each start a fresh install's.
     */
    @Suppress("UNCHECKED_CAST")
    fun clearStoredConfig(context: Context = ApplicationProvider.getApplicationContext()) {
        // The store's getter is reached by reflection on the file class of the top-level delegate.
        // Renaming or moving the property breaks this lookup.
        val store = Class.forName("com.cylara.news.config.ConfigDataStoreKt")
            .getDeclaredMethod("getConfigDataStore", Context::class.java)
            .apply { isAccessible = true }
            .invoke(null, context) as DataStore<Preferences>
        // runBlocking returns once the cleared preferences are written.
        runBlocking { store.edit { it.clear() } }
    }

    /**
     * Lets the main looper and the app's background work run until [done] holds or time runs out.
     * Each turn ends as a device's frame does: the Compose views of every window measure and place
     * what changed (they do it when drawn, and Robolectric draws nothing).
     */
    fun waitUntil(timeoutMillis: Long = 15_000, done: () -> Boolean): Boolean {
        // The timeout runs on wall time. idle() runs only tasks due now and leaves the looper's
        // clock where it is.
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Without this, Compose changes are never measured, and node queries see stale layout.
            windowViews().flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
            if (done()) return true
            // The sleep gives background threads time to post their results.
            Thread.sleep(25)
        }
        // After the timeout, done is checked one last time.
        return done()
    }

    /**
     * Lets the app finish what it has in flight before its test ends: the main looper runs until the
     * stand-in servers have had no open request for [quietMillis]. A later answer would reach the
     * main thread while the next test's app is being set up.
     */
    fun settle(quietMillis: Long = 750) {
        // check throws if the servers still have open requests after 30 s.
        check(waitUntil(30_000) { Traffic.SERVERS.quietFor(quietMillis) }) { "the app still loads after 30 s" }
    }

    /** As [waitUntil], with the clock moving on, so that delays, frames and animations run. */
    fun waitWithClock(timeoutMillis: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            // Each turn moves the looper clock 50 ms, so 30 s of wall time covers far more clock
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            windowViews().flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** The root views of the windows shown now: activities', dialogs' and popups'. */
    @Suppress("UNCHECKED_CAST")
    fun windowViews(): List<View> {
        // Reflection reads WindowManagerGlobal's private window list.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // toList copies it, so windows opened later do not change the result.
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    /** The Compose nodes shown now in every window: the activity's, then its dialogs' and popups' (the top one last). */
    fun composeNodes(): List<SemanticsNode> = windowViews().flatMap { composeRoots(it) }
        .filter { (it as View).isShown }
        .flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** [node] and the nodes under it. */
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }

    /** What [node] shows and says: its texts and content descriptions. */
    fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * This search stops at a Compose root and does not look inside it.
     */
    fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Selects the bottom tab titled [title] on home, as a tap on it does. */
    fun selectTab(activity: FragmentActivity, title: String) {
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // first throws if no tab has that exact title. Setting selectedItemId runs the selection
        // listener as a tap does.
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == title }.itemId
    }

    /** The destination HomeActivity's nav host shows now. */
    fun destination(activity: FragmentActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.homeContainer) as? NavHostFragment)
            ?.navController?.currentDestination?.id

    /**
     * A daemon thread does not keep the JVM alive. Calls run one at a time, in order.
     */
    private val io = Executors.newSingleThreadExecutor { Thread(it, "test-io").apply { isDaemon = true } }

    /** Room refuses the main thread, so a test reads and writes rows as the app does, off it. */
    fun <T> onIo(block: () -> T): T = io.submit(block).get()

    /** The fragments under [manager], nested ones included. */
    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown views from [view] down, [view] first. */
    fun views(view: View): List<View> = when {
        // A hidden view is skipped together with everything under it.
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /** Taps the clickable view that shows [text] under [root], as a finger on the text does. */
    fun tap(root: View, text: String): Boolean {
        // first throws if no shown TextView has exactly this text. The method returns false when
        // no ancestor is clickable.
        var view: View? = views(root).first { it is TextView && it.text?.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        return view?.performClick() == true
    }

    /**
     * This reads unmerged nodes, so each text appears once, at the node that holds it.
     */
    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::nodeTexts)

    /** The texts on the screen under [root]: the views' and the Compose nodes'. */
    fun texts(root: View): List<String> = views(root).flatMap { view ->
        when (view) {
            is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
            is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            else -> emptyList()
        }
    }

    /**
     * These are the account startIdentityWithAccount creates and signIn uses by default.
     */
    const val EMAIL = "ann@example.test"
    const val PASSWORD = "correct-horse"
    const val IDENTITY_PROPERTY = "identity.base.url"
}
