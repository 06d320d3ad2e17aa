/*
 * Parcelable holder for an optional content id, Article and branch URL, any of which may be null,
 * so the trio can be passed through an Intent or Bundle.
 */
package com.cylara.news.news.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.cylara.news.model.Article

data class ContentOrArticle(val contentId: String?, val article: Article?, val branchUrl: String?): Parcelable {
    /**
     * Reads in the same order writeToParcel writes: contentId, article, branchUrl. Changing one
     * order without the other shifts values into the wrong fields. Article's class loader is
     * needed to rebuild the nested Parcelable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Article::class.java.classLoader),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeParcelable(article, flags)
        parcel.writeString(branchUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, so the companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<ContentOrArticle> {
        override fun createFromParcel(parcel: Parcel): ContentOrArticle {
            return ContentOrArticle(parcel)
        }

        override fun newArray(size: Int): Array<ContentOrArticle?> {
            return arrayOfNulls(size)
        }
    }
}
