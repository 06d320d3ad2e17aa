package com.cylara.news

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Base of the app's activities. The window is drawn edge to edge, and the view from getRootView is
 * padded by the system bar and cutout insets, so subclasses only say which view holds their
 * content. New intents go to handleNewIntent.
 */
abstract class NbcActivity : AppCompatActivity() {

    /**
     * The view that takes the inset padding. It is read in onPostCreate, after the content view is
     * set (binding delegates set it when ON_CREATE is dispatched, right after onCreate returns);
     * null means no padding is applied.
     */
    abstract fun getRootView(): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        // Subclasses that request window features do so before calling super, so the decor view
        // that this installs comes after them.
        enableEdgeToEdge()
        // Edge to edge is turned on before super.onCreate.
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Read here rather than in onCreate, because subclasses' content views exist only by now.
        getRootView()?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
                val bars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
                // This replaces any padding the root had from its layout.
                view.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
                // The padding already keeps the content clear of the bars, so the views below do
                // not apply the same insets again.
                WindowInsetsCompat.CONSUMED
            }
            // Asks for a new inset pass so the listener also runs when insets were dispatched
            // before it was set.
            ViewCompat.requestApplyInsets(root)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Every new intent reaches handleNewIntent after the framework's own handling.
        handleNewIntent(intent)
    }

    /**
     * Called for every intent delivered to a running activity. By default the intent replaces the
     * activity's own, so later reads of `intent` see it; overrides that keep that behaviour set it
     * themselves.
     */
    open fun handleNewIntent(intent: Intent) {
        // Without this, getIntent keeps returning the intent the activity was started with.
        setIntent(intent)
    }
}
