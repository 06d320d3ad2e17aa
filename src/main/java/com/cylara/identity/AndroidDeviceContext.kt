/*
 * Answers device queries from Android: orientation comes from the context's configuration, and
 * display size comes from the system resources.
 */
package com.cylara.identity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

@InternalIdentityApi
class AndroidDeviceContext(private val context: Context) : DeviceContext {

    override fun getOrientation(): Orientation {
        // Any other value, such as undefined, maps to None.
        return when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> Orientation.Portrait
            Configuration.ORIENTATION_LANDSCAPE -> Orientation.Landscape
            else -> Orientation.None
        }
    }

    override fun getDisplaySize(): Pair<Int, Int> {
        // Uses the system-wide display metrics rather than the context's, in pixels, with width
        // first.
        val displayMetrics = Resources.getSystem().displayMetrics
        return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }
}
