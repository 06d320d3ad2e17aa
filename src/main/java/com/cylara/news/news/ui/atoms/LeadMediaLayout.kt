/*
 * Wraps an inflated layout that shows a thumbnail image, a media-type icon, and a branding logo
 * with an overlay. init inflates the layout and looks up the child views. It then feeds the
 * styleable attributes through the same public setters callers use, so XML and code configure the
 * view the same way. Each setter writes straight to its child view and keeps no other state beyond
 * the last logo string.
 */
package com.cylara.news.news.ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.cylara.news.ui.atom.LeadMediaType
import com.cylara.news.ui.view.ThumbnailView
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LeadMediaLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    private val imageThumbnail: ThumbnailView
    private val typeIcon: ImageView
    private val brandingLogoView: ThumbnailView
    private val overlayView: View
    private var brandingLogo: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_lead_media, this)
        imageThumbnail = findViewById(R.id.image)
        typeIcon = findViewById(R.id.typeIcon)
        brandingLogoView = findViewById(R.id.brandingLogo)
        overlayView = findViewById(R.id.overlay)

        context.obtainStyledAttributes(
            attributeSet,
            com.cylara.news.shared.R.styleable.LeadMediaLayout,
            0,
            0
        ).apply {
            // Absent attributes give aspect ratio 0f and null strings, which the setters accept
            // as-is.
            setImageAspectRatio(getFloat(1, 0f))
            setImageUrl(getString(2))
            val mediaTypeValue = getInt(
                3,
                0
            )
            // The stored integer is matched against each LeadMediaType value. Any value with no
            // matching entry shows no icon, because it becomes NONE.
            val mediaType =
                LeadMediaType.entries.firstOrNull { it.value == mediaTypeValue }
                    ?: LeadMediaType.NONE
            setMediaType(mediaType)
            setBrandingLogo(getString(0))

            // Recycled only after every attribute has been read and applied.
            recycle()
        }
    }

    fun setBrandingLogo(logo: String?) {
        brandingLogo = logo
        brandingLogoView.loadImageWithDefaults(brandingLogo)
        // The overlay's visibility always follows the logo's: a null or empty logo hides both, and
        // any non-empty logo shows both.
        brandingLogoView.visibility =
            if (!brandingLogo.isNullOrEmpty()) View.VISIBLE else View.GONE
        overlayView.visibility = if (!brandingLogo.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun setImageAspectRatio(aspectRatio: Float) {
        imageThumbnail.setAspectRatio(aspectRatio)

    }

    fun setImageUrl(url: String?) {
        imageThumbnail.loadImageWithDefaults(url)
    }

    fun setMediaType(mediaType: LeadMediaType) {
        // NONE maps to resource id 0, which the next lines use as the signal to hide the icon.
        @DrawableRes val icon = when (mediaType) {
            LeadMediaType.GALLERY -> R.drawable.ic_gallery_overlay
            LeadMediaType.VIDEO -> R.drawable.lead_video_play_icon
            LeadMediaType.NONE -> 0
        }

        typeIcon.setImageResource(icon)
        typeIcon.isVisible = icon != 0
    }
}
