/*
 * Adapts a Kotlin lambda into a LiveData Observer by forwarding each value.
 */
package com.cylara.news.player

import androidx.lifecycle.Observer

internal class PlayerFragmentObserver<T>( private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        callback.invoke(t)
    }
}
