/*
 * Declares how network feed data becomes list rows: single posts become Article cards, feed items
 * and whole data lists become rows, breaking data becomes articles, and an opened article expands
 * back into its list. Default arguments let callers pass only the data, with the other parameters
 * falling back to empty strings or null.
 */
package com.cylara.news.news.ui.model.mapper

import com.cylara.news.model.Article
import com.cylara.news.network.model.Data
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Post
import com.cylara.news.ui.model.ListItemModel

interface IArticleMapper {

    fun mapPost(
        post: Post,
        nextPostChannelType: String? = "",
        nextPostSlug: String? = ""
    ) : Article?

    fun mapFeedItem(
        item: NewsFeedItem,
        titlePrefix: String? = "",
        meta: Meta? = null,
        itemId: String? = "",
        dataList: Header? = null
    ) : ArrayList<ListItemModel>

    /**
     * In ArticleMapper the result depends on lists mapped earlier through mapFeedItem on the same
     * instance, so an article mapped from no list comes back alone.
     */
    fun mapArticle(article: Article) : ArrayList<ListItemModel>

    fun mapDataList(
        data: Data<NewsFeedItem>,
        previousCollectionSlug: String? = "",
        dataListId: String? = "",
        dataList: Header? = null
    ) : ArrayList<ListItemModel>

    fun mapDataToArticles(
        data: Data<NewsFeedItem>
    ) : ArrayList<ListItemModel>

    /**
     * mapDataList with the feed's title and endpoint as the collection slug and list id; a feed
     * without data maps to no rows.
     */
    fun mapDataWithDefaults(
        data: Data<NewsFeedItem>?,
        title: String?,
        endpoint: String
    ) : ArrayList<ListItemModel>
}
