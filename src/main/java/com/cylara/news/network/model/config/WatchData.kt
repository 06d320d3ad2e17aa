package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.api.BaseResponse
import com.cylara.news.network.model.Data
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.ScheduleKind

class WatchData: BaseResponse() {

    @SerializedName("data")
    val data: Data<NewsFeedItem>? = null


    /**
     * Returns the text after the last "/" in the first ScheduleKind item's uri, or null when data,
     * items or such an item is missing or its uri is null.
     */
    val lastPathSegment: String?
        get() {

            // Items of any other kind are skipped; only the first ScheduleKind counts.
            val data: NewsFeedItem? = data?.items?.firstOrNull { isSchedule -> isSchedule is ScheduleKind }

            val urlString: String? = (data as? ScheduleKind)?.uri


            // For "a/b/c" this gives "c"; a trailing "/" gives an empty string.
            return urlString?.substringAfterLast("/", urlString) // without a "/" the whole url is returned
        }



    /**
     * Only data is compared; fields from BaseResponse are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatchData) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WatchData(data=$data)"
    }


}
