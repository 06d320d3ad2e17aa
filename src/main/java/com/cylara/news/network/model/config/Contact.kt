/*
 * Holds contact details from JSON; every field is private, so only this class can read them.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Both emails and phone parse into ArrayList<Email>; an absent key leaves that list null rather
 * than empty.
 */
data class Contact(
    @SerializedName("feedbackEmail")
    private val feedbackEmail: String? = null,
    @SerializedName("facebook")
    private val facebook: String? = null,
    @SerializedName("instagram")
    private val instagram: String? = null,
    @SerializedName("twitter")
    private val twitter: String? = null,
    @SerializedName("address")
    private val address: Address? = null,
    @SerializedName("emails")
    private val emails: ArrayList<Email>? = null,
    @SerializedName("phone")
    private val phone: ArrayList<Email>? = null
)
