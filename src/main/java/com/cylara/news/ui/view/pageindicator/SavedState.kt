/*
 * Keeps a page indicator's selected page and page count across view state saving. writeToParcel
 * appends both ints after the superclass state, and the Parcel constructor reads them back in that
 * same order.
 */
package com.cylara.news.ui.view.pageindicator

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SavedState : View.BaseSavedState {
    var selectedPage = 0
    var pageCount = 0

    constructor(superState: Parcelable?) : super(superState)
    /**
     * Reads must match the write order exactly, selectedPage then pageCount, or the two values
     * swap.
     */
    constructor(`in`: Parcel) : super(`in`) {
        selectedPage = `in`.readInt()
        pageCount = `in`.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(selectedPage)
        dest.writeInt(pageCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SavedState?> {
        override fun createFromParcel(parcel: Parcel): SavedState? {
            return SavedState(parcel)
        }

        override fun newArray(size: Int): Array<SavedState?> {
            return arrayOfNulls(size)
        }
    }
}
