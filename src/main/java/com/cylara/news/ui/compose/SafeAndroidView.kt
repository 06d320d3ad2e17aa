/*
 * Wraps AndroidView so that each view its factory creates gets a DetachListener, which reports the
 * first time the view leaves the window. All other arguments go straight to AndroidView.
 */
package com.cylara.news.ui.compose

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate

@Composable
fun <T : View> SafeAndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit,
    onReset: ((T) -> Unit)? = null,
    onDetach: (View) -> Unit = {},
    onRelease: (T) -> Unit = NoOpUpdate,
) {
    // Created once; the listener runs onDetach when the view leaves the window.
    val factoryWithDetach = remember {
        { context: Context ->
            factory(context)
                .apply {
                    // remember has no keys, so the factory and onDetach from the first composition
                    // are used for every later view creation.
                    addOnAttachStateChangeListener(DetachListener(this, onDetach))
                }
        }
    }

    AndroidView(
        factory = factoryWithDetach,
        modifier = modifier,
        onReset = onReset,
        onRelease = onRelease,
        update = update
    )
}
