package com.cylara.news.ui.compose

import androidx.compose.ui.unit.dp

/** The gaps between the cards of Compose lists. */
object Paddings {
    /**
     * This one value is shared, so every list that uses it keeps the same spacing.
     */
    val Small = 8.dp
}
