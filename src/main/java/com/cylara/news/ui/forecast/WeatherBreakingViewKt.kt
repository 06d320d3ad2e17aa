/*
 * Wraps a breaking-news article in a rounded, tappable card that shows it through LeadNewsItemView
 * in breaking mode and reports taps along with the hosting Activity.
 */
package com.cylara.news.ui.forecast

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cylara.news.extension.findActivity
import com.cylara.news.model.Article
import com.cylara.news.ui.compose.BasicCard

@Composable
fun BreakingNewsCard(
    breakingContent: Article, onClick: (Activity?) -> Unit
) {
    val context = LocalContext.current
    // The Activity is looked up during composition and may be null. The caller's onClick receives
    // it as is.
    val activity = context.findActivity()

    BasicCard(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
            }
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = {
                onClick(activity)
            })
    ) {
        LeadNewsItemView(
            newsItem = breakingContent, isBreakingNews = true
        )
    }
}
