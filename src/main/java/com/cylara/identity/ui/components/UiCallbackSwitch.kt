/*
 * Packs many small callbacks into one function object, where the selector fixed at construction
 * chooses which branch invoke runs on its single untyped argument. Branches include no-op Unit
 * returns, Compose enter/exit transitions, a semantics role setter,
 * AlternativeAuthenticationViewModel error calls, process-info queries, wrapping a LoadVideo in a
 * StartPreroll, and AnalyticsKit calls. Each selector must be paired with an argument of the type
 * its branch casts to, or the cast throws ClassCastException.
 */
package com.cylara.identity.ui.components

import android.app.ActivityManager
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel
import com.cylara.news.analytics.AnalyticsKit
import com.cylara.news.player.event.LoadVideo
import com.cylara.news.player.event.StartPreroll

/**
 * Any selector outside 0..28 reaches the else branch, which treats the argument as AnalyticsKit.
 */
class UiCallbackSwitch(@JvmField val selector: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (selector) {
        0 -> Unit
        // Both slides use the full height as their offset, so new content enters from below and
        // old content leaves downward.
        1 -> (fadeIn() + slideInVertically { height -> height }) togetherWith (fadeOut() + slideOutVertically { height -> height })
        // Returns the argument unchanged, but throws if it is not an Int.
        2 -> it as Int
        3 -> Unit
        4 -> Unit
        5 -> Unit
        6 -> Unit
        7 -> Unit
        8 -> fadeIn() togetherWith fadeOut()
        9 -> Unit
        10 -> Unit
        // The Boolean target state picks the direction: true slides toward Start, false toward
        // End. Entering and leaving content use that same direction.
        11 -> {
            (it as SemanticsPropertyReceiver).role = Role.Button
            Unit
        }
        12 -> fadeIn() togetherWith fadeOut()
        13 -> fadeIn() togetherWith fadeOut()
        14 -> fadeIn() togetherWith fadeOut()
        15 -> Unit
        16 -> Unit
        17 -> Unit
        18 -> (it as AnimatedContentTransitionScope<*>).let { scope ->
            val direction = if (scope.targetState as Boolean) {
                AnimatedContentTransitionScope.SlideDirection.Start
            } else {
                AnimatedContentTransitionScope.SlideDirection.End
            }
            scope.slideIntoContainer(direction) togetherWith scope.slideOutOfContainer(direction)
        }
        19 -> (it as AnimatedContentTransitionScope<*>).let { scope ->
            val direction = if (scope.targetState as Boolean) {
                AnimatedContentTransitionScope.SlideDirection.Start
            } else {
                AnimatedContentTransitionScope.SlideDirection.End
            }
            scope.slideIntoContainer(direction) togetherWith scope.slideOutOfContainer(direction)
        }
        20 -> {
            (it as AlternativeAuthenticationViewModel).emitAuthError(null)
            Unit
        }
        21 -> {
            (it as AlternativeAuthenticationViewModel).emitUnknownAuthError()
            Unit
        }
        22 -> Unit
        23 -> Unit
        24 -> Unit
        // True only when importance equals exactly 100.
        25 -> (it as ActivityManager.RunningAppProcessInfo).importance == 100
        26 -> (it as ActivityManager.RunningAppProcessInfo).pkgList.toList()
        27 -> StartPreroll(it as LoadVideo)
        28 -> {
            (it as AnalyticsKit).stopEngagement()
            Unit
        }
        else -> {
            (it as AnalyticsKit).resetVideo()
            Unit
        }
    }
}
