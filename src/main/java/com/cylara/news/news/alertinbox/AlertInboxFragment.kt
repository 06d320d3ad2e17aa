/*
 * Shows the alert inbox as a list whose rows come from the activity-scoped view model. On resume
 * it records the visit time, registers the inbox listener and starts a fetch. An inbox update
 * makes the view model rebuild its items, and the observer hands them to the adapter, stops the
 * refresh spinner and toggles the empty view. The listener is removed on pause, so updates are not
 * received while the fragment is paused. View-bound objects are cleared in onDestroyView before
 * the superclass call.
 */
package com.cylara.news.news.alertinbox

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.PreferenceStorage
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.core.extensions.LifecycleAwareLazy
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.home.databinding.FragmentAlertInboxBinding
import com.cylara.news.ui.view.NbcAdView
import com.urbanairship.messagecenter.Inbox
import com.urbanairship.messagecenter.MessageCenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AlertInboxFragment :
    Hilt_AlertInboxFragment<FragmentAlertInboxBinding>(FragmentAlertInboxBinding::inflate) {

    /**
     * Scoped to the hosting activity.
     */
    internal val viewModel by activityViewModels<AlertInboxViewModel>()

    /**
     * Created on first access in setUpRecyclerView, once viewLifecycleOwner exists; reading it
     * before the view is created would throw.
     */
    private val adapter by LifecycleAwareLazy(this) {
        AlertInboxAdapter(
            AlertInboxAdapterListener(this),
            viewLifecycleOwner,
            viewBindingViewHolderFactory
        )
    }

    private var adView: NbcAdView? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var viewBindingViewHolderFactory: ViewBindingViewHolderFactory

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    /**
     * Read from the shared MessageCenter at construction; the adapter listener also uses it for
     * reads, deletes and marking messages read.
     */
    internal val inbox: Inbox = MessageCenter.shared().inbox

    /**
     * A single instance is kept so the object removed in onPause is the same one added in
     * onResume.
     */
    private val alertInboxListener by lazy {
        AlertInboxListener(this)
    }

    override fun onDestroyView() {
        adView = null
        // Clearing these stops the old list and swipe layout from holding the adapter and refresh
        // lambda after the view is gone.
        binding.list.adapter = null
        binding.swipeRefresh.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onPause() {
        inbox.removeListener(alertInboxListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        preferenceStorage.setLastAlertsPageVisitTime(System.currentTimeMillis())
        analyticsManager.trackVideoStart()
        inbox.addListener(alertInboxListener)
        // The empty callback ignores the result; new rows arrive through the listener registered
        // just above.
        inbox.fetchMessages { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setUpRecyclerView()
        binding.setupSwipeRefresh()
        setupDataObserver()
    }

    private fun FragmentAlertInboxBinding.setUpRecyclerView() {
        val alertsInboxItemDecoration = AlertsInboxItemDecoration(
            noPostPadding = dpToPx(16)
        )
        list.addItemDecoration(alertsInboxItemDecoration)

        // Default params are overridden so each row spans the full width and wraps its height.
        val layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun generateDefaultLayoutParams() =
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
        }
        list.layoutManager = layoutManager

        list.adapter = adapter
    }

    private fun FragmentAlertInboxBinding.setupSwipeRefresh() = swipeRefresh.setOnRefreshListener {
        // The spinner is stopped by the items observer once the rebuilt list arrives.
        inbox.fetchMessages()
    }

    private fun setupDataObserver() {
        // Any delivered list, even an empty one, ends the spinner; the empty view shows only when
        // there are no rows.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            binding.swipeRefresh.isRefreshing = false
            binding.emptyView.isVisible = items.isEmpty()
            adapter.submitList(items)
        }
    }
}
