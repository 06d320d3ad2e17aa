/*
 * Runs one deferred UI action on target, chosen by kind. Each branch casts target to the type its
 * kind expects, so pairing a kind with the wrong target throws ClassCastException only when the
 * runnable runs, not when it is built. Kinds 0 to 9 each have their own branch. Any other value,
 * negatives included, reaches the media analytics branch, which reports a position and may post
 * the listener's poll task again.
 */
package com.cylara.news.ui.view

import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import embedded.sdk.ui.core.screens.views.list.ListComponentView
import embedded.sdk.ui.core.screens.fragments.ComponentFragment
import embedded.sdk.ui.core.screens.fragments.ComponentHost
import com.cylara.news.player.listener.AdobeMediaAnalyticsListener
import com.urbanairship.android.layout.util.LayoutUtils
import com.urbanairship.android.layout.widget.PagerAdapter
import com.urbanairship.android.layout.widget.ScoreItemView
import com.urbanairship.iam.adapter.html.HtmlActivity
import com.urbanairship.push.PushManager
import com.weather.pangea.mapbox.camera.MapboxCamera

/**
 * Both properties are fixed at construction, so every run of one instance repeats the same action
 * on the same object.
 */
class ViewActionRunnable
(

        val target: Any,
        val kind: Int


) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as ZoomableImageView).resetZoom()

            }
            1 -> (target as PagerAdapter.ViewHolder).a_4.let {
                ViewCompat.x(it)
            }
            2 -> (target as ScoreItemView).apply {
                val fm = paint.fontMetrics
                // Height of the text from the font metrics
                val textSize = (fm.descent - fm.ascent).toInt()
                // Example: descent 10.0 and ascent -38.0 give a text height of 48, so the minimum
                // height is the larger of 48 and LayoutUtils.j(d, 44). The minimum width copies
                // it.
                minimumHeight = textSize.coerceAtLeast(LayoutUtils.j(d, 44))
                minimumWidth = minimumHeight
                requestLayout()
            }
            3 -> {
                (target as HtmlActivity).H(0L)
            }
            4 -> (target as LinearLayout).performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)

            5 -> { (target as PushManager).i.f(2) }

            6 -> {
                MapboxCamera.a(target as MapboxCamera)
            }
            7 -> {
                (target as ListComponentView).run {
                    // With no adapter nothing runs and readyState keeps its old value.
                    adapter?.let {
                        it.h()
                        readyState = 2
                    }
                } }
            8 -> {
                (target as ComponentHost).run {
                    // model!! throws NullPointerException if the host has no model yet.
                    model!!.controller.pager.select(state().index, true)
                }
            }
            9 -> {
                (target as ComponentFragment).run {
                    binding().controls.pager.select(currentItem().position, true)
                }
            }
            else -> { // report the position, then repeat while playing
                (target as AdobeMediaAnalyticsListener).run {
                    analyticsManager.i0(positionSeconds)
                    // Posting again only while player.T() is true lets polling stop by itself, and
                    // the 1000 ms delay gives one report per second.
                    if (player.T()) {
                        handler.postDelayed(pollTask, 1000L)
                    }
                }
            }
        }


    }

}
