package com.cylara.news.extensions

import android.content.Context
import android.content.Intent
import com.veldato.nbcots.nbcwashington.android.R

/**
 * The authority string must contain a dot; its next-to-last segment is cached after the first
 * call.
 */
fun Intent.isBranchIntent(context: Context): Boolean {
    val data = this.data
    val host = data?.host

    // a Branch host ends with app.link and contains the next-to-last part of the authority
    val isBranchByHost = data != null && host != null &&
            (authority ?: context.getString(R.string.authority).split(".").let { it[it.lastIndex - 1] }.also { authority = it })
                .let { host.contains(it) && host.endsWith("app.link") }

    // The extras let Branch-opened intents match even when the link host does not.
    return isBranchByHost || getBooleanExtra("branch_intent", false) || getBooleanExtra("+clicked_branch_link", false)
}
/**
 * a simple cache for authority to avoid unnecessary work
 */
private var authority: String? = null
