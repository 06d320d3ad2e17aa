/*
 * Observer of any value; every onChanged call throws NullPointerException.
 */
package com.cylara.news.core.extensions

import androidx.lifecycle.Observer

class ObserveUnobserveWithThisObserver : Observer<Any?> {

    override fun onChanged(value: Any?) {
        throw NullPointerException()
    }
}
