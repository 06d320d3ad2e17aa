package com.cylara.identity.crossapp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A snapshot of a user's profile as recorded by a specific sibling app.
 *
 * @param appPackage    The Android package name of the sibling app.
 * @param email         The user's email address at the time of sign-in.
 * @param name          The user's display name, or null if not available.
 * @param authDatetime  Time of when this app last wrote its session — used for sorting.
 */
@Parcelize
data class CrossAuthProfile(
    val appPackage: String,
    val email: String,
    val name: String?,
    val authDatetime: Long,
) : Parcelable {
    /** What the cross-app screen selects a profile by: one sibling app's record of one e-mail. */
    val token: String get() = "$appPackage/$email"
}
