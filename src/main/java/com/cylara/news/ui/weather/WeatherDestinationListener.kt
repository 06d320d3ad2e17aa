/*
 * On each destination change, ignores controller, destination and arguments and calls BuildersKt.c
 * with scope, two nulls, a new lambda holding launchedOutsideStart, and 3; every such lambda gets
 * the same BooleanRef instance, so all of them see one flag.
 */
package com.cylara.news.ui.weather

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDestination

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.internal.ContextScope

class WeatherDestinationListener(
    val scope: ContextScope,
    val launchedOutsideStart: Ref.BooleanRef
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ){
        BuildersKt.c(
            this.scope,
            null, null, `WeatherHomeKt$WeatherHome$1$1$listener$1$1`(launchedOutsideStart, null), 3
        )
    }
}
