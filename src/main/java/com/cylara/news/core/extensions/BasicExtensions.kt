package com.cylara.news.core.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import com.google.android.material.tabs.TabLayout

/**
 * Converts dp to pixels with the system display density, rounded like [dp], so dpToPx(10) at
 * density 2.625 is 26.
 */
fun dpToPx(dp: Int): Int = dp.dp

/**
 * Same as dpToPx(this), for call sites written as `16.dpToPx()`. Renamed for the JVM, where it
 * would clash with dpToPx(Int).
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

/**
 * Hides the soft keyboard shown for this view's window. Does nothing when no keyboard is shown.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Sets relative padding (start and end follow the layout direction) on the view in one call.
 */
fun View.setPaddings(start: Int, top: Int, end: Int, bottom: Int) {
    setPaddingRelative(start, top, end, bottom)
}

/**
 * Sets relative padding on the view of every tab present now; tabs added later keep the
 * TabLayout's own padding, so call this after the tabs are added.
 */
fun TabLayout.setViewPadding(start: Int, top: Int, end: Int, bottom: Int) {
    for (i in 0 until tabCount) {
        getTabAt(i)?.view?.setPaddingRelative(start, top, end, bottom)
    }
}

/**
 * Sets the background of the view of every tab present now, for example a pill selector that
 * follows each tab's selected state. Tabs added later keep the default background.
 */
fun TabLayout.setViewBackgroundResource(@DrawableRes resId: Int) {
    for (i in 0 until tabCount) {
        getTabAt(i)?.view?.setBackgroundResource(resId)
    }
}

/**
 * Opens the system share sheet with the link as plain text and the title as subject.
 */
fun Activity.shareArticle(title: String?, url: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, title.orEmpty())
        putExtra(Intent.EXTRA_TEXT, url)
    }
    startActivity(Intent.createChooser(intent, title))
}
