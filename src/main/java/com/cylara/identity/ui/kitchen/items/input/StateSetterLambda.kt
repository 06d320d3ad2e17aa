/*
 * Dispatches on caseIndex to one small action on a single shared MutableState. Most cases cast the
 * argument and store it, or a value derived from it, in the state; other cases read the state or
 * use it to drive a WebView. The argument must have the type its case casts to, or the call throws
 * ClassCastException. Assignment cases return Unit, the opt-in cases return a Boolean, and the
 * fallback returns a new VideoForecastDisposeEffect.
 */
package com.cylara.identity.ui.kitchen.items.input

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import com.cylara.identity.config.OptInsConfig
import com.cylara.identity.validator.DefaultPasswordValidator
import com.cylara.news.ui.forecast.VideoForecastDisposeEffect
import com.cylara.news.ui.view.NbcWebView

/**
 * caseIndex is fixed at construction and picks the branch; any value outside 0 to 28, negatives
 * included, takes the else branch.
 */
class StateSetterLambda(val state: MutableState<Any?>, val caseIndex: Int): (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (caseIndex) {
            0 -> (value as Boolean).let { valueRegion -> this.state.value = valueRegion }
            1 -> (value as Boolean).let { valueRegion -> this.state.value = valueRegion }
            2 -> (value as Boolean).let { valueRegion -> this.state.value = valueRegion }
            3 -> (value as Boolean).let { valueRegion -> this.state.value = valueRegion }
            // Stores what DefaultPasswordValidator.validate returns for the text, not the text
            // itself.
            4 -> (value as String).let { valueRegion -> this.state.value = DefaultPasswordValidator.validate(valueRegion, "") }
            5 -> (value as Boolean).let { valueRegion -> this.state.value = valueRegion }
            6 -> (value as Boolean).let { valueRegion -> this.state.value = valueRegion }
            7 -> (value as String).let { valueRegion -> this.state.value = valueRegion }
            8 -> (value as String).let { valueRegion -> this.state.value = valueRegion }
            9 -> (value as Boolean).let { valueRegion -> this.state.value = valueRegion }
            // Blank text is stored as null, so "  " becomes null while " a " is kept as is.
            10 -> (value as String).let { valueRegion -> this.state.value = valueRegion.takeUnless { strVal -> strVal.isBlank() } }
            11 -> (value as Boolean).let { valueRegion -> this.state.value = valueRegion }
            12 -> (value as Boolean).let { valueRegion -> this.state.value = valueRegion }
            13 -> (value as Boolean).let { valueRegion -> this.state.value = valueRegion }
            // Reads without writing: looks up the opt-in's id in the map held in the state, so an
            // entry of true gives true and a missing or null entry gives false.
            14 -> (value as OptInsConfig.OptIn).let { ot -> ((this.state.value as Map<*, *>)[ot.id] as Boolean?) ?: false }
            15 -> (value as OptInsConfig.OptIn).let { ot -> ((this.state.value as Map<*, *>)[ot.id] as Boolean?) ?: false }
            16 -> (value as OptInsConfig.OptIn).let { ot -> ((this.state.value as Map<*, *>)[ot.id] as Boolean?) ?: false }
            17 -> (value as OptInsConfig.OptIn).let { ot -> ((this.state.value as Map<*, *>)[ot.id] as Boolean?) ?: false }
            18 -> (value as OptInsConfig.OptIn).let { ot -> ((this.state.value as Map<*, *>)[ot.id] as Boolean?) ?: false }
            19 -> (value as OptInsConfig.OptIn).let { ot -> ((this.state.value as Map<*, *>)[ot.id] as Boolean?) ?: false }
            20 -> (value as OptInsConfig.OptIn).let { ot -> ((this.state.value as Map<*, *>)[ot.id] as Boolean?) ?: false }
            21 -> (value as Boolean).let { valueRegion -> this.state.value = valueRegion }
            // Loads the URL string held in the state into the passed view.
            22 -> (value as NbcWebView).let { any_view -> any_view.loadUrl(this.state.value as String) }
            // Ignores the argument and works on the WebView held in the state; when the state is
            // null, every step is skipped.
            23 -> (value as NbcWebView).let { _ ->
                (this.state.value as WebView?)?.stopLoading()
                (this.state.value as WebView?)?.loadUrl("about:blank")
                (this.state.value as WebView?)?.clearHistory()
                Unit
            }
            // Destroys the passed view, then clears the state to null.
            24 -> (value as NbcWebView).let { any_view -> any_view.destroy().also({ _ -> this.state.value = null }) }
            // padEnd targets a total length of 3 minus the line count. With one line the target is
            // 2, so an empty state becomes two newlines and a state of length 2 or more is
            // unchanged; with 3 or more lines nothing is written.
            25 -> (value as TextLayoutResult).let { any_layout -> if (any_layout.lineCount < 3) this.state.value = (this.state.value as String).padEnd(3 - any_layout.lineCount, '\n') }
            // Stores the measured size of the laid-out element.
            26 -> (value as LayoutCoordinates).let { any_calculate -> this.state.value = any_calculate.size }
            27 -> (value as TextLayoutResult).let { any_layout -> if (any_layout.lineCount < 3) this.state.value = (this.state.value as String).padEnd(3 - any_layout.lineCount, '\n') }
            // Ignores the Boolean argument and always stores false.
            28 -> (value as Boolean).let { _ -> this.state.value = false }
            else -> (value as DisposableEffectScope).let { _ -> VideoForecastDisposeEffect(this.state) }

        }
    }
}
