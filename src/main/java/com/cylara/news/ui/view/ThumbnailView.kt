package com.cylara.news.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import coil3.dispose
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target

/**
 * Image view for article thumbnails, logos and tracking pixels, loaded from a url. An aspect ratio
 * above 0 makes the height follow the measured width (height = width / ratio).
 */
class ThumbnailView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    private var aspectRatio: Float = 0f

    /**
     * 0 or less turns the ratio off, so the view measures as a plain image view.
     */
    fun setAspectRatio(ratio: Float) {
        if (aspectRatio != ratio) {
            aspectRatio = ratio
            requestLayout()
        }
    }

    fun setImageUrl(url: String?) {
        loadImageWithDefaults(url)
    }

    /**
     * A null or empty url cancels a load still in flight and clears the image instead of loading;
     * otherwise the load is queued on the context's image loader with this view as its target.
     */
    fun loadImageWithDefaults(url: String?) {
        if (url.isNullOrEmpty()) {
            dispose()
            setImageDrawable(null)
            return
        }
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .build()
        )
    }

    /**
     * Sets [scaleType], then loads [url] like [loadImageWithDefaults]; [crossfade] fades the loaded
     * image in.
     */
    fun loadImage(url: String?, scaleType: ImageView.ScaleType, crossfade: Boolean = true) {
        this.scaleType = scaleType
        if (url.isNullOrEmpty()) {
            dispose()
            setImageDrawable(null)
            return
        }
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .crossfade(crossfade)
                .target(this)
                .build()
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio > 0f) {
            val width = measuredWidth
            setMeasuredDimension(width, (width / aspectRatio).toInt())
        }
    }
}
