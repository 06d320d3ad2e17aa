/*
 * Holder for a boxed ad slot whose `innerLayout` holds at most the view given to `setAdView`.
 * Attaching the holder to the window resumes the ad, and detaching pauses it.
 */
package com.cylara.news.adapter.viewholder

import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.shared.databinding.LayoutBoxAdBinding
import com.cylara.news.ui.view.NbcAdView
import timber.log.Timber

open class AdViewHolder(
    private val adBinding: LayoutBoxAdBinding,
    private val lifecycleOwner: LifecycleOwner
) : BindingViewHolder(adBinding, lifecycleOwner) {

    /**
     * Only direct children of `innerLayout` that are `NbcAdView` are touched, and those with a
     * null `adView` are skipped.
     */
    final override fun onAttached() {
        adBinding.innerLayout.children
            .mapNotNull { it as? NbcAdView }.forEach {
                Timber.d("onResume:")
                it.adView?.resume()
            }
    }

    final override fun onDetached() {
        adBinding.innerLayout.children.mapNotNull { it as? NbcAdView }.forEach {
            Timber.d("onPause:")
            it.adView?.pause()
        }
    }

    /**
     * Clears the slot, then detaches the view from any old parent before adding it, since
     * `addView` throws for a view that still has a parent. A null view leaves the slot empty.
     */
    fun setAdView(adView: NbcAdView?) {
        if (adBinding.innerLayout.childCount > 0) {
            adBinding.innerLayout.removeAllViews()
        }
        adView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        adView?.let {
            adBinding.innerLayout.addView(it)
        }
    }
}
