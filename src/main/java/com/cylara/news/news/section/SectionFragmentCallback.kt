/*
 * A single function object whose behaviour is fixed by the mode it was built with, so
 * SectionFragment can hand the same class out as three different callbacks. The untyped argument
 * is cast to whatever that mode expects, and a mismatch throws ClassCastException. Mode 1 stores
 * the incoming list on the fragment and rebuilds the fragment's tab layout from it. The last
 * branch refills the view model's headers, which are the data mode 1 later renders.
 */
package com.cylara.news.news.section

import androidx.lifecycle.LifecycleOwner
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.core.extensions.setViewBackgroundResource
import com.cylara.news.core.extensions.setViewPadding
import com.cylara.news.home.databinding.FragmentSectionBinding
import com.cylara.news.network.model.TeamNavigation
import com.cylara.news.news.ui.adapter.PagedNewsFeedAdapter
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R
import android.view.View

// Mode 0 builds the feed adapter, mode 1 fills the section tabs, any other mode appends team navigation headers.
internal class SectionFragmentCallback(
    private val sectionFragment: SectionFragment,
    private val mode: Int
) : (Any?) -> Any? {

    /**
     * Only mode 0 returns a value (the new adapter); the other modes act through side effects and
     * return Unit.
     */
    override fun invoke(it: Any?): Any? {
        when (mode) {
            0 -> {
                val owner = it as LifecycleOwner
                return PagedNewsFeedAdapter(
                    owner,
                    SectionFragmentItemClickListener(sectionFragment),
                    sectionFragment.viewBindingHolderFactory
                )
            }

            1 -> {
                // Only the ArrayList type is checked at runtime, not the element type. The
                // fragment keeps this same list instance, so inserting the default header below
                // also changes the fragment's copy.
                val headers = it as ArrayList<SectionHeader>
                sectionFragment.sectionHeaders = headers
                val viewBinding = sectionFragment.viewBinding as FragmentSectionBinding
                val sectionHeaderLayout = viewBinding.tabLayout
                // Tabs are cleared first so that calling this again with a new list does not stack
                // duplicate tabs.
                sectionHeaderLayout.removeAllTabs()
                if (headers.isEmpty()) {
                    sectionHeaderLayout.setVisibility(View.GONE)
                    viewBinding.tabDivider.setVisibility(View.GONE)
                } else {
                    sectionHeaderLayout.setVisibility(View.VISIBLE)
                    val defaultSectionHeaderValue = sectionFragment.adapterLazy.value as SectionHeader
                    // The default header is prepended only if it is absent and team navigation is
                    // off, using SectionHeader equality. For example, [A, B] with default D
                    // becomes [D, A, B], and D becomes the first tab.
                    if (!headers.contains(defaultSectionHeaderValue) && !sectionFragment.viewModel.isTeamNavigation) {
                        headers.add(0, defaultSectionHeaderValue)
                    }
                    for (sectionHeader in headers) {
                        // The second argument selects the tab only while tabCount is 0, so just
                        // the first header added starts selected.
                        sectionHeaderLayout.addTab(
                            sectionHeaderLayout.newTab().setText(sectionHeader.title),
                            sectionHeaderLayout.tabCount == 0
                        )
                    }
                    sectionHeaderLayout.setViewPadding(3.dpToPx(), 16.dpToPx(), 16.dpToPx(), 16.dpToPx())

                    // Custom styling applies only in this market. Team navigation gets the league
                    // pill background. Otherwise the tabs get a grey background, grey4 text for
                    // normal tabs, yellow400 text for the selected tab, and the score pill
                    // background.
                    if (MarketUtils.isRsnMarket()) {
                        if (sectionFragment.viewModel.isTeamNavigation) {
                            sectionHeaderLayout.setViewBackgroundResource(R.drawable.league_pill_background_selector)
                        } else {
                            sectionHeaderLayout.setBackgroundColor(
                                sectionFragment.requireContext().getColor(R.color.grey10)
                            )
                            sectionHeaderLayout.setTabTextColors(
                                sectionFragment.requireContext().getColor(R.color.grey4),
                                sectionFragment.requireContext().getColor(R.color.yellow400)
                            )
                            sectionHeaderLayout.setViewBackgroundResource(R.drawable.score_pill_tab_selector)
                        }
                    }

                    // The listener is registered after the tabs exist, so the initial selection
                    // made by addTab is not reported to tabListener.
                    sectionHeaderLayout.addOnTabSelectedListener(sectionFragment.tabListener)
                }
            }

            else -> {
                val teamNavigations = it as ArrayList<TeamNavigation>?
                if (MarketUtils.isRsnMarket()) {
                    // A null or empty list, or team navigation being off, leaves the headers
                    // untouched. Each entry maps to a section_header header, with a null title or
                    // uri becoming an empty string.
                    if (sectionFragment.viewModel.isTeamNavigation && teamNavigations != null && teamNavigations.isNotEmpty()) {
                        // Clear previous headers
                        sectionFragment.viewModel.headers.value?.clear()
                        // Add headers from the team navigation
                        val updatedList = teamNavigations.map { sectionStat ->
                            SectionHeader(
                                title = sectionStat.title ?: "",
                                layoutRes = R.layout.section_header,
                                url = sectionStat.uri ?: "",
                                fullUrl = sectionStat.fullUrl
                            )
                        }
                        // The list is appended to and then assigned back through value. The !!
                        // throws if the holder has no list yet.
                        sectionFragment.viewModel.headers.value =
                            sectionFragment.viewModel.headers.value!!.also { list ->
                                list.addAll(updatedList)
                            }
                    }
                }
            }
        }
        return Unit
    }
}
