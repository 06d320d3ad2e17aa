/*
 * Bundles several four-argument callbacks into one Function4 whose integer kind, fixed at
 * construction, picks the branch that each invoke runs. Kinds 0 to 2 read a value from the
 * AnimatedTransform in p1 for the AnimationState in p4. Kinds 3 to 6 are composable content
 * lambdas: they take their item in p2, the Composer in p3 and the change flags in p4, and they
 * return Unit. Kinds 7 and 8, and every other value, interpolate between keyframe values using the
 * Float progress in p4. Each branch casts its arguments with as, so passing the wrong types for a
 * kind throws ClassCastException.
 */
package app.callbacks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.util.lerp

import com.cylara.news.ui.forecast.WeatherModule
import com.cylara.news.ui.forecast.hourly.showHourlyConditionsItem
import com.cylara.news.ui.forecast.hourly.UvIndexItem
import com.cylara.news.ui.settings.WeatherModuleCard
import com.cylara.news.ui.weather.ShimmerChart
import com.cylara.news.ui.weather.ShimmerDetailRow
import com.cylara.news.ui.weather.ShimmerForecast
import com.cylara.news.ui.weather.ShimmerGraph
import com.cylara.news.ui.weather.ShimmerSlider
import com.cylara.news.ui.weather.hourly.HourlyUiModel

import compose.ComposeHelpers

import io.github.alexzhirkevich.compottie.internal.AnimationState
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedTransform
import io.github.alexzhirkevich.compottie.internal.animation.TextDocumentKeyframe
import io.github.alexzhirkevich.compottie.internal.animation.ValueKeyframe
import io.github.alexzhirkevich.compottie.internal.animation.VectorKeyframe
import io.github.alexzhirkevich.compottie.internal.helpers.text.TextDocument

import kotlin.jvm.functions.Function4

/**
 * kind is read on every invoke and never changes, so one instance always runs the same branch; any
 * value outside 0 to 8 falls through to the vector branch.
 */
class ObserverCallback(val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            // p2 and p3 are ignored here, and kinds 1 and 2 differ from this one only in which
            // accessor of the transform is called.
            0 -> return (p1 as AnimatedTransform).E().a(p4 as AnimationState)
            1 -> return (p1 as AnimatedTransform).F().a(p4 as AnimationState)
            2 -> return (p1 as AnimatedTransform).A().a(p4 as AnimationState)
            3 -> {
                val model = p2 as HourlyUiModel
                val composer = p3 as Composer
                // changed is a bit set from the caller; below, the 0x30 pair describes this
                // argument and the 0x91 mask drives the skip test.
                var changed = p4 as Int
                // Record whether the argument changed since the last composition
                if (changed and 0x30 == 0) {
                    changed = changed or if (composer.K(model)) 32 else 16
                }
                // The 0x91 mask keeps bits 0x80, 0x10 and 0x01, so the test holds only when 0x80
                // and 0x10 are set and 0x01 is clear. With 0x80 set, composer.K returning false
                // gives 144, and composer.h() then decides the branch. Composer.K returning true
                // gives 160, which always calls the item.
                if (changed and 0x91 == 144 && composer.h()) {
                    composer.D()
                } else {
                    // Shifting right by 3 and masking with 0xe moves the 0x30 pair down to 0x06
                    // and keeps bit 0x08: 160 becomes 20 and is masked to 4, while 144 becomes 18
                    // and is masked to 2.
                    showHourlyConditionsItem(model, composer, changed shr 3 and 0xe)
                }
                return Unit
            }
            4 -> {
                // The flag handling is the same as in kind 3, but the model goes to UvIndexItem.
                val model = p2 as HourlyUiModel
                val composer = p3 as Composer
                var changed = p4 as Int
                if (changed and 0x30 == 0) {
                    changed = changed or if (composer.K(model)) 32 else 16
                }
                if (changed and 0x91 == 144 && composer.h()) {
                    composer.D()
                } else {
                    UvIndexItem(model, composer, changed shr 3 and 0xe)
                }
                return Unit
            }
            5 -> {
                val module = p2 as WeatherModule
                val composer = p3 as Composer
                var changed = p4 as Int
                if (changed and 0x30 == 0) {
                    // The enum is compared by its ordinal through Composer.changed, which reports
                    // whether that int differs from the value stored at this slot in the previous
                    // composition.
                    changed = changed or if (composer.changed(module.ordinal)) 32 else 16
                }
                if (changed and 0x91 == 144 && composer.h()) {
                    composer.D()
                } else {
                    WeatherModuleCard(module, composer, changed shr 3 and 0xe)
                }
                return Unit
            }
            6 -> {
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                if (changed and 0x30 == 0) {
                    // The index is compared as a plain Int through Composer.changed, and it
                    // selects the placeholder in the when below.
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                if (changed and 0x91 == 144 && composer.h()) {
                    composer.D()
                } else {
                    val modifier = Modifier
                    // Each index brackets its placeholder between composer.L with its own integer
                    // and composer.F, so a different index emits a different group; any index
                    // other than 0 to 4 emits an empty group.
                    when (index) {
                        0 -> {
                            composer.L(-582339573)
                            ShimmerForecast(modifier, composer, 6)
                            composer.F()
                        }
                        1 -> {
                            composer.L(-872605218)
                            // Column layout node wrapping the slider placeholder between two spacers
                            val horizontalAlignment = Alignment.Companion.n
                            val measurePolicy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer, 48)
                            val compositeKeyHash = composer.G()
                            val localMap = composer.n()
                            val materializedModifier = ComposedModifierKt.c(composer, modifier)
                            val factory = ComposeUiNode.Companion.b
                            // If composer.i() returns null, ComposablesKt.a() is called and a
                            // NullPointerException is thrown before composer.B() is reached.
                            if (composer.i() == null) {
                                ComposablesKt.a()
                                throw NullPointerException()
                            }
                            composer.B()
                            // When composer.e() is true the factory is passed to composer.C,
                            // otherwise composer.o() is called. The second composer.e() check
                            // below makes that path write the key hash even when composer.w()
                            // already matches.
                            if (composer.e()) {
                                composer.C(factory)
                            } else {
                                composer.o()
                            }
                            // The measure policy, local map, key hash and modifier are each
                            // written against a different ComposeUiNode companion member, after
                            // composer.B() and the branch above.
                            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
                            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                            val setCompositeKeyHash = ComposeUiNode.Companion.j
                            if (composer.e() || composer.w() != compositeKeyHash) {
                                ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                            }
                            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                            // Both spacers get this same value through SizeKt.h, so the slider is
                            // placed between two identical spacers.
                            val spacerSize = 26f
                            SpacerKt.a(composer, SizeKt.h(modifier, spacerSize))
                            ShimmerSlider(true, composer, 6, 0)
                            SpacerKt.a(composer, SizeKt.h(modifier, spacerSize))
                            // composer.q() and composer.F() are called in the reverse order of
                            // composer.B() and composer.L at the top of this branch.
                            composer.q()
                            composer.F()
                        }
                        2 -> {
                            composer.L(-582328702)
                            ShimmerDetailRow(composer, 0)
                            composer.F()
                        }
                        3 -> {
                            composer.L(-582327544)
                            ShimmerChart(composer, 0)
                            composer.F()
                        }
                        4 -> {
                            composer.L(-582326206)
                            ShimmerGraph(composer, 0)
                            composer.F()
                        }
                        else -> {
                            composer.L(-877160978)
                            composer.F()
                        }
                    }
                }
                return Unit
            }
            7 -> {
                val frame = p1 as ValueKeyframe
                val start = p2 as List<Number>
                val end = p3 as List<Number>
                val progress = p4 as Float
                // The progress is first passed through frame.a.e.c, and only the first element of
                // each list is used. For example, with start [2], end [6] and a mapped value of
                // 0.25, lerp returns 2 + (6 - 2) * 0.25 = 3.
                val p = frame.a.e.c(progress)
                return lerp(start[0].toFloat(), end[0].toFloat(), p)
            }
            8 -> {
                val frame = p1 as TextDocumentKeyframe
                val start = p2 as TextDocument
                val end = p3 as TextDocument
                val progress = p4 as Float
                // Text documents are not blended: end is returned only when progress is exactly
                // 1f, so 0.999 still yields start.
                return if (progress == 1f) end else start
            }
            else -> {
                val frame = p1 as VectorKeyframe
                val start = p2 as List<Number>
                val end = p3 as List<Number>
                val progress = p4 as Float
                val p = frame.a.e.c(progress)
                // Only components present in both vectors are interpolated
                val count = minOf(start.size, end.size)
                // For example, a three-element start and a two-element end give count 2 and a
                // two-element result, and an empty list on either side gives an empty list.
                return (0 until count).map {
                    lerp(start[it].toFloat(), end[it].toFloat(), p)
                }
            }
        }
    }
}
