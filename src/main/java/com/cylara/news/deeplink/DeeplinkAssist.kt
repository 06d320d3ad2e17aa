/*
 * Contract for deep link handling: start a session with an activity and callback, re-handle
 * incoming intents, produce share links as a Deferred, and release held references in onDestroy.
 */
package com.cylara.news.deeplink

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cylara.news.BranchLinkCallback
import com.cylara.news.HomeActivity
import com.cylara.news.player.ShareContent
import kotlinx.coroutines.Deferred

interface DeeplinkAssist {
    fun initializeBranch(activity: HomeActivity?, intentCallback: BranchLinkCallback)
    suspend fun generateLink(content: ShareContent): Deferred<String>
    fun handleIntent(
        activity: FragmentActivity?,
        intent: Intent,
        branchCallback: BranchLinkCallback,
    )

    fun onDestroy()
}
