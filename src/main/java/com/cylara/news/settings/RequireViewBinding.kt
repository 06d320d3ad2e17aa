package com.cylara.news.settings

import androidx.viewbinding.ViewBinding
import com.cylara.news.NbcFragment

/**
 * Runs [block] on the fragment's binding as [B]; like [NbcFragment.binding] it may only be used
 * while the fragment has a view.
 */
inline fun <reified B : ViewBinding> NbcFragment<*>.requireViewBinding(block: B.() -> Unit) {
    (binding as B).block()
}
