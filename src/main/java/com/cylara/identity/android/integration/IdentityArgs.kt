/*
 * Holds the launch parameters for the identity screen, parcelable so it can travel as an intent
 * extra. Every field has a default, and defaultLanguage() runs on each construction that omits
 * language.
 */
package com.cylara.identity.android.integration

import android.os.Parcelable

import com.cylara.identity.IdentityCommonConfig
import com.cylara.identity.model.IdentityFlow
import com.cylara.identity.model.IdentitySDKLanguage
import com.cylara.identity.mparticle.params.OpenType

import kotlinx.parcelize.Parcelize

@Parcelize
data class IdentityArgs(
    val flow: IdentityFlow = IdentityFlow.LOGIN,
    val registrationReferrer: String = "NBC Login",
    val openType: OpenType = OpenType.Launch,
    val language: IdentitySDKLanguage = IdentityCommonConfig.defaultLanguage(),
    val referringPage: String = "None",
) : Parcelable
