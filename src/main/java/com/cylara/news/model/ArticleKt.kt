package com.cylara.news.model

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.LocaleManagerCompat
import androidx.core.os.ConfigurationCompat
import android.content.res.Configuration
import androidx.core.os.LocaleListCompat
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.shared.databinding.VideoDetailLeadVideoTextBinding
import com.cylara.news.ui.view.ThumbnailView
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Despite the name, this shows the formatted length, and the article's durationVisibility decides
 * if it is visible.
 */
fun TextView.bindTitle(item: Article) {
    text = item.formattedLength
    visibility = item.durationVisibility
}

fun TextView.bindSubtitle(item: Article) {
    text = item.title
    visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE
}

fun ImageView.bindIcon(item: Article) {
    // Link-out items hide the icon; an icon resource is still set either way.
    visibility = if (item.kind.equals("LINKOUT")) View.GONE else View.VISIBLE
    setImageResource(
        if (item.kind.equals("VIDEO")) {
            R.drawable.ic_video
        } else if (item.kind.equals("GALLERY")) {
            R.drawable.ic_gallery
        } else {
            // Items that are not VIDEO or GALLERY but have a lead video get the article-with-video
            // icon.
            if (item.leadVideoUri.isNotEmpty()) {
                R.drawable.ic_article_video
            } else {
                R.drawable.ic_article
            }
        }
    )
}


fun TextView.bindClickableLabel(
    item: Article,
    listener: NewsFeedAdapter.OnItemClickListener? = null,
    clickable: Boolean = true
) {
    // The listener is set first, even when the label is not clickable, as setting it makes the
    // view clickable. A label tap goes to onItemSelected, the handler that opens the item's tag or
    // section.
    setOnClickListener { listener?.onItemSelected(item) }
    // The label is clickable only when there is a tag link, the item is not a
    // breaking-with-eyebrow or sponsored item, and the caller allows clicks.
    isClickable = item.tagUri.isNotEmpty() && item.state != "BREAKING_WITH_EYEBROW"
            && item.isSponsored.not() && clickable
    // An all-digit eyebrow is read as a string resource id, so a resource can be shown; any other
    // text is shown as it stands.
    text = item.eyebrow.takeIf { TextUtils.isDigitsOnly(it) }?.let {
        try {
            var localizedContext: Context = context
            val resId = it.toInt()
            // Apply the per-app locale on versions without native support for it
            val appLocales: LocaleListCompat = LocaleManagerCompat.getApplicationLocales(localizedContext)
            // On API 32 and below, the app's chosen locales are applied by hand through a
            // configuration context so the resource is looked up in that language.
            if (Build.VERSION.SDK_INT <= 32 && !appLocales.isEmpty) {
                val configuration = Configuration(localizedContext.resources.configuration)
                ConfigurationCompat.setLocales(configuration, appLocales)
                localizedContext = localizedContext.createConfigurationContext(configuration)
            }
            localizedContext.getString(resId)
        } catch (_: Throwable) {
            it
        }
    } ?: item.eyebrow
    // Visibility depends on the raw eyebrow, not the resolved text; de-escalating items hide it.
    visibility = if (item.eyebrow.isNotEmpty() && !item.isDeescalating) View.VISIBLE else View.GONE
    setTextColor(context.getColor(item.eyebrowColor))
}

/**
 * bindClickableLabel with its defaults: no listener unless one is given, clickable when the item
 * allows it.
 */
fun TextView.bindClickableLabelDefaults(
    item: Article,
    listener: NewsFeedAdapter.OnItemClickListener? = null
) = bindClickableLabel(item, listener)

fun TextView.bindDate(item: Article) {
    text = item.summary
    visibility = if (item.summary.isNotEmpty()) View.VISIBLE else View.GONE
}

fun TextView.bindSponsoredTimestamp(item: Article) {
    // Sponsored items with a sponsor name show the sponsored text in place of the time stamp.
    text = if (item.isSponsored && item.sponsorName.isNotEmpty()) {
        context.resources.getString(R.string.sponsored_timeStamp, item.sponsorName)
    } else {
        item.timeStamp
    }
    // Visibility follows timeStamp even when the sponsored text is shown, so an empty time stamp
    // hides the sponsored line.
    visibility = if (item.timeStamp.isNotEmpty()) View.VISIBLE else View.GONE
}


fun bindVideoDetail(
    binding: VideoDetailLeadVideoTextBinding,
    article: Article,
    itemClickListener: NewsFeedAdapter.OnItemClickListener
) {

    // Article Tag
    binding.primaryTag.bindClickableLabel(article, itemClickListener)

    // Headline
    binding.headline.bindSubtitle(article)

    // Subtitle
    binding.subtitle.bindDate(article)

    // TimeStamp
    binding.timeStamp.bindSponsoredTimestamp(article)

    // Share Icon (onItemAction is the listeners' share handler)
    binding.shareIcon.apply {
        setOnClickListener { itemClickListener.onItemAction(article) }
        visibility = if (article.kind.equals("VIDEO")) View.VISIBLE else View.GONE
    }

    // Save Icon (onItemVisible is the handler that saves the item)
    binding.save.apply {
        setOnClickListener { itemClickListener.onItemVisible(article) }
        setImageResource(
            if (article.isSaved) {
                R.drawable.ic_saved
            } else {
                R.drawable.ic_unsaved
            }
        )
    }
}


/**
 * Every view is optional, so one binder serves card layouts that lack some of them; each non-null
 * view is bound. A container tap goes to onItemBookmark, the listeners' article-tap handler.
 */
fun bindArticleCard(
    item: Article,
    listener: NewsFeedAdapter.OnItemClickListener,
    container: View?,
    image: ThumbnailView? = null,
    leadImage: ThumbnailView? = null,
    eyebrow: TextView? = null,
    headline: TextView?,
    subtitle: TextView? = null,
    timeStamp: TextView? = null,
    mediaIcon: ImageView? = null,
    size: TextView? = null,
    videoOverlay: ImageView? = null,
    isEyeBrowClickable: Boolean = true,
) {
    container?.setOnClickListener { listener.onItemBookmark(item) }
    image?.setImageUrl(item.dartPixelUrl)
    leadImage?.setImageUrl(item.thumbnailImage)
    eyebrow?.bindClickableLabel(item, listener, isEyeBrowClickable)
    headline?.bindSubtitle(item)
    subtitle?.bindDate(item)
    timeStamp?.bindSponsoredTimestamp(item)
    // mediaIcon and videoOverlay get the same kind-based icon.
    mediaIcon?.bindIcon(item)
    size?.bindTitle(item)
    videoOverlay?.bindIcon(item)
}

/**
 * bindArticleCard with every view optional, for cards that pass only the views they have.
 */
fun bindArticleCardDefaults(
    item: Article,
    listener: NewsFeedAdapter.OnItemClickListener,
    container: View?,
    image: ThumbnailView? = null,
    leadImage: ThumbnailView? = null,
    eyebrow: TextView? = null,
    headline: TextView? = null,
    subtitle: TextView? = null,
    timeStamp: TextView? = null,
    mediaIcon: ImageView? = null,
    size: TextView? = null,
    videoOverlay: ImageView? = null,
    isEyeBrowClickable: Boolean = true,
) = bindArticleCard(
    item, listener, container, image, leadImage, eyebrow, headline, subtitle, timeStamp,
    mediaIcon, size, videoOverlay, isEyeBrowClickable
)
