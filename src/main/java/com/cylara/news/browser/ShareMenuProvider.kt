/*
 * Puts one share item on the toolbar and answers only that item. The title becomes the subject and
 * the link the text of a plain-text send, offered through a chooser titled with the title.
 */
package com.cylara.news.browser

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Adds a share action to the toolbar; it offers [title] and [link] to the system share sheet.
 */
class ShareMenuProvider(
    private val context: Context,
    private val title: String,
    private val link: String
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.share)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false leaves every other item to the other menu providers.
        if (menuItem.itemId != R.id.share) return false
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, link)
        }
        // NEW_TASK lets the chooser start even when context is not an activity.
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }
}
