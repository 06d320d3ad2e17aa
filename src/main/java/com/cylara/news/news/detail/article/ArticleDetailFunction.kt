/*
 * Acts as a single callback type that chooses its behaviour by `caseId`, so one class can serve as
 * several lambdas for `ArticleDetailFragment`. Case 0 builds the web chrome client, cases 1 and 2
 * add consent data to a URL being built, and any other id toggles the fragment's back-press
 * handling.
 */
package com.cylara.news.news.detail.article

import android.net.Uri
import com.cylara.news.browser.NbcEmbedWebChromeClient

class ArticleDetailFunction(
    private val fragment: ArticleDetailFragment,
    private val caseId: Int
) : Function1<Any,Any?> {

    override fun invoke(`object`: Any):Any? {
        when (caseId) {
            // The hide-custom-view callback is another instance with id 3, which falls into the
            // else branch and so receives a Boolean.
            0 -> return NbcEmbedWebChromeClient(
                mContext = this.fragment.requireActivity(),
                onHideCustomView = ArticleDetailFunction(this.fragment, 3)
            )
            1 -> {
                // The caller must pass a `Uri.Builder`; the parameter is only added when a consent
                // string is stored.
                val builder = `object` as Uri.Builder
                val gppString = fragment.viewModel.preferenceStorage.gppConsent
                if (gppString != null) {
                    builder.appendQueryParameter("GPPConsent", gppString)
                }

                return Unit
            }
            2 -> {
                val builder = `object` as Uri.Builder
                val gppString = fragment.viewModel.preferenceStorage.gppConsent
                if (gppString != null) {
                    builder.appendQueryParameter("GPPConsent", gppString)
                }

                return Unit
            }
            else -> {
                // Back-press interception is enabled only while the flag is true, e.g. while a
                // custom view is fullscreen.
                val isFullscreen = `object` as Boolean
                fragment.backPressedCallback.isEnabled = isFullscreen
                return Unit
            }
        }
    }
}
