/*
 * Adds two computed properties to HomeActivity: one finds the home container's fragment and casts
 * it to NavHostFragment; the other builds a new in-app message display on every read.
 */
package com.cylara.news

import androidx.navigation.fragment.NavHostFragment
import com.cylara.news.firebase.inAppMessage.NBCInAppMessageDisplay
import com.veldato.nbcots.nbcwashington.android.R

val HomeActivity.navHostFragment: NavHostFragment
    get() = supportFragmentManager.findFragmentById(R.id.homeContainer) as NavHostFragment

val HomeActivity.nbcInAppMessageDisplay: NBCInAppMessageDisplay
    get() = NBCInAppMessageDisplay(
        this,
        preferenceStorage,
        configUtils,
    )
