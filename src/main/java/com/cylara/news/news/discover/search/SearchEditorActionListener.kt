/*
 * Starts a search when the keyboard's search action fires or Enter is pressed down. The field's
 * current text becomes the view model's query.
 */
package com.cylara.news.news.discover.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(
    private val searchNewsFragment: SearchNewsFragment,
): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val isSearchEnabled = actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN)
        if(isSearchEnabled) {
            searchNewsFragment.searchViewModel
                .setQuery(searchNewsFragment.binding.searchBoxLayout.searchView.text.toString())
            // Returning true consumes the event. Other actions return false, so default handling
            // still runs.
            return true
        }
        return false
    }
}
