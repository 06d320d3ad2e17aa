/*
 * Picks the enter or exit transition for an animated navigation change by choosing between two
 * supplied transition functions. The mode field fixes the side: mode 0 reads the initial
 * back-stack entry and casts the result to ExitTransition, and any other mode reads the target
 * entry and casts to EnterTransition. Both sides share one rule: the primary function is used only
 * when the navigator's c state and popState both hold false, and otherwise the alternate one is
 * used.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlin.jvm.functions.Function1

/**
 * The fields are read on every invocation rather than once, so a later change to popState or to
 * navigator.c affects the next transition chosen.
 */
class i_2(
    @JvmField val navigator: ComposeNavigator,
    @JvmField val alternateTransition: Function1<Any?, Any?>,
    @JvmField val primaryTransition: Function1<Any?, Any?>,
    @JvmField val popState: MutableState<Boolean>,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The argument must be an AnimatedContentTransitionScope whose entries carry a
        // ComposeNavigator.Destination, or the casts below throw ClassCastException.
        val scope = p1 as AnimatedContentTransitionScope<*>
        return when (mode) {
            0 -> {
                val destination = (scope.initialState as NavBackStackEntry).destination as ComposeNavigator.Destination
                // Example: with popState true this is false, so the alternate function supplies
                // the exit transition even when navigator.c is false.
                val shouldUsePrimary = !(navigator.c.value as Boolean) && !(popState.value as Boolean)

                // The destination hierarchy is walked, but none of its entries supplies a transition
                if (shouldUsePrimary) {
                    NavDestination.Companion.b(destination).forEach { navDestination ->
                        when (navDestination) {
                            is ComposeNavigator.Destination -> navDestination.javaClass
                            is ComposeNavGraphNavigator.ComposeNavGraph -> navDestination.javaClass
                        }
                    }
                    primaryTransition.invoke(scope) as ExitTransition
                } else {
                    NavDestination.Companion.b(destination).forEach { navDestination ->
                        when (navDestination) {
                            is ComposeNavigator.Destination -> navDestination.javaClass
                            is ComposeNavGraphNavigator.ComposeNavGraph -> navDestination.javaClass
                        }
                    }
                    alternateTransition.invoke(scope) as ExitTransition
                }
            }
            else -> {
                val destination = (scope.targetState as NavBackStackEntry).destination as ComposeNavigator.Destination
                // This uses the same rule as the exit side, so enter and exit for one change pick
                // matching functions as long as neither state changes between the two calls.
                val shouldUsePrimary = !(navigator.c.value as Boolean) && !(popState.value as Boolean)

                if (shouldUsePrimary) {
                    NavDestination.Companion.b(destination).forEach { navDestination ->
                        when (navDestination) {
                            is ComposeNavigator.Destination -> navDestination.javaClass
                            is ComposeNavGraphNavigator.ComposeNavGraph -> navDestination.javaClass
                        }
                    }
                    primaryTransition.invoke(scope) as EnterTransition
                } else {
                    NavDestination.Companion.b(destination).forEach { navDestination ->
                        when (navDestination) {
                            is ComposeNavigator.Destination -> navDestination.javaClass
                            is ComposeNavGraphNavigator.ComposeNavGraph -> navDestination.javaClass
                        }
                    }
                    alternateTransition.invoke(scope) as EnterTransition
                }
            }
        }
    }
}
