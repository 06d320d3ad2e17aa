/*
 * Holds three one-argument callbacks, chosen by caseIndex, that share one Boolean flag and four
 * untyped values. They pop a back stack entry, handle an activity result for location permission,
 * and set semantics on a location item.
 */
package androidx.navigation.internal

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import com.cylara.news.model.room.Location
import com.cylara.news.ui.locations.handleLocationPermissionResult
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref

class ItemSelectedListener(
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Builds the pop callback: saveState becomes flag and the saved state deque becomes fourth, so
     * case 0 can pass both to popEntryFromBackStack.
     */
    constructor(
        first: Ref.BooleanRef,
        second: Ref.BooleanRef,
        third: NavControllerImpl,
        saveState: Boolean,
        savedState: ArrayDeque<NavBackStackEntryState>,
    ) : this(
        flag = saveState,
        first = first,
        second = second,
        third = third,
        fourth = savedState,
        caseIndex = 0,
    )

    @Override
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Both shared BooleanRefs are set on every call, before the pop itself.
                val entryToPop = p1 as NavBackStackEntry
                (this.first as Ref.BooleanRef).element = true
                (this.second as Ref.BooleanRef).element = true
                (this.third as NavControllerImpl).popEntryFromBackStack(
                    entryToPop,
                    this.flag,
                    this.fourth as ArrayDeque<NavBackStackEntryState>,
                )
                Unit
            }
            1 -> {
                // Any result code other than RESULT_OK is ignored, and the call returns Unit with
                // no effect.
                val result = p1 as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    handleLocationPermissionResult(
                        flag,
                        first as Context,
                        second as Function1<*, *>,
                        third as MutableState<*>,
                        fourth as MutableState<*>,
                    )
                }
                Unit
            }
            else -> {
                // The second string is used only when flag is set and the Location is the current
                // one; otherwise the third is used. The chosen string, then the fourth, go to the
                // receiver through the two SemanticsPropertiesKt calls.
                val receiver = p1 as SemanticsPropertyReceiver
                val format = if (flag && (first as Location).isCurrentLocation) {
                    second as String
                } else {
                    third as String
                }
                SemanticsPropertiesKt.u(receiver, format)
                SemanticsPropertiesKt.m(receiver, fourth as String)
                Unit
            }
        }
    }
}
