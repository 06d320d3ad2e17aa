package com.cylara.news.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.navigation.NavigationBarView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start command (see README): boots NbcNews and HomeActivity under Robolectric with the
 * stand-in servers running, optionally with a link (-Dstart.link=...) and intent extras
 * (-Dstart.extras=key=value,key=value), waits for the screen to settle, prints the texts on it and
 * saves a PNG of it (-Dstart.png=..., default app/target/start.png). It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // use closes both servers, content first, even when a step throws.
        AppRun.startIdentity().use {
            AppRun.startContent().use {
                // "a=1,b=2" gives {a=1, b=2}. Entries without '=' are dropped, and "k=x=y" gives k
                // to "x=y".
                val extras = System.getProperty("start.extras").orEmpty().split(',').filter { it.contains('=') }
                    .associate { it.substringBefore('=') to it.substringAfter('=') }
                val controller = AppRun.launch(System.getProperty("start.link"), extras)
                val activity = controller.get()
                val waitMillis = System.getProperty("start.wait", "8000").toLong()
                // done is never true, so this always waits the full time, 8000 ms by default.
                AppRun.waitUntil(waitMillis) { false }
                val root = activity.window.decorView
                // With no destination, android.R.id.empty stands in, and "empty" is printed.
                println("screen: " + activity.resources.getResourceEntryName(AppRun.destination(activity) ?: android.R.id.empty))
                texts(root).forEach { println("  $it") }
                // A relative path resolves against the working directory.
                val file = File(System.getProperty("start.png", "target/start.png"))
                // createBitmap rejects a zero size, so each side is at least 1 pixel.
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("saved ${file.absolutePath}")
            }
        }
    }

    /**
     * The nav bar is matched before ViewGroup, so its tabs are listed from its menu and its
     * children are not walked.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is NavigationBarView -> (0 until view.menu.size()).map { "[tab] " + view.menu.getItem(it).title }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
