/*
 * Acts as the body of a DisposableEffect on the weather home screen. On entry it creates one
 * shared boolean flag and registers a destination listener that receives it. It then launches
 * WeatherHome1Sync in the given scope with the same flag, view model, callback and NavController.
 * On dispose the listener is unregistered.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavController

import com.cylara.news.viewmodel.ComposeWeatherViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WeatherHomeDisposableEffect(
    val navController: NavController,
    val scope: CoroutineScope,
    val viewModel: ComposeWeatherViewModel,
    val onDispose: (Any?) -> Unit,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // A fresh flag is made on each effect run, so a restarted effect never shares state with
        // the previous listener.
        val fromMap = Ref.BooleanRef()
        val listener = WeatherDestinationListener(scope, fromMap)
        // The listener is registered before the coroutine is launched, and both receive the same
        // fromMap reference.
        navController.addOnDestinationChangedListener(listener)
        scope.launch {
            WeatherHome1Sync(
                viewModel = viewModel,
                fromMap = fromMap,
                onDispose = onDispose,
                navController = navController,
            )
        }
        // The listener registered above is removed again when the effect leaves the composition.
        return effectScope.onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }
}
