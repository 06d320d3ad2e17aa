/*
 * Forwards view clicks to the fragment's click handler in a coroutine tied to the fragment's view
 * lifecycle, which cancels it when that view is destroyed.
 */
package com.cylara.news.player

import android.view.View

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class PlayerClickListener(private val fragment: PlayerFragment): View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.handlePlayerClick()
        }
    }
}
