/*
 * Shows onboarding push-alert tags as a list of rows with switches. After the view is created,
 * work on the IO dispatcher first waits for the custom tags to be stored. It then reads the
 * enabled tags from Room and copies descriptions onto them from the provider's tag list. On the
 * main thread it rebuilds the adapter rows: a News header with its tags, then, outside RSN
 * markets, a Weather header with its tags. A switch change comes back through onTagSelected, which
 * writes the selection off the main thread. On tablets, a configuration change reapplies the
 * layout's constraints.
 */
package com.cylara.news.onboarding

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cylara.news.OnBoardingViewModel
import com.cylara.news.core.extensions.LifecycleAwareLazy
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.dao.TagDao
import com.cylara.news.data.room.model.Tag
import com.cylara.news.news.notifications.DataIndex
import com.cylara.news.news.notifications.NewsAlertsTagListAdapter
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.shared.databinding.FragmentOnboardingBinding
import com.cylara.news.utils.MarketUtils
import com.cylara.news.utils.bindOnboarding
import com.cylara.news.utils.findConstraintLayout
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnBoardingAlertFragment :
    Hilt_OnBoardingAlertFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {
    @Inject
    lateinit var uaTagsManager: PushNotificationTagsManager
    @Suppress("UNCHECKED_CAST")
    val allTags: ArrayList<Tag> by lazy { OnBoardingAlertProvider(0, this).invoke() as ArrayList<Tag> }
    /**
     * Resolved once, at construction, from the database singleton.
     */
    val tagDao: TagDao = NbcRoomDatabase.getInstance().tagDao()
    val adapter: NewsAlertsTagListAdapter by LifecycleAwareLazy(this, AlertsAdapterFactory(this))

    /**
     * Called by the adapter's listener when a tag's switch changes.
     */
    fun onTagSelected(tag: Tag, dbTag: Tag) {
        // Runs on IO because updateTagSelection reads and writes Room. Using lifecycleScope
        // cancels it with the fragment.
        lifecycleScope.launch(Dispatchers.IO) {
            updateTagSelection(tag, dbTag)
        }
    }
    val alertViewModel: OnBoardingViewModel by lazy {
        OnBoardingAlertProvider(1, this).invoke() as OnBoardingViewModel
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the constraints from fragment_onboarding to the existing root ConstraintLayout
        // without inflating it again. Phones keep their current constraints.
        if (isTablet()) {
            ConstraintSet().apply {
                load(requireContext(), R.layout.fragment_onboarding)
                applyTo(binding.root.findConstraintLayout())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindOnboarding(alertViewModel)
        binding.list.adapter = adapter
        lifecycleScope.launch(Dispatchers.IO) {
            // The build's tags are stored first (nothing else has on a first run); the Room query
            // runs off the main thread.
            uaTagsManager.initializeCustomTags().join()
            // Called only after join() returns, so the query sees the tags that
            // initializeCustomTags stored.
            val tags = tagDao.getEnabledTags()
            // Matches by id, and the first match wins. A tag with no match in allTags keeps the
            // description Room returned.
            tags.forEach { tag ->
                allTags.firstOrNull { it.id == tag.id }?.run {
                    tag.description = this.description
                }
            }

            // A child of the IO coroutine that moves to the main thread, because adapter items and
            // notifications must be touched there.
            launch(Dispatchers.Main) {
                adapter.apply {
                    val context = requireContext()
                    // A fresh list on each run keeps the rows from being duplicated.
                    this.items = arrayListOf()
                    // false: news tags, true: weather tags
                    tags.groupBy { it.name.equals("weather", true) }.run {
                        // A first argument of 1 marks a header row whose Tag carries only a
                        // description. A 2 marks a real tag row.
                        items.add(DataIndex(1, Tag().apply {
                            description = context!!.getString(R.string.news)
                        }))

                        get(false)?.forEach {
                            items.add(DataIndex(2, it))
                        }

                        // In RSN markets the Weather header and all weather tags are left out. The
                        // News header is always added, even with no news tags.
                        if (!MarketUtils.isRsnMarket()) {
                            items.add(
                                DataIndex(
                                    1, Tag()
                                        .apply {
                                            description =
                                                context!!.getString(R.string.weather)
                                        }
                                )
                            )

                            get(true)?.forEach {
                                items.add(DataIndex(2, it))
                            }
                        }
                    }
                    // Refreshes the whole list, since every row was rebuilt.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
