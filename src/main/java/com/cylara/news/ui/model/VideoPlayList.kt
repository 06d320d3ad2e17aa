/*
 * Carries a starting position and a list of parcelable items as a list model. @Parcelize generates
 * the parceling code from both constructor properties. The layout id is 0, which names no layout
 * resource.
 */
package com.cylara.news.ui.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
class VideoPlayList(val position: Int,val items: ArrayList<Parcelable>) : ListItemModel, Parcelable {
    override fun getLayoutResId(): Int = 0

    override fun onRecycle() = Unit
}
