/*
 * Implements five unrelated composable and listener bodies behind one Function3, picking the body
 * by kind and casting the three call arguments and two stored values into that body's types. Kinds
 * 0 and 3 emit layout nodes straight through the Composer with one repeated sequence: key hash,
 * local map, materialized modifier, node creation or reuse, then Updater.b calls. Kind 3 runs that
 * sequence for an outer column, for each row and for each row's text column. Kinds 2 and 4 store a
 * MultiCaseFunction1 lambda through the composer and reuse it until their inputs change, while
 * kind 1 only updates two states. Callers must pair kind with matching primary and secondary
 * values, because a mismatched cast fails only when invoked.
 */
package com.cylara.news.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt

import com.cylara.news.model.room.Location
import com.cylara.news.network.model.MeetTheTeam
import com.cylara.news.news.section.MultiCaseFunction1
import com.cylara.news.ui.compose.switchColors
import com.cylara.news.ui.compose.text.ColoredText
import com.cylara.news.ui.compose.theme.bodyStyle
import com.cylara.news.ui.compose.theme.labelSmallStyle
import com.cylara.news.ui.forecast.ForecastActionLambda
import com.cylara.news.ui.forecast.hourly.MapHourlyContent
import com.cylara.news.ui.locations.WeatherAlerts
import com.cylara.news.ui.radar.settings.MapSettingsPanel
import com.cylara.news.viewmodel.MapViewModel
import com.veldato.nbcots.nbcwashington.android.R

import java.util.Locale

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

import outlined.ComposeNodeUpdater

/**
 * primary and secondary hold the captured values for each kind: the modifier and overlay content
 * for 0, the scrubbing and progress states for 1, the team data and selection callback for 2, the
 * checked flag and location for 3, and the time-picker flag and view model for 4.
 */
internal class PlayerSectionContent(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is the receiver scope, p2 the Composer and p3 the int used by the skip test in kinds 2 to
     * 4. Kind 1 instead reads p2 as a Float, and kind 0 does not read p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> invokeAutoplayMessage(
                content = p1 as AnimatedVisibilityScope,
                composer = p2 as Composer,
                modifier = primary as Modifier,
                overlayContent = secondary as ComposableLambdaImpl,
            )

            1 -> invokeScrubListener(
                update = p2 as Float,
                isScrubbing = primary as MutableState<Boolean>,
                progress = secondary as MutableFloatState,
            )

            2 -> invokeMtTeam(
                content = p1 as ColumnScope,
                composer = p2 as Composer,
                it = p3 as Int,
                teams = primary as MeetTheTeam,
                selectedTeam = secondary as Function1<Any?, Any?>,
            )

            3 -> invokeSetAlert(
                content = p1 as ColumnScope,
                composer = p2 as Composer,
                it = p3 as Int,
                checkedStates = primary as MutableState<Boolean>,
                selectedLocation = secondary as Location,
            )

            else -> invokeForecasts(
                content = p1 as ColumnScope,
                composer = p2 as Composer,
                it = p3 as Int,
                showTimePickerDialog = primary as MutableState<Boolean>,
                viewModel = secondary as MapViewModel,
            )
        }
    }

    private fun invokeAutoplayMessage(
        content: AnimatedVisibilityScope,
        composer: Composer,
        modifier: Modifier,
        overlayContent: ComposableLambdaImpl,
    ) {
        // SizeKt.p with 64 is applied to the caller's modifier before BackgroundKt.b adds the
        // R.color.overlay50 color and RoundedCornerShapeKt.a. The box thus keeps the caller's
        // modifier plus these additions.
        val boxModifier = BackgroundKt.b(
            SizeKt.p(modifier, 64f),
            ColorResources_androidKt.a(
                composer,
                R.color.overlay50
            ), RoundedCornerShapeKt.a
        )
        // The policy, key hash, local map and materialized modifier are all computed before the
        // node is started, because the Updater.b calls below consume them.
        val policy = BoxKt.e(Alignment.Companion.a, false)
        val keyHash = composer.G()
        val localMap = composer.n()
        val materialized = ComposedModifierKt.c(composer, boxModifier)
        val constructor = ComposeUiNode.Companion.b
        // When composer.i() returns null, ComposablesKt.a() is called first; node setup then
        // continues in either case.
        if (composer.i() == null) {
            ComposablesKt.a()
        }
        composer.B()
        // composer.e() picks the branch. When it is true, composer.C gets
        // ComposeUiNode.Companion.b; otherwise composer.o() is called. The same test also forces
        // the key-hash write below.
        if (composer.e()) {
            composer.C(constructor)
        } else {
            composer.o()
        }
        Updater.b(composer, policy, ComposeUiNode.Companion.g)
        Updater.b(composer, localMap, ComposeUiNode.Companion.f)
        val setKeyHash = ComposeUiNode.Companion.j
        // The key hash is written only when composer.e() is true or the value from composer.w()
        // differs from the hash read from composer.G(), so an unchanged hash is not written again.
        if (composer.e() || composer.w() != keyHash) {
            ComposeNodeUpdater.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.b(composer, materialized, ComposeUiNode.Companion.d)
        // The overlay content is the box's only child and gets the bare Modifier companion, not
        // the sized background modifier. The composer.q() after it pairs with the composer.B()
        // that began this node.
        overlayContent.invoke(Modifier, composer, 6)
        composer.q()
    }

    private fun invokeScrubListener(
        update: Float,
        isScrubbing: MutableState<Boolean>,
        progress: MutableFloatState,
    ) {
        // The scrubbing flag is raised in the same call that hands the new value to progress.s, so
        // every update marks scrubbing as active. This kind reads no scope or Composer.
        isScrubbing.value = true
        val it = update
        progress.s(it)
    }

    private fun invokeMtTeam(
        content: ColumnScope,
        composer: Composer,
        it: Int,
        teams: MeetTheTeam,
        selectedTeam: Function1<Any?, Any?>,
    ) {
        if ((it and 0x11) == 16 && composer.h()) { // skippable group
            composer.D()
        } else {
            // The bottom padding comes from R.dimen.map_card_bottom_padding, and PaddingKt.j
            // applies it only in the last of its four values. Before the list, a spacer built from
            // SizeKt.h with 8 is emitted.
            val bottomPadding = PrimitiveResources_androidKt.a(
                composer,
                R.dimen.map_card_bottom_padding,
            )
            SpacerKt.a(composer, SizeKt.h(Modifier, 8f))
            val modifier = PaddingKt.j(Modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
            val spacing = Arrangement.g(6f)
            val contentPadding = PaddingKt.a(16f, 2)
            // composer.y is asked about teams and composer.K about selectedTeam. If either reports
            // true, or composer.w() returns Composer.Companion.a, a new MultiCaseFunction1 built
            // with 10 is passed to composer.p. Otherwise the lambda already returned by
            // composer.w() is reused.
            val changed = composer.y(teams) or composer.K(selectedTeam)
            var rowContent = composer.w()
            if (changed || rowContent == Composer.Companion.a) {
                rowContent = MultiCaseFunction1(10, teams, selectedTeam)
                composer.p(rowContent)
            }
            // The kept or new lambda becomes the list content of LazyDslKt.b, together with the
            // bottom-padded modifier, the spacing of 6 and the content padding of 16 built above.
            // The trailing ints are passed through unchanged.
            LazyDslKt.b(
                modifier,
                null,
                contentPadding,
                false,
                spacing,
                null,
                null,
                false,
                rowContent as Function1<Any?, Unit>,
                composer,
                24960,
                234,
            )
        }
    }

    private fun invokeSetAlert(
        content: ColumnScope,
        composer: Composer,
        it: Int,
        checkedStates: MutableState<Boolean>,
        selectedLocation: Location,
    ) {
        if ((it and 0x11) == 16 && composer.h()) { // skippable group
            composer.D()
        } else {
            // One value, 16, feeds both the column padding and the spacer under the header, so
            // changing it moves both.
            val spacing = 16f
            val columnModifier = PaddingKt.f(Modifier, spacing)
            val start = Alignment.Companion.m
            // start is built once and reused for every row's text column below.
            val columnPolicy = ColumnKt.a(Arrangement.c, start, composer, 0)
            val keyHash = composer.G()
            val localMap = composer.n()
            val materialized = ComposedModifierKt.c(composer, columnModifier)
            val constructor = ComposeUiNode.Companion.b
            if (composer.i() == null) {
                ComposablesKt.a()
            }
            composer.B()
            if (composer.e()) {
                composer.C(constructor)
            } else {
                composer.o()
            }
            Updater.b(composer, columnPolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setKeyHash = ComposeUiNode.Companion.j
            if (composer.e() || composer.w() != keyHash) {
                ComposeNodeUpdater.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.b(composer, materialized, ComposeUiNode.Companion.d)
            // The header is uppercased with Locale.ROOT, so the result does not depend on the
            // device locale's case rules.
            TextKt.b(
                StringResources_androidKt.b(
                    composer,
                    R.string.set_alerts,
                ).uppercase(Locale.ROOT),
                null,
                ColorResources_androidKt.a(
                    composer,
                    com.cyratra.android.R.color.white,
                ),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                labelSmallStyle(MaterialTheme.c(composer)),
                composer,
                0,
                0,
                65530,
            )
            SpacerKt.a(
                composer,
                SizeKt.h(Modifier, spacing),
            )
            // This composer.L and the composer.F after the loop bracket all rows; each row then
            // adds its own L and F pair at its end.
            composer.L(-645533762)
            // Each entry in WeatherAlerts yields one row holding a title, a description and a
            // switch. An empty WeatherAlerts leaves only the header and its spacer.
            WeatherAlerts.forEachIndexed { index, alertGroup ->
                val alert = alertGroup.alert
                // Each row keeps its own checked state. The value from composer.w() is used unless
                // it equals Composer.Companion.a; in that case SnapshotStateKt.g(false) makes a
                // new one and passes it to composer.p, so a new row starts from false.
                var remembered = composer.w()
                if (remembered == Composer.Companion.a) {
                    remembered = SnapshotStateKt.g(false)
                    composer.p(remembered)
                }
                val checked = remembered as MutableState<Boolean>
                val rowModifier = SizeKt.f(Modifier, 1f)
                val centerVertically = Alignment.Companion.k
                val rowPolicy = RowKt.a(Arrangement.a, centerVertically, composer, 48)
                val rowKeyHash = composer.G()
                val rowLocalMap = composer.n()
                val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
                val rowConstructor = ComposeUiNode.Companion.b
                if (composer.i() == null) {
                    ComposablesKt.a()
                }
                composer.B()
                if (composer.e()) {
                    composer.C(rowConstructor)
                } else {
                    composer.o()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.g
                Updater.b(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.Companion.f
                Updater.b(composer, rowLocalMap, setLocalMap)
                val setRowKeyHash = ComposeUiNode.Companion.j
                if (composer.e() || composer.w() != rowKeyHash) {
                    ComposeNodeUpdater.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.d
                Updater.b(composer, rowMaterialized, setModifier)
                // The text column gets its modifier from RowScopeInstance.a.b with 1 and true. It
                // reuses the row's constructor and ComposeUiNode setters, since those are the same
                // Companion entries.
                val textModifier = RowScopeInstance.a.b(Modifier, 1f, true)
                val textPolicy = ColumnKt.a(Arrangement.c, start, composer, 0)
                val textKeyHash = composer.G()
                val textLocalMap = composer.n()
                val textMaterialized = ComposedModifierKt.c(composer, textModifier)
                if (composer.i() == null) {
                    ComposablesKt.a()
                }
                composer.B()
                if (composer.e()) {
                    composer.C(rowConstructor)
                } else {
                    composer.o()
                }
                Updater.b(composer, textPolicy, setMeasurePolicy)
                Updater.b(composer, textLocalMap, setLocalMap)
                if (composer.e() || composer.w() != textKeyHash) {
                    ComposeNodeUpdater.updateCompositeKeyHash(textKeyHash, composer, textKeyHash, setRowKeyHash)
                }
                Updater.b(composer, textMaterialized, setModifier)
                ColoredText(
                    null,
                    StringResources_androidKt.b(composer, alertGroup.titleRes),
                    ColorResources_androidKt.a(
                        composer,
                        com.cyratra.android.R.color.white,
                    ),
                    composer,
                    0,
                    1,
                )
                SpacerKt.a(
                    composer,
                    SizeKt.h(Modifier, 2f),
                )
                TextKt.b(
                    StringResources_androidKt.b(
                        composer,
                        alertGroup.descriptionRes,
                    ),
                    null,
                    ColorResources_androidKt.a(
                        composer,
                        com.cyratra.android.R.color.white,
                    ),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    bodyStyle(MaterialTheme.c(composer)),
                    composer,
                    0,
                    0,
                    65530,
                )
                // This composer.q pairs with the text column's composer.B. The spacer and switch
                // below therefore come after the text inside the row.
                composer.q()
                SpacerKt.a(
                    composer,
                    SizeKt.t(Modifier, 6f),
                )
                val isChecked = checked.value
                // The switch shows its row's own checked value but is enabled only while
                // checkedStates is false. Setting checkedStates to true disables every switch at
                // once and leaves each value as it is.
                val enabled = !checkedStates.value
                val switchColors = switchColors(composer)
                // The change lambda is rebuilt when composer.c reports a changed alert ordinal or
                // composer.y a changed selectedLocation. Each row's ForecastActionLambda holds
                // that row's alert, the shared location and that row's own checked state.
                val onCheckedChanged =
                    composer.c(alert.ordinal) or composer.y(selectedLocation)
                var onCheckedChange = composer.w()
                if (onCheckedChanged || onCheckedChange == Composer.Companion.a) {
                    onCheckedChange = ForecastActionLambda(alert, selectedLocation, checked, 1)
                    composer.p(onCheckedChange)
                }
                SwitchKt.a(
                    isChecked,
                    onCheckedChange as Function1<Boolean, Unit>,
                    null,
                    enabled,
                    switchColors,
                    composer,
                    0,
                    76,
                )
                // Pairs with the row's composer.B, which ends the row before the optional gap.
                composer.q()
                // A spacer of 12 follows every row but the last. With three alerts, indices 0 and
                // 1 get one and index 2 does not. Both branches call composer.L, with different
                // arguments, before the shared composer.F, so the call sequence has the same shape
                // either way.
                if (WeatherAlerts.size - 1 != index) {
                    composer.L(1108948228)
                    SpacerKt.a(
                        composer,
                        SizeKt.h(Modifier, 12f),
                    )
                } else {
                    composer.L(6670364)
                }
                composer.F()
            }
            // This F pairs with the composer.L before the loop, and the q after it pairs with the
            // outer column's composer.B.
            composer.F()
            composer.q()
        }
    }

    private fun invokeForecasts(
        content: ColumnScope,
        composer: Composer,
        it: Int,
        showTimePickerDialog: MutableState<Boolean>,
        viewModel: MapViewModel,
    ) {
        if ((it and 0x11) == 16 && composer.h()) { // skippable group
            composer.D()
        } else {
            // composer.K on the dialog flag and composer.y on the view model decide whether a new
            // MultiCaseFunction1 built with 26 replaces the stored lambda. Otherwise the lambda
            // from composer.w() is passed on unchanged.
            val changed = composer.K(showTimePickerDialog) or composer.y(viewModel)
            var onSettingChange = composer.w()
            if (changed || onSettingChange == Composer.Companion.a) {
                onSettingChange = MultiCaseFunction1(26, showTimePickerDialog, viewModel)
                composer.p(onSettingChange)
            }
            // MapSettingsPanel gets the same showTimePickerDialog state that the lambda captures.
            // Its content is MapHourlyContent(viewModel, 4), wrapped by ComposableLambdaKt.c with
            // a fixed key and this composer.
            MapSettingsPanel(
                showTimePickerDialog,
                onSettingChange as Function1<Any?, Any?>,
                ComposableLambdaKt.c(
                    -302079916,
                    MapHourlyContent(viewModel, 4),
                    composer
                ),
                composer,
                384
            )
        }
    }
}
