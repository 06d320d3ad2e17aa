/*
 * Puts five separate behaviours behind one four-argument function, picked by tag, with payload and
 * arguments cast to the types that branch needs. Tag 1 blends two gradient keyframes into a shared
 * result. Tag 2 finds a 2D position between keyframes, along a cubic path or by per-axis
 * interpolation. Tag 3 returns a character code picked by an expression. Tag 0 composes
 * WindGraphItem for one hourly entry, and any other tag composes a map settings page for a tab.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.util.lerp

import com.cylara.news.ui.radar.settings.layerPage
import com.cylara.news.ui.radar.settings.OverlayPage
import com.cylara.news.ui.radar.settings.MapSettingsPage
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.navigation.MapSettingsTab

import io.github.alexzhirkevich.compottie.internal.AnimationState
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedGradient
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedVector2
import io.github.alexzhirkevich.compottie.internal.animation.RawProperty
import io.github.alexzhirkevich.compottie.internal.animation.VectorKeyframe
import io.github.alexzhirkevich.compottie.internal.animation.expressions.EvaluationContext
import io.github.alexzhirkevich.compottie.internal.animation.expressions.Expression

import kotlin.math.hypot
import kotlin.math.min

class MapHourlyContent(val payload: Any, val tag: Int) : (Any?, Any?, Any?, Any?) -> Any {
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
    return when (tag) {
        1 -> {
            val keyframe = p1 as VectorKeyframe
            val start = p2 as List<Float>
            val end = p3 as List<Float>
            val progress = p4 as Float
            val animated = payload as AnimatedGradient.Animated

            val fraction = keyframe.a.e.c(progress)
            val startStops = animated.i
            // The same call is made on the start and end holders, with animated.b and the matching
            // keyframe list, before either holder is read.
            startStops.value.a(animated.b, start)
            val endStops = animated.j
            endStops.value.a(animated.b, end)

            // Blend colors and stop positions of both keyframes into the shared result
            val result = animated.h.value
            val first = startStops.value
            val second = endStops.value
            val firstColors = first.b
            val secondColors = second.b
            // Only the shorter color list is blended: with 3 start colors and 5 end colors,
            // indices 0 to 2 are written.
            val count = min(firstColors.size, secondColors.size)
            result.b(count)
            for (index in 0 until count) {
                result.b[index] = lerp(firstColors[index], secondColors[index], fraction)
                result.a[index] = lerp(first.a[index], second.a[index], fraction)
            }

            // This is animated.h.value itself, so each call writes into the same instance.
            result
        }
        2 -> {
            val keyframe = p1 as VectorKeyframe
            val start = p2 as List<Float>
            val end = p3 as List<Float>
            val progress = p4 as Float
            val animated = payload as AnimatedVector2.Animated

            val inTangent = keyframe.h
            val baseKeyframe = keyframe.a
            val outTangent = keyframe.i
            // The path is used only when both tangents are non-null and start and end differ by
            // content. Otherwise x and y are interpolated separately, x by baseKeyframe.e.c and y
            // by baseKeyframe.f.c: from (0, 0) to (10, 20), with 0.5 on both, the result is (5,
            // 10).
            val point = if (inTangent != null && outTangent != null && start != end) {
                val path = animated.f
                path.reset()
                path.moveTo(start[0], start[1])
                if (hypot(outTangent[0], outTangent[1]) == 0f && hypot(inTangent[0], inTangent[1]) == 0f) {
                    path.lineTo(end[0], end[1])
                } else {
                    // Tangents are relative to their endpoints: start (0, 0) with out tangent (5,
                    // 0) gives the first control point (5, 0).
                    path.cubicTo(
                        outTangent[0] + start[0],
                        outTangent[1] + start[1],
                        inTangent[0] + end[0],
                        inTangent[1] + end[1],
                        end[0],
                        end[1]
                    )
                }

                val measure = animated.g
                measure.d(path)
                val length = measure.length
                // Length 100 at an eased 0.3 gives distance 30 along the curve.
                val distance = baseKeyframe.e.c(progress) * length
                var position = measure.getPosition(distance)
                val tangent = measure.getTangent(distance)

                // Extrapolate along the tangent when the eased progress leaves the path
                if (distance < 0f) {
                    position += tangent * distance
                } else if (distance > length) {
                    // With length 100 and distance 110, the tangent scaled by the overshoot of 10
                    // is added to the position.
                    position += tangent * (distance - length)
                }
                position
            } else {
                Offset(
                    lerp(start[0], end[0], baseKeyframe.e.c(progress)),
                    lerp(start[1], end[1], baseKeyframe.f.c(progress))
                )
            }

            point
        }
        3 -> {
            val s = p1 as String
            val property = p2 as RawProperty<*>
            val context = p3 as EvaluationContext
            val state = p4 as AnimationState
            val expression = payload as Expression
            // The expression's result is read as a Number and truncated to an index into s, and
            // the code of the character there is returned; an index outside s throws.
            s[(expression.b(property, context, state) as Number).toInt()].code
        }
        0 -> {
            val index = p1 as Int
            p2 as HourlyUiModel
            val composer = p3 as Composer
            var changed = p4 as Int
            // When the bits masked by 6 are clear, 4 or 2 is ORed in, depending on whether the
            // composer reports index as changed.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.changed(index)) 4 else 2
            }
            // Skipped only while the composer is skipping and the masked flags equal 130.
            // Otherwise WindGraphItem gets the payload as the hour list, and changed shifted left
            // by 3 and masked to 0x70.
            if ((changed and 0x83) == 130 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                WindGraphItem(
                    payload as ArrayList<HourlyUiModel>,
                    index,
                    composer,
                    (changed shl 3) and 0x70
                )
            }
            Unit
        }
        else -> {
            p1 as ColumnScope
            val tab = p2 as MapSettingsTab
            val composer = p3 as Composer
            var changed = p4 as Int
            // Same pattern for the tab: 32 or 16 comes from whether its ordinal changed, and
            // skipping needs the masked flags to equal 144.
            if ((changed and 0x30) == 0) {
                changed = changed or if (composer.changed(tab.ordinal)) 32 else 16
            }
            if ((changed and 0x91) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val model = payload as MapViewModel
                // Ordinal 0 shows layerPage, 1 shows OverlayPage and any other ordinal shows
                // MapSettingsPage, each inside its own replace group with a distinct key.
                when (tab.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(1758980040)
                        layerPage(model, composer, 0)
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(1758982262)
                        OverlayPage(model, composer, 0)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(1758984302)
                        MapSettingsPage(model, composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
            Unit
        }
    }
  }
}
