/*
 * Feeds alert inbox models into a RecyclerView and diffs list updates with ArticleDiffUtils. Each
 * item's layout resource id also serves as its view type. onCreateViewHolder first offers that id
 * to the injected holder factory, and it inflates the alert card or header binding itself only
 * when the factory returns null. onBindViewHolder gives ad holders the shared adView. For other
 * holders, it fills header or card views based on which binding the holder carries and which model
 * type sits at that position. Taps on a card and on its close button are wrapped in
 * AlertItemClickListener together with the injected OnItemClickListener.
 */
package com.cylara.news.news.alertinbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import com.cylara.news.adapter.ArticleDiffUtils
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.adapter.viewholder.AdViewHolder
import com.cylara.news.adapter.viewholder.BindingViewHolder
import com.cylara.news.home.databinding.AlertCardBinding
import com.cylara.news.home.databinding.AlertCardHeaderBinding
import com.cylara.news.news.ui.model.AlertHeader
import com.cylara.news.news.ui.model.AlertMessage
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.view.NbcAdView
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber
import java.util.Locale

class AlertInboxAdapter(
    private val onItemClickListener: OnItemClickListener,
    private val lifecycleOwner: LifecycleOwner,
    private val viewBindingViewHolderFactory: ViewBindingViewHolderFactory
) : ListAdapter<ListItemModel, BindingViewHolder>(ArticleDiffUtils()) {

    /**
     * Using the layout id as the view type lets items with the same layout share recycled holders,
     * and lets onCreateViewHolder inflate directly from that id.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutResId

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val model = getItem(position)
        // Ad holders get whatever adView is currently set, and the model at this position is
        // ignored for them.
        if (holder is AdViewHolder) {
            holder.setAdView(adView)
        } else {
            // Every non-ad holder must be an AlertBindingViewHolder, or this cast throws
            // ClassCastException. If the binding and model types don't match, the row is simply
            // left unbound.
            when (val binding = (holder as AlertBindingViewHolder).binding2) {
                is AlertCardHeaderBinding -> {
                    if (model is AlertHeader) {
                        binding.secondaryText.setText(model.title)
                    }
                }

                is AlertCardBinding -> {
                    if (model is AlertMessage) {
                        // The card and its close button use the same listener type and are told
                        // apart by the last argument: 0 here, 1 for the close button.
                        binding.alertCard.setOnClickListener(
                            AlertItemClickListener(
                                onItemClickListener,
                                model,
                                0
                            )
                        )
                        binding.tag.text = model.tag
                        // Read alerts always get the tertiary color. Unread tags are matched
                        // case-insensitively: for example, "Weather" lowercases to "weather" and
                        // gets accentColor201, while any unlisted tag gets labelColorSecondary.
                        binding.tag.setTextColor(
                            binding.root.context.getColor(
                                if (model.isRead) R.color.labelColorTertiary
                                else when (model.tag.lowercase(Locale.getDefault())) {
                                    "breaking", "lo-ultimo" -> R.color.accentColor601
                                    "weather" -> R.color.accentColor201
                                    else -> R.color.labelColorSecondary
                                }
                            )
                        )
                        binding.headline.text = model.title
                        binding.headline.setTextColor(
                            binding.root.context.getColor(
                                if (model.isRead) R.color.labelColorTertiary else R.color.labelColorPrimary
                            )
                        )
                        binding.timeStamp.text = model.relativeTime
                        binding.timeStamp.setTextColor(
                            binding.root.context.getColor(
                                if (model.isRead) R.color.labelColorTertiary else R.color.labelColorPrimary
                            )
                        )
                        binding.closeButton.setOnClickListener(
                            AlertItemClickListener(
                                onItemClickListener,
                                model,
                                1
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getResourceName throws if viewType is not a valid resource id, so this log call can fail
        // before any inflation happens.
        Timber.d("View binding failed? ${viewBindingViewHolderFactory} $viewType ${parent.context.resources.getResourceName(viewType)}")
        val customHolder: BindingViewHolder? =
            viewBindingViewHolderFactory.createBindingViewHolder(
                viewType, inflater, parent, lifecycleOwner
            )
        if (customHolder != null) {
            return customHolder
        }

        // This is reached only when the factory returned null. A layout that neither the factory
        // nor this adapter handles ends in IllegalArgumentException.
        val binding = when (viewType) {
            R.layout.alert_card -> {
                AlertCardBinding.inflate(inflater, parent, false)
            }

            R.layout.alert_card_header -> {
                AlertCardHeaderBinding.inflate(inflater, parent, false)
            }

            else -> {
                throw IllegalArgumentException("View binding failed? ${viewBindingViewHolderFactory} $viewType ${parent.context.resources.getResourceName(viewType)}")
            }
        }
        return AlertBindingViewHolder(binding, lifecycleOwner)
    }

    interface OnItemClickListener {
        fun onItemClick(alertMessage: AlertMessage)

        fun onDeleteItem(alertsInboxAdapterItem: AlertMessage)
    }

    /**
     * This is set from outside the adapter. Rows already bound keep their previous ad view until
     * they are rebound.
     */
    var adView: NbcAdView? = null
}
