/*
 * Kinds of breaking item; Gson matches the lowercase JSON strings in @SerializedName, such as
 * exclusive_w_eyebrow, rather than the constant names.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

enum class BreakingType {
    @SerializedName("breaking")
    BREAKING,

    @SerializedName("breaking_w_eyebrow")
    BREAKING_EYEBROW,

    @SerializedName("exclusive")
    EXCLUSIVE,

    @SerializedName("exclusive_w_eyebrow")
    EXCLUSIVE_EYEBROW,

    @SerializedName("wartop")
    WAR_TOP,

    @SerializedName("special_reports")
    SPECIAL_REPORTS

}
