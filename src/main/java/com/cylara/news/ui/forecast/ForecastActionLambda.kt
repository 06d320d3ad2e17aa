/*
 * Runs one Function1 over three captured values, with the integer mode fixing which block runs and
 * how the captures and the single argument are cast. Modes 0 to 4 act on forecast and location
 * data (article click tracking and opening, alert toggles, semantics text, alert callbacks) and
 * return Unit. Modes 5 to 10 and any other mode pass the captures plus the argument to
 * AutomationDao, animation-expression or HttpCacheKt functions and return their result. Casts run
 * only inside invoke, so a mismatched capture fails there with ClassCastException, not at
 * construction.
 */
package com.cylara.news.ui.forecast

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.model.Article
import com.cylara.news.model.room.Location
import com.cylara.news.ui.locations.Alert
import com.cylara.news.ui.locations.SetAlerts
import com.cylara.news.ui.weather.usecase.data.LocationAlert
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.urbanairship.automation.engine.AutomationDao
import com.urbanairship.automation.engine.AutomationDao_Impl
import io.github.alexzhirkevich.compottie.internal.AnimationState
import io.github.alexzhirkevich.compottie.internal.animation.RawProperty
import io.github.alexzhirkevich.compottie.internal.animation.expressions.EvaluationContext
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.random.OpSmooth
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.random.OpTemporalWiggle
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.random.OpWiggle
import io.ktor.client.plugins.cache.HttpCacheKt
import io.ktor.http.content.OutgoingContent
import kotlin.coroutines.Continuation
import kotlin.Unit

// Shared lambda body; [mode] selects which block runs on the captured values.
class ForecastActionLambda(val first: Any?, val second: Any?, val third: Any?, val mode: Int) :
    Function1<Any?, Any?> {

    /**
     * Fixes mode 5, so invoke hands the captured dao, id and function, plus the Continuation
     * argument, to AutomationDao.n.
     */
    constructor(dao: AutomationDao_Impl, id: String, function: Function1<*, *>) : this(dao, id, function, 5)

    /**
     * Fixes mode 6, the list-of-ids counterpart that forwards to AutomationDao.j.
     */
    constructor(dao: AutomationDao_Impl, ids: List<*>, function: Function2<*, *, *>) : this(dao, ids, function, 6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Modes 5 to 10 and the fallback return whatever the called function returns; modes 0 to 4
        // yield Unit.
        return when (mode) {
            0 -> {
                // A null Activity makes the whole block a no-op, so nothing is tracked or opened.
                val activity = p1 as Activity?
                if (activity != null) {
                    // Tracking uses the post from the captured Article, while the opened article
                    // comes from the ForecastUiModel. Each step is skipped on its own when its
                    // value is null, so a click can be tracked without opening anything, or the
                    // reverse.
                    val post = (first as Article).post
                    val viewModel = second as ComposeWeatherViewModel
                    if (post != null) {
                        viewModel.analytics.trackAction(ActionModule.CONTENT_CLICK, post)
                    }
                    val article = (third as ForecastUiModel).article
                    if (article != null) {
                        AppDeepLinkHelper.openArticle(activity, viewModel.customTabServiceController, article)
                    }
                }
                Unit
            }
            1 -> {
                // The Boolean argument is only checked by the cast; the new value comes from
                // flipping the state, not from p1.
                p1 as Boolean
                val state = third as MutableState<Boolean>
                state.value = !state.value
                val location = second as Location
                // The ordinal picks the Location flag: 0 is severe, 1 is rain and 2 is lightning.
                // Any other Alert flips the state without touching the location. Example: a false
                // state with ordinal 1 becomes true and sets rainAlertsEnabled to true.
                when ((first as Alert).ordinal) {
                    0 -> location.severeAlertsEnabled = state.value
                    1 -> location.rainAlertsEnabled = state.value
                    2 -> location.lightningAlertsEnabled = state.value
                }
                Unit
            }
            2 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val name = (second as Location).name
                // String?.plus appends a null prefix, name or suffix as the text null. The label
                // is prefix + location name + suffix, so "Alerts for " + "Home" + "" gives "Alerts
                // for Home".
                SemanticsPropertiesKt.m(receiver, (first as String?) + name + (third as String?))
                Unit
            }
            3 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // The second capture is used when the captured SetAlerts is enabled, and the third
                // otherwise.
                SemanticsPropertiesKt.u(receiver, if ((first as SetAlerts).enabled) second as String else third as String)
                Unit
            }
            4 -> {
                p1 as Boolean
                (first as Function2<LocationAlert, SetAlerts, Any?>).invoke(second as LocationAlert, third as SetAlerts)
                Unit
            }
            5 -> {
                val continuation = p1 as Continuation<Any?>
                AutomationDao.n(first as AutomationDao_Impl, second as String, third as Function1<Any?, Any?>, continuation)
            }
            6 -> {
                val continuation = p1 as Continuation<Any?>
                AutomationDao.j(first as AutomationDao_Impl, second as List<Any?>, third as Function2<Any?, Any?, Any?>, continuation)
            }
            7 -> {
                val continuation = p1 as Continuation<Any?>
                AutomationDao_Impl.B(first as AutomationDao_Impl, second as String, third as LinkedHashSet<Any?>, continuation)
            }
            8 -> {
                val state = p1 as AnimationState
                OpSmooth.Companion.a(first as RawProperty<Any>, state, second as Float?, third as Int?)
            }
            9 -> {
                val state = p1 as AnimationState
                val operation = first as OpTemporalWiggle
                operation.c(second as RawProperty<Any>, third as EvaluationContext, state)
            }
            10 -> {
                val state = p1 as AnimationState
                val operation = first as OpWiggle
                operation.c(second as RawProperty<Any>, third as EvaluationContext, state)
            }
            else -> {
                // Any mode outside 0 to 10 lands here, and the argument must then be a String.
                HttpCacheKt.a(
                    first as OutgoingContent,
                    second as Function1<Any?, Any?>,
                    third as Function1<Any?, Any?>,
                    p1 as String
                )
            }
        }
    }
}
