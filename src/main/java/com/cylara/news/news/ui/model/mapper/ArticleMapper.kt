package com.cylara.news.news.ui.model.mapper

import android.content.Context
import com.cylara.news.model.Article
import com.cylara.news.network.model.Advertisement
import com.cylara.news.network.model.Breaking
import com.cylara.news.network.model.Broadcast
import com.cylara.news.network.model.BreakingType
import com.cylara.news.network.model.Data
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.Linkout
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Section
import com.cylara.news.network.model.VerticalVideoSection
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.VideoSection
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.model.VerticalVideoCarouselViewModel
import com.cylara.news.ui.model.VideoCarousel
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Missing attributes count as false, so a non-gallery post without attributes is treated as an
 * article.
 */
fun isArticlePost(post: Post): Boolean =
    post !is Gallery && post.attributes?.webLinkout != true && post.attributes?.integratedWebView != true

/**
 * Maps feed items to the cards the feed lists show: posts, videos and galleries become [Article]
 * cards (the first of a list large, videos as video cards, the rest medium), headers become
 * [SectionHeader]s, modules their posts under their name, video carousels a [VideoCarousel] row and
 * advertisements an [Ads] slot. Items without a card are left out.
 * It keeps the articles of each list it mapped (one mapper serves the app), so that an article
 * opened from a list expands into that list's articles for the detail sheet to page through.
 */
class ArticleMapper(private val context: Context) : IArticleMapper {

    /** The articles mapped per list id, in list order; the list mapped last comes last. */
    private val lists = LinkedHashMap<String, ArrayList<Article>>()

    override fun mapPost(post: Post, nextPostChannelType: String?, nextPostSlug: String?): Article? {
        val title = post.title ?: return null
        val video = post as? Video
        return Article(
            post = post,
            layoutId = if (video != null) R.layout.content_card_video_large else R.layout.content_card_medium,
            title = title,
            summary = post.summary.orEmpty(),
            subtitle = post.subtitle.orEmpty(),
            timeStamp = post.publishedDate?.string.orEmpty(),
            eyebrow = post.eyebrow?.label.orEmpty(),
            thumbnailImage = post.featuredImage?.small.orEmpty(),
            largeImage = post.featuredImage?.large.orEmpty(),
            url = post.url.orEmpty(),
            id = post.id ?: 0,
            urlParam = post.urlParams.orEmpty(),
            kind = when (post) {
                is Video -> "VIDEO"
                is Gallery -> "GALLERY"
                is Linkout -> "LINKOUT"
                else -> post.kind?.name ?: "ARTICLE"
            },
            tagUri = post.eyebrow?.uri.orEmpty(),
            // A label that links to its section shows in the link colour; the plain label background
            // lets the card (or the dialog's image) show through.
            eyebrowColor = if (post.eyebrow?.uri.isNullOrEmpty()) R.color.labelColorPrimary else R.color.labelColorLink,
            eyebrowBackground = R.color.transparent,
            length = video?.length ?: 0L,
            isLiveStream = video?.liveStream == true,
            networkObjectID = post.networkObjectID.orEmpty(),
            syndicateId = post.syndicateID.orEmpty(),
            publishDateString = post.publishedDate?.date.orEmpty(),
            updatedDateString = post.updatedDate?.date.orEmpty(),
            path = post.path.orEmpty(),
            tags = post.tags.orEmpty().joinToString(","),
            collections = post.collections.orEmpty().joinToString(","),
            categories = post.categories.orEmpty(),
            // The story's state (e.g. WAR_TOP for the top story shown in its own dialog).
            state = post.attributes?.state?.name.orEmpty()
        )
    }

    override fun mapFeedItem(
        item: NewsFeedItem,
        titlePrefix: String?,
        meta: Meta?,
        itemId: String?,
        dataList: Header?
    ): ArrayList<ListItemModel> {
        val rows: ArrayList<ListItemModel> = when (item) {
            is Post -> ArrayList(listOfNotNull(mapPost(item)))
            is Header -> ArrayList(listOfNotNull(item.title?.let { SectionHeader(R.layout.section_header, it, item.uri.orEmpty(), item.url.orEmpty()) }))
            // A video carousel module: its videos side by side in one row, under the module's name.
            is VideoSection -> ArrayList<ListItemModel>().apply {
                item.name?.let { add(SectionHeader(R.layout.section_header, it, item.uri.orEmpty())) }
                val videos = item.items.orEmpty().mapNotNull { post ->
                    mapPost(post)?.apply { layoutId = R.layout.content_card_video_carousel_item }
                }
                if (videos.isNotEmpty()) add(VideoCarousel(ArrayList<Any>(videos)))
            }
            // The vertical videos: one carousel row of their cards, which opens the vertical player.
            is VerticalVideoSection -> arrayListOf(VerticalVideoCarouselViewModel(context, item).apply {
                posts = item.items.orEmpty().filterIsInstance<Video>()
            })
            is Section -> ArrayList<ListItemModel>().apply {
                item.name?.let { add(SectionHeader(R.layout.section_header, it, item.uri.orEmpty())) }
                item.items.orEmpty().forEach { post -> mapPost(post)?.let(::add) }
            }
            // An ad's place in the feed, targeted at the feed's page: the slot the screen fills with an ad.
            is Advertisement -> arrayListOf(Ads().apply { setPath(meta?.path) })
            else -> arrayListOf()
        }
        keep(itemId.orEmpty(), rows.filterIsInstance<Article>())
        return rows
    }

    /** A list mapped again (a refresh or its next page) replaces its articles by id and adds the new ones. */
    private fun keep(listId: String, articles: List<Article>) = synchronized(lists) {
        if (articles.isEmpty()) return@synchronized
        val list = lists.remove(listId) ?: arrayListOf()
        articles.forEach { article ->
            val index = list.indexOfFirst { it.id == article.id }
            if (index >= 0) list[index] = article else list.add(article)
        }
        lists[listId] = list
    }

    /**
     * The articles of the list this article was last mapped in, with the article itself in its
     * place; links that leave the app are left out. An article from no list stands alone.
     */
    override fun mapArticle(article: Article): ArrayList<ListItemModel> = synchronized(lists) {
        val list = lists.values.lastOrNull { list -> list.any { it.id == article.id } }
            ?: return@synchronized arrayListOf(article)
        ArrayList(list.map { if (it.id == article.id) article else it }.filter { it === article || !it.isExternalLink })
    }

    override fun mapDataList(
        data: Data<NewsFeedItem>,
        previousCollectionSlug: String?,
        dataListId: String?,
        dataList: Header?
    ): ArrayList<ListItemModel> = ArrayList<ListItemModel>().apply {
        data.items.forEach { addAll(mapFeedItem(it, "", data.meta, dataListId, dataList)) }
        (firstOrNull { it is Article } as? Article)?.takeIf { it.kind != "VIDEO" }?.apply {
            layoutId = R.layout.content_card_large
            isFirstPost = true
        }
    }

    /**
     * The breaking feed's items become the articles of the in-app messages; other items map as in
     * any feed.
     */
    override fun mapDataToArticles(data: Data<NewsFeedItem>): ArrayList<ListItemModel> =
        ArrayList(data.items.flatMap { item ->
            when (item) {
                is Breaking -> listOfNotNull(mapBreaking(item))
                is Broadcast -> listOfNotNull(mapBroadcast(item))
                else -> mapFeedItem(item, "", data.meta)
            }
        }.filterIsInstance<Article>())

    private fun mapBreaking(item: Breaking): Article? {
        val title = item.title ?: return null
        return Article(
            post = null,
            title = title,
            id = item.id ?: 0,
            url = item.link.orEmpty(),
            tagUri = item.uri.orEmpty(),
            kind = (item.kind ?: Kind.BREAKING_ARTICLE).name,
            type = (item.type ?: BreakingType.BREAKING).name,
            eyebrowColor = R.color.labelColorPrimary,
            eyebrowBackground = R.color.transparent
        )
    }

    /**
     * A live broadcast becomes the live card of the in-app messages; with inline play its live
     * video plays in the card.
     */
    private fun mapBroadcast(item: Broadcast): Article? {
        val title = item.title ?: return null
        return Article(
            post = null,
            title = title,
            id = item.id ?: 0,
            url = item.link.orEmpty(),
            tagUri = item.uri.orEmpty(),
            thumbnailImage = item.image.orEmpty(),
            kind = Kind.BROADCAST.name,
            isLiveStream = true,
            eyebrowColor = R.color.labelColorPrimary,
            eyebrowBackground = R.color.transparent,
            inlinePlay = item.attributes?.inlinePlay == true
        )
    }

    override fun mapDataWithDefaults(
        data: Data<NewsFeedItem>?,
        title: String?,
        endpoint: String
    ): ArrayList<ListItemModel> = data?.let { mapDataList(it, title, endpoint) } ?: arrayListOf()
}
