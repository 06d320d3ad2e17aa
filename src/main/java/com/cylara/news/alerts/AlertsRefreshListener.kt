package com.cylara.news.alerts

import androidx.activity.result.ActivityResultCallback
import com.cylara.identity.android.integration.IdentityResult
import com.cylara.news.news.detail.DetailFragment

/**
 * Result callback of the identity screen; kind selects the owner it reports to. Kind 5 is the
 * article detail sheet: a sign-in started from its save button bookmarks the article shown when
 * the result arrives. Results other than Authenticated change nothing.
 */
class AlertsRefreshListener(val owner: Any, val kind: Int) : ActivityResultCallback<IdentityResult> {
    override fun onActivityResult(result: IdentityResult) {
        // Any other result returns before the owner is cast or read, so an owner of the wrong type
        // goes unnoticed then.
        if (result !is IdentityResult.Authenticated) return
        when (kind) {
            /* DETAIL_SAVE_LOGIN: */ 5 -> {
                // The cast throws ClassCastException unless kind 5 was paired with a
                // DetailFragment; it also smart-casts owner below.
                owner as DetailFragment
                // With no article shown when the result arrives, nothing is bookmarked.
                owner.currentArticle?.let { article ->
                    owner.dashboardViewModel.addBookmark(article.networkObjectID)
                }
            }
        }
    }
}
