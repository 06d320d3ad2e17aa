/*
 * On gaining focus, shows the close icon and asks the input method manager to show the soft
 * keyboard implicitly. If the field is empty, it also asks the fragment to show recent searches.
 * On losing focus, it calls hideKeyboard on the field.
 */
package com.cylara.news.news.discover.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cylara.news.core.extensions.hideKeyboard
import com.cylara.news.home.databinding.FragmentSearchNewsBinding

class SearchFocusChangeListener(
    private val binding: FragmentSearchNewsBinding,
    private val searchNewsFragment: SearchNewsFragment) : View.OnFocusChangeListener
{
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            searchNewsFragment.binding.searchBoxLayout.closeIcon.visibility = View.VISIBLE

            val imm = binding.searchBoxLayout.searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.searchBoxLayout.searchView, InputMethodManager.SHOW_IMPLICIT)
            // Only an empty field brings up recent searches, matching the observer's null-or-empty
            // query rule.
            if(binding.searchBoxLayout.searchView.text.toString().isEmpty()) {
                searchNewsFragment.showRecentSearch()
            }
        } else {
            binding.searchBoxLayout.searchView.hideKeyboard()
        }
    }
}
