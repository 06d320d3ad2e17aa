/*
 * Hosts an NbcAdView inside Compose, reusing an already loaded view from NbcAdViewRegistry for the
 * same ad id when there is one. The factory builds the view, update loads the ad into it,
 * detaching from the window hides the ad container and unparents it, and Compose releases the view
 * when it drops it.
 */
package com.cylara.news.ui.compose

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.view.NbcAdView

@Composable
fun NbcAdViewComposable(
    modifier: Modifier,
    ads: Ads,
    fluidAd: Boolean = false,
    onLoaded: ((NbcAdView) -> Unit)? = null,
    onFailed: ((NbcAdView) -> Unit)? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        SafeAndroidView(
            factory = { context ->
                val adView = NbcAdViewRegistry.getIfLoaded(ads.id) ?: NbcAdView(context)
                adView.apply {
                    // With neither callback given, null is passed instead of a listener that would
                    // do nothing.
                    setAdListener(
                        listener = if (onLoaded != null || onFailed != null)
                            NbcAdViewListener(
                                onLoadedCallback = onLoaded,
                                onFailedCallback = onFailed
                            )
                        else null
                    )

                    // A reused view may still sit in an old parent, and Android throws if a view
                    // that has a parent is added again.
                    if (parent != null) {
                        (parent as? ViewGroup)?.removeView(this)
                    }

                    // This undoes the GONE set on detach, because a view from the registry may
                    // come back hidden.
                    adContainerView.visibility = View.VISIBLE
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            update = { adView ->
                adView.loadAd(ads, fluidAd)
            },
            onDetach = { view ->
                (view as? NbcAdView)?.adContainerView?.apply {
                    visibility = View.GONE
                    (parent as? ViewGroup)?.removeView(this)
                }
            },
            onRelease = { adView ->
                adView.release()
            }
        )
    }
}
