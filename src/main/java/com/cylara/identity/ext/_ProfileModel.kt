/*
 * Maps the network Profile and ProfileModel into each other field by field. Three fields are
 * renamed on the way: address1 and addressLine1, address2 and addressLine2, and optIn and optedIn.
 * Every other field keeps its name.
 */
package com.cylara.identity.ext

import com.cylara.identity.network.responses.Profile
import com.cylara.identity.network.responses.ProfileModel

/**
 * Copies 22 named fields; any other constructor parameter is not copied and must be added here and
 * in toProfileModel.
 */
fun ProfileModel.toProfile() = Profile(
    firstName = firstName,
    lastName = lastName,
    gender = gender,
    birthMonth = birthMonth,
    birthDay = birthDay,
    birthYear = birthYear,
    email = email,
    address1 = addressLine1,
    address2 = addressLine2,
    city = city,
    country = country,
    phone = phone,
    mobile = mobile,
    postalCode = postalCode,
    state = state,
    title = title,
    optIn = optedIn,
    nickname = nickname,
    companyName = companyName,
    occupation = occupation,
    tags = tags,
    userId = userId)

/**
 * The reverse of toProfile: the session envelope carries a Profile, while the stored profile and
 * the coordinators' Session hold a ProfileModel.
 */
fun Profile.toProfileModel() = ProfileModel(
    firstName = firstName,
    lastName = lastName,
    gender = gender,
    birthMonth = birthMonth,
    birthDay = birthDay,
    birthYear = birthYear,
    email = email,
    addressLine1 = address1,
    addressLine2 = address2,
    city = city,
    country = country,
    phone = phone,
    mobile = mobile,
    postalCode = postalCode,
    state = state,
    title = title,
    optedIn = optIn,
    nickname = nickname,
    companyName = companyName,
    occupation = occupation,
    tags = tags,
    userId = userId)
