/*
 * Builds the view binding for the war-top dialog layout by looking up child views by ID in a fixed
 * order. Required views are checked one at a time in nested ifs, and id always records the view
 * being checked. A failure therefore names the first missing view. The close button and station
 * logo may be null and are passed through as they are. The fragment reaches this binder through
 * its shared instance.
 */
package com.cylara.news.news

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView
import com.cylara.news.home.databinding.FragmentWarTopDialogBinding
import com.cylara.news.ui.view.ThumbnailView
import com.veldato.nbcots.nbcwashington.android.R

internal class WarTopDialogBinder : (View) -> FragmentWarTopDialogBinding {

    override fun invoke(view: View): FragmentWarTopDialogBinding {
        // Required views throw with the missing ID; optional ones may be null
        ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_root)
        val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.description)
        // id is updated before each required lookup, so the throw below reports whichever lookup
        // returned null first. For example, if summary is missing, id is still R.id.summary when
        // the nesting falls through.
        var id = R.id.headline
        val headline = ViewBindings.findChildViewById<TextView>(view, R.id.headline)
        if (headline != null) {
            // The station logo is optional: it is looked up only after headline is found, and a
            // null result is kept.
            val ivStationlogo = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_stationlogo)
            id = R.id.primaryTag
            val primaryTag = ViewBindings.findChildViewById<TextView>(view, R.id.primaryTag)
            if (primaryTag != null) {
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.scrollIcon)
                ViewBindings.findChildViewById<TextView>(view, R.id.scrollToSkip)
                id = R.id.seeFullStory
                val seeFullStory = ViewBindings.findChildViewById<Button>(view, R.id.seeFullStory)
                if (seeFullStory != null) {
                    id = R.id.summary
                    val summary = ViewBindings.findChildViewById<TextView>(view, R.id.summary)
                    if (summary != null) {
                        id = R.id.thumbnail
                        val thumbnail = ViewBindings.findChildViewById<ThumbnailView>(view, R.id.thumbnail)
                        if (thumbnail != null) {
                            id = R.id.timeStamp
                            val timeStamp = ViewBindings.findChildViewById<TextView>(view, R.id.timeStamp)
                            if (timeStamp != null) {
                                id = R.id.warTop
                                val warTop = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.warTop)
                                if (warTop != null) {
                                    // This point is reached only when all seven required views
                                    // were found.
                                    return FragmentWarTopDialogBinding(
                                        view,
                                        close,
                                        headline,
                                        ivStationlogo,
                                        view,
                                        primaryTag,
                                        seeFullStory,
                                        summary,
                                        thumbnail,
                                        timeStamp,
                                        warTop,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric ID into its package:type/entry name for the
        // exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * One shared instance is enough because invoke keeps no state between calls.
         */
        val instance = WarTopDialogBinder()

    }
}
