/*
 * A callable bound to a fragment. Kind 0 returns an "All" SectionHeader built with the section
 * header layout. Any other kind clears the view model's headers, calls H on the paged adapter and
 * returns Unit.
 */
package com.cylara.news.news.section

import com.cylara.news.news.ui.model.SectionHeader
import com.veldato.nbcots.nbcwashington.android.R

class SectionFragmentAction(
    private val fragment: SectionFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke() = when (kind) {
        0 -> SectionHeader(layout = R.layout.section_header, title = fragment.getString(R.string.all))
        else -> {
            // Clear the stored section headers before refreshing the adapter.
            fragment.viewModel.sectionHeaders.value?.clear()
            fragment.pagedAdapter.H()
            Unit
        }
    }
}
