/*
 * Shows the recommended-video list below a video, mapping positions onto `items` and skipping the
 * first entry when `hasLeadVideo` is true. View types are layout resource ids that the holder
 * factory turns into binding holders. Ad rows get the shared ad listener, which shows or hides the
 * ad view, and attach, detach and recycle events are passed on to the holders.
 */
package com.cylara.news.news.detail.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.adapter.viewholder.AdViewHolder
import com.cylara.news.adapter.viewholder.BindingViewHolder
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.ui.model.GoogleAd
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.view.NbcAdView
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber

class RecommendedVideosAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClickListener: NewsFeedAdapter.OnItemClickListener,
    private val viewBindingHolderFactory: ViewBindingViewHolderFactory
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Replaced as a whole by the caller, which then calls `notifyDataSetChanged`.
     */
    var items: ArrayList<ListItemModel> = ArrayList()
    var hasLeadVideo: Boolean = false
    /**
     * Set by the fragment when the tablet layout turns; the fragment rebinds the list after a
     * change.
     */
    var isLandscape: Boolean = false
    override fun onViewRecycled(holder: BindingViewHolder) {
        // Recycled holders reset their binding before they are reused for another row.
        holder.refreshBinding()
    }

    fun getItem(position:Int): ListItemModel {
        // With a lead video, adapter position 0 reads `items[1]`, position 1 reads `items[2]`, and
        // so on.
        return if (hasLeadVideo) items[position+1] else items[position]
    }
    override fun getItemCount(): Int {
        val count = items.size
        // Example: 5 items with a lead video give 4 rows; the `count > 0` check keeps an empty
        // list at 0 rows instead of -1.
        return if(hasLeadVideo && count > 0) count - 1 else count
    }

    override fun getItemViewType(position: Int): Int {
        // Without a lead video, the first row always uses the lead text layout, whatever that
        // item's own layout is.
        if (position == 0 && !hasLeadVideo) {
            return R.layout.video_detail_lead_video_text
        } else {
            return getItem(position).layoutResId
        }

    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {

        val item: ListItemModel = getItem(position)

        if (holder is AdViewHolder) {
            // An ad holder is only expected for `GoogleAd` items, so a mismatched item makes this
            // cast throw.
            val adView = (item as GoogleAd).adView
            adView.setAdListener(adListener)
            holder.setAdView(adView!!)
        } else {
            holder?.bind(item, onItemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)!!
        val viewBindingViewHolder =
            viewBindingHolderFactory.createBindingViewHolder(
                viewType,
                inflater,
                parent,
                lifecycleOwner
            )
        // The message includes the layout resource name, so the failing view type can be
        // identified.
        if (viewBindingViewHolder == null) {
            val resourceName = parent.context.resources.getResourceName(viewType)
            throw IllegalArgumentException("View binding failed? $viewBindingHolderFactory $viewType $resourceName")
        }
        return viewBindingViewHolder
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        holder.onDetached()
    }

    private val adListener = object : NbcAdView.NBCAdListener {
        override fun onAdLoaded(adView: NbcAdView) {
            Timber.d("onAdLoaded")
            // A loaded ad gets 16dp of vertical padding and becomes visible.
            adView.setPadding(0, dpToPx(16), 0, dpToPx(16))
            adView.setVisibility(View.VISIBLE)
        }

        /** Called when an ad request failed.  */
        override fun onAdFailed(adView: NbcAdView) {
            Timber.d("onAdFailed")
            // A failed ad loses its padding and is hidden, so it takes no space.
            adView.setPadding(0, 0, 0, 0)
            adView.setVisibility(View.GONE)
        }
    }
}
