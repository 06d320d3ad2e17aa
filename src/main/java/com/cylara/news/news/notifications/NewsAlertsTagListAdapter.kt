/*
 * Lists notification alert choices as a mix of header rows and switch rows, one row per entry in
 * items. Each row's view type is the entry's own type value, which decides the binding inflated
 * and the holder created. Header rows show only the tag description; switch rows reflect whether
 * the Airship channel currently has the tag name and, when toggled, add or remove that tag through
 * PushNotificationTagsManager.
 */
package com.cylara.news.news.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.LayoutOnboardingAlertListItemBinding
import com.cylara.news.home.databinding.LayoutOnboardingAlertTagItemBinding
import com.cylara.news.onboarding.OnBoardingFragmentListener
import com.urbanairship.UAirship

class NewsAlertsTagListAdapter(
    val listener: OnBoardingFragmentListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Read by position for view type, binding and count, so replacing or editing it shows only
     * after the adapter is notified.
     */
    var items = ArrayList<DataIndex>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View type 1 is a category header, anything else is a tag switch
        if (viewType == 1) {
            val binding =
                LayoutOnboardingAlertTagItemBinding.inflate(layoutInflater, parent, false)
            return CategoryViewHolder(binding)
        }

        val binding =
            LayoutOnboardingAlertListItemBinding.inflate(layoutInflater, parent, false)

        return TagViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val viewHolder = holder as CategoryViewHolder
                val tag = items[position].tag

                viewHolder.tagViewModel.tag = tag
                viewHolder.binding.tag.text = tag?.description ?: ""

            }
            else -> {
                //Tag holder binding
                val viewHolder = holder as TagViewHolder
                val tag = items[position].tag

                val tagViewModel = viewHolder.viewModel
                val binding = viewHolder.binding
                tagViewModel.tag = tag

                val switch = binding.secondSwitch
                // Checked state is read from the channel's current tag set, not from a stored
                // preference.
                switch.isChecked =
                    UAirship.shared().channel.tags.contains(tagViewModel.tag?.name)
                // The listener reads the holder's tag when toggled, so it follows the latest bind;
                // a null tag at that point throws.
                switch.setOnCheckedChangeListener { button, isChecked ->
                    PushNotificationTagsManager.updateChannelTag(
                        tagViewModel.tag!!,
                        isChecked
                    )
                }
                // Disabled unless the tag exists and its enabled flag is true.
                switch.isEnabled = tagViewModel.tag?.enabled == true
                switch.text = tag?.description ?: ""
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
