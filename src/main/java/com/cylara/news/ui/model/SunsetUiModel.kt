/*
 * Holds the content of a sunset notice screen and doubles as its click handler. Its layout is the
 * sunset activity layout. A click either opens sunsetUrl in an outside app or, when the notice can
 * be dismissed, closes the hosting SunsetActivity. hashCode and toString are written out by hand
 * and leave id out. Because the data-class equals still compares id, models that are equal always
 * hash equally.
 */
package com.cylara.news.ui.model

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.cylara.news.SunsetActivity
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber

@StabilityInferred(parameters = 0)
data class SunsetUiModel(
    val id: String?,
    val headLine: String?,
    val description: String?,
    val buttonText: String?,
    val dismissibleRoadblock: Boolean,
    val sunsetUrl: String? = null,
    val backgroundImage: String?,
    val stationLogo: String?
) : ListItemModel, View.OnClickListener {
    override fun getLayoutResId(): Int = R.layout.activity_sunset

    override fun onRecycle() = Unit

    /**
     * Branches only on dismissibleRoadblock. A dismissible notice does nothing unless the view's
     * context is a SunsetActivity. Any exception thrown here is caught and logged instead of
     * crashing the click, for example when no app can handle the VIEW intent.
     */
    override fun onClick(view: View) {
        try {
            if (!dismissibleRoadblock) {
                // load sunset webpage
                val defaultBrowserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(sunsetUrl))
                view.context.startActivity(defaultBrowserIntent)
            } else if (view.context is SunsetActivity) {
                (view.context as SunsetActivity).finish()
            }
        } catch (e: Exception) {
            Timber.e(e, "Error opening the Sunset url")
        }
    }

    // dismissibleRoadblock is hashed and printed after the string fields
    override fun hashCode(): Int {
        // Uses 31-based folding, and a null string adds 0. For example, with every string null and
        // dismissibleRoadblock false, the result is 0 until the last step, which adds
        // false.hashCode(), 1237 on the JVM.
        var result = headLine?.hashCode() ?: 0
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (buttonText?.hashCode() ?: 0)
        result = result * 31 + (sunsetUrl?.hashCode() ?: 0)
        result = result * 31 + (backgroundImage?.hashCode() ?: 0)
        result = result * 31 + (stationLogo?.hashCode() ?: 0)
        result = result * 31 + dismissibleRoadblock.hashCode()
        return result
    }

    override fun toString(): String =
        "SunsetUiModel(headLine=$headLine, description=$description, buttonText=$buttonText, " +
            "sunsetUrl=$sunsetUrl, backgroundImage=$backgroundImage, stationLogo=$stationLogo, " +
            "dismissibleRoadblock=$dismissibleRoadblock)"
}
