/*
 * Connects the app to the Branch SDK for opening and creating deep links. initializeBranch stores
 * the activity and callback, waits briefly for a visitor ID, and then starts a session with this
 * object as listener. Branch reports back through onInitFinished, which turns the referring
 * parameters into BranchParams, or null, for the stored callback. handleIntent restarts the
 * session only for intents flagged to force one. The companion builds share links off the main
 * thread and falls back to the article URL.
 */
package com.cylara.news.deeplink

import android.content.Context
import android.content.Intent
import android.webkit.URLUtil
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cylara.news.BranchLinkCallback
import com.cylara.news.HomeActivity
import com.cylara.news.player.ShareContent
import com.cylara.news.ui.model.BranchParams
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import timber.log.Timber

@StabilityInferred(parameters = 0)
class BranchDelegate(
    private val context: Context,
    private val branchInstance: Branch,
    private val adobeExpCloudIdFlow: ReceiveChannel<String>,
) : Branch.BranchReferralInitListener, DeeplinkAssist {
    /**
     * Set by initializeBranch and handleIntent and cleared by onDestroy; the session builders read
     * its intent data.
     */
    private var activity: FragmentActivity? = null
    private var intentCallback: BranchLinkCallback? = null

    /**
     * The callback is never invoked on a Branch error, a null referringParams, or parameters with
     * neither URL key.
     */
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        Timber.d("branch -> BranchDelegate initFinished %s %s", referringParams, error)

        if (error != null) {
            Timber.e("Branch issue swallow it and proceed")
            return
        }

        referringParams?.let {
            // $desktop_url wins when both keys exist; it is the same control parameter this class
            // sets on the links it generates.
            val urlKey = when {
                it.has("\$desktop_url") -> {
                    "\$desktop_url"
                }

                it.has("\$canonical_url") -> {
                    "\$canonical_url"
                }

                else -> {
                    null
                }
            }
            val appId = it.optString("~referring_link")
            if (urlKey != null) {
                val buildLink = referringParams.getString(urlKey)
                if (URLUtil.isValidUrl(buildLink)) {
                    // If building the params or the callback itself throws, the callback is
                    // invoked again, this time with null.
                    runCatching {
                        val params = BranchParams(
                            branchNavigationUrl = appId,
                            canonicalUrl = buildLink,
                        )
                        intentCallback?.invoke(params)
                    }.onFailure {
                        intentCallback?.invoke(null)
                    }
                } else {
                    intentCallback?.invoke(null)
                }
            }
        }
    }

    override fun initializeBranch(activity: HomeActivity?, intentCallback: BranchLinkCallback) {
        this.activity = activity
        this.intentCallback = intentCallback
        // Tells Branch not to start the session on its own; the explicit init call inside the
        // coroutine below starts it.
        Branch.expectDelayedSessionInitialization(true)

        this.activity?.lifecycleScope?.launch(Dispatchers.Main) {
            // Waits at most 1.5 s for the visitor ID; if none arrives in time the session starts
            // without it.
            withTimeoutOrNull(1500) {
                // receiveCatching yields a failed result when the channel is closed; any exception
                // it carries is only logged, and initialization continues.
                adobeExpCloudIdFlow.receiveCatching()
            }?.let { result ->
                result.getOrNull()?.also { id ->
                    branchInstance.setRequestMetadata("\$marketing_cloud_visitor_id", id)
                } ?: result.exceptionOrNull()?.also {
                    Timber.e(it)
                }
            }

            this@BranchDelegate.activity.also {
                Timber.d("branch -> >initializing branch< $it ${it?.intent}")
            }
            // Runs after the wait, so a received visitor ID is already request metadata; the
            // launching intent's data URI is passed when present.
            Branch.sessionBuilder(this@BranchDelegate.activity)
                .apply { this@BranchDelegate.activity?.intent?.data?.let { withData(it) } }
                .withCallback(this@BranchDelegate)
                .init()
        }
    }

    /**
     * Delegates to the companion; the returned Deferred is already running and resolves to
     * content.url if link creation fails.
     */
    override suspend fun generateLink(content: ShareContent): Deferred<String> {
        return generateLinkFromArticle(
            context,
            content.url,
            content.title.toString(),
            content.subtitle.toString(),
            content.largeImage.toString(),
        )
    }

    override fun handleIntent(
        activity: FragmentActivity?,
        intent: Intent,
        branchCallback: BranchLinkCallback,
    ) {
        this.activity = activity
        if (intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra(
                "branch_force_new_session",
                false,
            )
        ) {
            Timber.d("reiniting -> intent")
            intent.putExtra("branch_force_new_session", true)
            Branch.sessionBuilder(this.activity)
                .apply { this@BranchDelegate.activity?.intent?.data?.let { withData(it) } }
                .withCallback(this)
                .reInit()
            // The callback passed here replaces the one from initializeBranch, and only for forced
            // re-inits.
            this.intentCallback = branchCallback
        }
    }

    override fun onDestroy() {
        activity = null
        intentCallback = null
    }

    companion object {
        fun generateLinkFromArticle(
            context: Context,
            url: String,
            title: String?,
            subtitle: String?,
            largeImage: String?,
        ): Deferred<String> {
            val branchUniversalObject = BranchUniversalObject().apply {
                setCanonicalUrl(url)
                title?.let(::setTitle)
                subtitle?.let(::setContentDescription)
                largeImage?.let(::setContentImageUrl)
            }
            // The link is built in a GlobalScope coroutine, so it outlives any caller; any failure
            // is logged and the Deferred resolves to the plain url.
            return GlobalScope.async {
                runCatching {
                    context.generateLink(branchUniversalObject, url).also {
                        Timber.d(it)
                    }
                }.onFailure {
                    Timber.w(it)
                }.getOrDefault(url)
            }
        }

        /**
         * Both desktop and fallback targets point at the article URL; this getShortUrl overload
         * returns the link directly and blocks the calling thread.
         */
        private fun Context.generateLink(branchUniversalObject: BranchUniversalObject, url: String): String {
            val linkProperties = LinkProperties()
            linkProperties.addControlParameter("\$desktop_url", url)
            linkProperties.addControlParameter("\$fallback_url", url)
            return branchUniversalObject.getShortUrl(this, linkProperties)
        }
    }
}
