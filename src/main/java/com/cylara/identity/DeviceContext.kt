/*
 * Contract for reading device orientation and display size; the size may be null.
 */
package com.cylara.identity

interface DeviceContext {
    fun getOrientation(): Orientation
    fun getDisplaySize(): Pair<Int, Int>?
}
