/*
 * Fields needed to share an item; only url and networkObjectId are required.
 */
package com.cylara.news.player

data class ShareContent(
    val url: String,
    val title: String?,
    val subtitle: String?,
    val largeImage: String?,
    val networkObjectId: String
)
