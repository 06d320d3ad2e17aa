/*
 * Holds one feed card's display data around an optional network Post and renders it into whichever
 * shared card view binding a list adapter hands it. bindContent picks a branch by the binding's
 * runtime type. Each branch passes this article and the adapter's click listener to the shared
 * binding helpers, then sets the widgets particular to that card. The other members derive state
 * from the fields or the wrapped post: duration visibility and text, lead media type,
 * external-link status and a syndicate id. The class also travels between Android components as a
 * Parcelable, so its write and read orders must stay in step field by field.
 */
package com.cylara.news.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.viewbinding.ViewBinding
import click.ArticleClickListener
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.extension.resolveSyndicateId
import com.cylara.news.network.model.Post
import com.cylara.news.shared.databinding.ContentCardLargeBinding
import com.cylara.news.shared.databinding.ContentCardLatestSmallBinding
import com.cylara.news.shared.databinding.ContentCardLiveStreamItemBinding
import com.cylara.news.shared.databinding.ContentCardMediumBinding
import com.cylara.news.shared.databinding.ContentCardSmallBinding
import com.cylara.news.shared.databinding.ContentCardVideoCarouselItemBinding
import com.cylara.news.shared.databinding.ContentCardVideoLargeBinding
import com.cylara.news.shared.databinding.ContentCardVideoLatestBinding
import com.cylara.news.shared.databinding.ContentCardXlargeBinding
import com.cylara.news.shared.databinding.RecommendationVideoCardBinding
import com.cylara.news.shared.databinding.VideoDetailLeadVideoTextBinding
import com.cylara.news.ui.atom.LeadMediaType
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Every constructor parameter is a var except post and inlinePlay, so callers can fill or adjust a
 * card after construction. As a data class, its equals, hashCode, copy and toString cover only
 * these constructor parameters, not contentId or highlightBackground.
 */
data class Article(val post: Post?,
                   var layoutId: Int = -1,
                   var title: String = "",
                   var summary: String = "",
                   var subtitle: String = "",
                   var timeStamp: String = "",
                   var eyebrow: String = "",
                   var thumbnailImage: String = "",
                   var largeImage: String = "",
                   var url: String = "",
                   var id: Int = 0,
                   var type: String = "",
                   var urlParam: String = "",
                   var isDeescalating: Boolean = false,
                   var eyebrowBackground: Int = 0,
                   var eyebrowColor: Int = 0,
                   var isEyeBrowClickable: Boolean = false,
                   var kind: String = "",
                   var leadVideoUri: String = "",
                   var tagUri: String = "",
                   var state: String = "",
                   var size: String = "",
                   var length: Long = 0L,
                   var isLiveStream: Boolean = false,
                   var networkObjectID: String = "",
                   var syndicateId: String = "",
                   var isSponsored: Boolean = false,
                   var sponsorName: String = "",
                   var brandingLogo: String = "",
                   var bylineDisplayNames: List<String> = emptyList(),
                   var publishDateString: String = "",
                   var updatedDateString: String = "",
                   var dartPixelUrl: String = "",
                   var credit: String = "",
                   var caption: String = "",
                   var path: String = "",
                   var tags: String = "",
                   var collections: String = "",
                   var actionName: String = "",
                   var categories: List<String> = emptyList(),
                   var isFirstPost: Boolean = false,
                   var isSaved: Boolean = false,
                   val inlinePlay: Boolean = false) : ListItemModel, Parcelable {
    
    /** An id for cards whose post has no id of its own (carousel cards are keyed by it then). */
    var contentId: Int? = null

    /** A colour resource that highlights the card; 0 for none. */
    var highlightBackground: Int = 0

    // The adapter inflates whatever layoutId holds; the default of -1 is returned unchanged if
    // nothing set it.
    override fun getLayoutResId() = layoutId
    // Nothing is released on recycle, since the article stores no reference to any view.
    override fun onRecycle() {}

    // Hidden for live streams and for a zero length; e.g. isLiveStream false with length 90000
    // gives VISIBLE, and length 0 gives GONE.
    val durationVisibility: Int
        get() = when {
            isLiveStream || length == 0L -> View.GONE
            else -> View.VISIBLE
        }

    // Dispatches on the binding's runtime type; a binding type not listed falls through the when,
    // and nothing is bound. Inside each apply block the binding is the receiver, so bare names
    // such as eyebrow or subtitle resolve to its views first. this@Article is needed to reach the
    // article's own fields or to pass the article itself.
    override fun bindContent(viewbinding: ViewBinding, itemClickListener: NewsFeedAdapter.OnItemClickListener) {
        when (viewbinding) {
            is RecommendationVideoCardBinding -> {
                viewbinding.apply {
                    // Each click target gets its own integer in ArticleClickListener: 0 here for
                    // the whole card, and 1, 2 and 3 further down for the share icon, save button
                    // and bookmark button.
                    container.setOnClickListener(ArticleClickListener(itemClickListener, this@Article, 0))
                    eyebrow.bindClickableLabelDefaults(
                            item = this@Article,
                            listener = itemClickListener
                    )
                    subtitle.bindSubtitle(this@Article)
                    sponsorTimestamp.bindSponsoredTimestamp(this@Article)
                    // These views are nullable in this binding, so each safe call skips a view the
                    // inflated layout lacks.
                    image?.setImageUrl(thumbnailImage)
                    // Only the exact kind strings VIDEO and GALLERY show the overlay; the
                    // comparison is case-sensitive.
                    videoOverlay?.visibility =
                            if (kind == "VIDEO" || kind == "GALLERY") View.VISIBLE else View.GONE
                    headline?.bindTitle(this@Article)
                }
            }

            is ContentCardVideoLargeBinding -> {
                viewbinding.apply {
                    bindArticleCardDefaults(
                            item = this@Article,
                            listener = itemClickListener,
                            container = container,
                            image = image,
                            leadImage = leadImage,
                            eyebrow = eyebrow,
                            headline = headline,
                            timeStamp = timeStamp,
                            size = tagLabel
                    )
                    // The live badge depends only on isLiveStream, independent of kind.
                    liveIndicator.visibility = if (isLiveStream) View.VISIBLE else View.GONE
                }
            }

            is ContentCardVideoCarouselItemBinding -> {
                viewbinding.apply {
                    // The live icon and the overlay are decided separately; e.g. a live stream of
                    // kind VIDEO shows both.
                    liveIcon.visibility = if (isLiveStream) View.VISIBLE else View.GONE
                    videoOverlay.visibility =
                            if (this@Article.kind == "VIDEO" || this@Article.kind == "GALLERY") View.VISIBLE else View.GONE

                    // The whole root view is the click container here, and the duration view is
                    // passed in the size slot.
                    bindArticleCardDefaults(
                            item = this@Article,
                            listener = itemClickListener,
                            container = root,
                            image = image,
                            leadImage = leadImage,
                            eyebrow = eyebrow,
                            headline = headline,
                            timeStamp = timestamp,
                            size = duration
                    )
                }
            }

            is VideoDetailLeadVideoTextBinding -> {
                viewbinding.apply {
                    // No image views are passed, so this lead text block binds only labels. The
                    // eyebrow role goes to primaryTag, with clickability taken from the article's
                    // field.
                    bindArticleCardDefaults(
                            item = this@Article,
                            listener = itemClickListener,
                            container = root,
                            eyebrow = primaryTag,
                            headline = headline,
                            subtitle = subtitle,
                            timeStamp = timeStamp,
                            isEyeBrowClickable = this@Article.isEyeBrowClickable
                    )

                    // Sharing is offered only for kind VIDEO. The listener is attached either way,
                    // but a GONE view receives no taps.
                    shareIcon.visibility =
                            if (this@Article.kind == "VIDEO") View.VISIBLE else View.GONE
                    shareIcon.setOnClickListener(
                            ArticleClickListener(
                                    itemClickListener,
                                    this@Article,
                                    1
                            )
                    )

                    // The icon reflects isSaved as it stands when the card is bound.
                    val bookmarkIcon = if (isSaved) R.drawable.ic_saved else R.drawable.ic_unsaved

                    with(save) {
                        setImageResource(bookmarkIcon)
                        setOnClickListener(
                                ArticleClickListener(
                                        itemClickListener,
                                        this@Article,
                                        2
                                )
                        )
                    }
                }
            }

            is ContentCardLatestSmallBinding -> {
                viewbinding.apply {
                    bindArticleCardDefaults(
                            item = this@Article,
                            listener = itemClickListener,
                            container = container,
                            headline = headline,
                            timeStamp = timeStamp,
                            mediaIcon = mediaIcon,
                            size = tagLabel,
                            isEyeBrowClickable = this@Article.isEyeBrowClickable
                    )

                    // When isFirstPost is true, the notification row is hidden and its switch set
                    // checked. Otherwise the row shows with the switch unchecked, so a visible
                    // switch always starts unchecked.
                    enableNotifContainer.visibility =
                            if (isFirstPost) View.GONE else View.VISIBLE
                    enableNotif.isChecked = isFirstPost
                }
            }

            is ContentCardVideoLatestBinding -> {
                viewbinding.apply {
                    // This card's image view goes in the leadImage slot rather than image.
                    bindArticleCardDefaults(
                        item = this@Article,
                        listener = itemClickListener,
                        container = container,
                        leadImage = image,
                        headline = headline,
                        timeStamp = timestamp,
                        size = tagLabel,
                        isEyeBrowClickable = this@Article.isEyeBrowClickable,
                    )

                    // Same rule as the latest small card; e.g. isFirstPost false shows
                    // enableNotifContainer with enableNotif unchecked.
                    enableNotifContainer.visibility =
                        if (isFirstPost) View.GONE else View.VISIBLE
                    enableNotif.isChecked = isFirstPost
                }
            }

            is ContentCardXlargeBinding -> {
                viewbinding.apply {
                    // bindArticleCard takes every slot explicitly; this card passes null for
                    // subtitle and videoOverlay.
                    bindArticleCard(
                            item = this@Article,
                            listener = itemClickListener,
                            container = container,
                            image = image,
                            leadImage = leadImage,
                            eyebrow = eyebrow,
                            headline = headline,
                            subtitle = null,
                            timeStamp = timeStamp,
                            mediaIcon = mediaIcon,
                            size = tagLabel,
                            videoOverlay = null,
                            isEyeBrowClickable = this@Article.isEyeBrowClickable
                    )

                    // These two calls run after bindArticleCard, so they are the last background
                    // and text colour set on the eyebrow here. The background comes from
                    // eyebrowBackground and the text colour from a fixed resource. With the
                    // default eyebrowBackground of 0, setBackgroundResource clears the background.
                    eyebrow.setBackgroundResource(eyebrowBackground)
                    eyebrow.setTextColor(container.context.getColor(R.color.labelColorOverlay))

                    bookmarkButton.setOnClickListener(
                            ArticleClickListener(
                                    itemClickListener,
                                    this@Article,
                                    3
                            )
                    )
                }
            }

            is ContentCardLargeBinding -> {
                viewbinding.apply {
                    // The large, small and medium cards all pass isEyeBrowClickable as true,
                    // whatever the article's field holds, and differ in the slots they fill. Large
                    // keeps subtitle, mediaIcon and leadImage but no videoOverlay. Small drops
                    // leadImage, subtitle and mediaIcon. Medium drops subtitle and mediaIcon.
                    // Small and medium both supply videoOverlay.
                    bindArticleCard(
                            item = this@Article,
                            listener = itemClickListener,
                            container = container,
                            image = image,
                            leadImage = leadImage,
                            eyebrow = eyebrow,
                            headline = headline,
                            subtitle = subtitle,
                            timeStamp = timeStamp,
                            mediaIcon = mediaIcon,
                            size = tagLabel,
                            videoOverlay = null,
                            isEyeBrowClickable = true
                    )
                }
            }

            is ContentCardSmallBinding -> {
                viewbinding.apply {
                    bindArticleCard(
                            item = this@Article,
                            listener = itemClickListener,
                            container = container,
                            image = image,
                            leadImage = null,
                            eyebrow = eyebrow,
                            headline = headline,
                            subtitle = null,
                            timeStamp = timeStamp,
                            mediaIcon = null,
                            size = tagLabel,
                            videoOverlay = videoOverlay,
                            isEyeBrowClickable = true
                    )
                }
            }

            is ContentCardMediumBinding -> {
                viewbinding.apply {
                    bindArticleCard(
                            item = this@Article,
                            listener = itemClickListener,
                            container = container,
                            image = image,
                            leadImage = leadImage,
                            eyebrow = eyebrow,
                            headline = headline,
                            subtitle = null,
                            timeStamp = timeStamp,
                            mediaIcon = null,
                            size = tagLabel,
                            videoOverlay = videoOverlay,
                            isEyeBrowClickable = true
                    )
                }
            }

            is ContentCardLiveStreamItemBinding -> {
                viewbinding.apply {
                    // The live stream card reuses the generic roles: title takes the headline,
                    // channel the timestamp, duration the eyebrow and viewerCount the subtitle.
                    bindArticleCardDefaults(
                            item = this@Article,
                            listener = itemClickListener,
                            container = root,
                            headline = title,
                            timeStamp = channel,
                            eyebrow = duration,
                            subtitle = viewerCount,
                    )

                    // Only a subtitle exactly equal to LIVE NOW shows the sparkles and the viewer
                    // count. Any other value, including the empty default, hides viewerCount after
                    // the helper has bound it.
                    if (this@Article.subtitle == "LIVE NOW") {
                        sparkles.visibility = View.VISIBLE
                        sparklesText.visibility = View.VISIBLE

                        viewerCount.visibility = View.VISIBLE
                    } else {
                        sparkles.visibility = View.GONE
                        sparklesText.visibility = View.GONE

                        viewerCount.visibility = View.GONE
                    }
                }
            }
        }
    }
    

    // Only POST and CONTEST kinds can report VIDEO, and only when leadVideoUri is non-empty; e.g.
    // kind VIDEO with a lead URI still yields NONE. This reads the article's own field, not
    // post.leadVideo as hasLeadVideo does, so the two can disagree.
    fun getLeadMediaType(): LeadMediaType = when {
        kind == "POST" || kind == "CONTEST" -> when {
            leadVideoUri.isNotEmpty() -> LeadMediaType.VIDEO
            else -> LeadMediaType.NONE
        }
        else -> LeadMediaType.NONE
    }

    /**
     * Determines if the post has a valid lead video based on network model data.
     */
    fun hasLeadVideo(): Boolean {
        // A null post, a null lead video, or a null or empty url all give false.
        val leadVideo = post?.leadVideo
        return leadVideo?.url?.isNotEmpty() == true
    }

    val isExternalLink: Boolean
        get() {
            // Both LINKOUT and POST qualify. E.g. kind LINKOUT with webLinkout true and
            // integratedWebView false gives true. integratedWebView true, a null post or null
            // attributes give false.
            val isLinkOut = kind == "LINKOUT" || kind == "POST"
            if (!isLinkOut) return false

            val isWebLinkOut = post?.attributes?.webLinkout == true
            val isIntegrated = post?.attributes?.integratedWebView == true

            return isWebLinkOut && !isIntegrated
        }

    /**
     * Resolves the effective syndicate ID for this article.
     * If [syndicateId] is empty, falls back to [resolveSyndicateId] derived from [networkObjectID].
     */
    val resolvedSyndicateId: String
        get() = syndicateId.ifEmpty { networkObjectID.resolveSyndicateId() }

    // length is read as milliseconds; e.g. 125000 gives 125 seconds, hence seconds 5 and minutes
    // 2, formatted as 2:05. Minutes wrap at 60, and no hour field is printed.
    val formattedLength: String
        get() {
            val seconds = (length / 1_000) % 60
            val minutes = (length / (1_000 * 60)) % 60
            return "%d:%02d".format(minutes, seconds)
        }


    // The Android Parcelable contract looks for a static CREATOR field, which a companion object
    // of that name provides.
    companion object CREATOR : Parcelable.Creator<Article> {

        // isSaved and inlinePlay are read back from the last two bytes, in that order.
        override fun createFromParcel(parcel: Parcel): Article = Article(
                post = parcel.readParcelable(Post::class.java.classLoader),
                layoutId = parcel.readInt(),
                title = parcel.readString().orEmpty(),
                summary = parcel.readString().orEmpty(),
                subtitle = parcel.readString().orEmpty(),
                timeStamp = parcel.readString().orEmpty(),
                eyebrow = parcel.readString().orEmpty(),
                thumbnailImage = parcel.readString().orEmpty(),
                largeImage = parcel.readString().orEmpty(),
                url = parcel.readString().orEmpty(),
                id = parcel.readInt(),
                type = parcel.readString().orEmpty(),
                urlParam = parcel.readString().orEmpty(),
                isDeescalating = parcel.readByte() != 0.toByte(),
                eyebrowBackground = parcel.readInt(),
                eyebrowColor = parcel.readInt(),
                isEyeBrowClickable = parcel.readByte() != 0.toByte(),
                kind = parcel.readString().orEmpty(),
                leadVideoUri = parcel.readString().orEmpty(),
                tagUri = parcel.readString().orEmpty(),
                state = parcel.readString().orEmpty(),
                size = parcel.readString().orEmpty(),
                length = parcel.readLong(),
                isLiveStream = parcel.readByte() != 0.toByte(),
                networkObjectID = parcel.readString().orEmpty(),
                syndicateId = parcel.readString().orEmpty(),
                isSponsored = parcel.readByte() != 0.toByte(),
                sponsorName = parcel.readString().orEmpty(),
                brandingLogo = parcel.readString().orEmpty(),
                bylineDisplayNames = parcel.createStringArrayList().orEmpty(),
                publishDateString = parcel.readString().orEmpty(),
                updatedDateString = parcel.readString().orEmpty(),
                dartPixelUrl = parcel.readString().orEmpty(),
                credit = parcel.readString().orEmpty(),
                caption = parcel.readString().orEmpty(),
                path = parcel.readString().orEmpty(),
                tags = parcel.readString().orEmpty(),
                collections = parcel.readString().orEmpty(),
                actionName = parcel.readString().orEmpty(),
                categories = parcel.createStringArrayList().orEmpty(),
                isFirstPost = parcel.readByte() != 0.toByte(),
                isSaved = parcel.readByte() != 0.toByte(),
                inlinePlay = parcel.readByte() != 0.toByte()
            )


        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
    }

    // 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Fields are written in constructor order, and createFromParcel reads them back in exactly
    // this sequence. Adding, removing or reordering a write without the matching read shifts every
    // later value. contentId and highlightBackground are not written, so an article rebuilt from a
    // parcel has them back at null and 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The post is written with the caller's flags and read back with Post's class loader; a
        // null post comes back as null.
        dest.writeParcelable(post, flags)
        dest.writeInt(layoutId)
        // These strings are never null when written, but the reader still maps a null back to the
        // empty string with orEmpty.
        dest.writeString(title)
        dest.writeString(summary)
        dest.writeString(subtitle)
        dest.writeString(timeStamp)
        dest.writeString(eyebrow)
        dest.writeString(thumbnailImage)
        dest.writeString(largeImage)
        dest.writeString(url)
        dest.writeInt(id)
        dest.writeString(type)
        dest.writeString(urlParam)
        // Booleans travel as one byte, 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte((if (isDeescalating) 1 else 0).toByte())
        dest.writeInt(eyebrowBackground)
        dest.writeInt(eyebrowColor)
        dest.writeByte((if (isEyeBrowClickable) 1 else 0).toByte())
        dest.writeString(kind)
        dest.writeString(leadVideoUri)
        dest.writeString(tagUri)
        dest.writeString(state)
        dest.writeString(size)
        dest.writeLong(length)
        dest.writeByte((if (isLiveStream) 1 else 0).toByte())
        dest.writeString(networkObjectID)
        dest.writeString(syndicateId)
        dest.writeByte((if (isSponsored) 1 else 0).toByte())
        dest.writeString(sponsorName)
        dest.writeString(brandingLogo)
        // String lists are written with writeStringList and rebuilt with createStringArrayList;
        // orEmpty on read turns a null list into an empty one.
        dest.writeStringList(bylineDisplayNames)
        dest.writeString(publishDateString)
        dest.writeString(updatedDateString)
        dest.writeString(dartPixelUrl)
        dest.writeString(credit)
        dest.writeString(caption)
        dest.writeString(path)
        dest.writeString(tags)
        dest.writeString(collections)
        dest.writeString(actionName)
        dest.writeStringList(categories)
        dest.writeByte((if (isFirstPost) 1 else 0).toByte())
        dest.writeByte((if (isSaved) 1 else 0).toByte())
        dest.writeByte((if (inlinePlay) 1 else 0).toByte())
   }
}
