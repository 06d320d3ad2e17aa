/*
 * Packs about thirty unrelated two-argument bodies into one Function2 whose invoke branches on id
 * and returns Any?. Ids 0–9 and 20 treat the arguments as a Composer and an Int and emit shimmer
 * placeholder layouts built from BasicCard, ShimmerCard, ShimmerPlaceholder and spacers. Ids 10–19
 * hand the Composer to named WeatherShimmerKt composables, 21–23 forward to ktor helpers, and
 * 24–28 combine or compare coroutine-context values. Every branch casts its arguments with as, so
 * passing the wrong types for the chosen id throws ClassCastException. Layout branches build each
 * Column or Row node inline through one fixed call sequence on the composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

import com.cylara.news.ui.compose.BasicCardKt

import helpers.ComposeHelpers

import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Shared two-argument function; [id] selects the shimmer content, recompose restart
 * or coroutine-context lambda it runs.
 */
class WeatherLambdas(val id: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored.
    constructor(unused: Int, id: Int) : this(id)

    /**
     * Nothing is kept between calls; the result depends only on id and the two arguments, and
     * layout branches return Unit after writing into the composer.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // These three values are read on every call, including ids whose branches never use them,
        // such as the ktor and coroutine-context ones.
        val verticalAlignment = Alignment.Companion.j
        val horizontalAlignment = Alignment.Companion.m
        val baseModifier = Modifier.Companion
        return when (id) {
            // Ids 0, 3, 5, 6 and 9 share this exact body: one ShimmerPlaceholder with the same
            // arguments and a null modifier.
            0 -> {
                val composer = first as Composer
                // The placeholder is emitted unless the low two bits of second equal 2 and
                // composer.h() returns true, in which case only composer.D() runs; second = 6
                // gives 6 and 3 = 2 and reaches the h() check, while second = 3 gives 3 and always
                // emits. A non-Int second throws here before anything is drawn.
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    WeatherShimmerKt.ShimmerPlaceholder(0, 3, composer, null, false)
                }
                Unit
            }
            // Column spaced 16 holding a header card, then a Row spaced 6 holding six identical
            // hour cards.
            1 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    val spacing = 16f
                    // Every layout branch repeats the steps from here to the Updater.b modifier
                    // call, in this order, for each Column or Row it opens: take G() and n() from
                    // the composer, build the modifier through ComposedModifierKt.c, require i()
                    // to be non-null, call B(), then C(nodeFactory) or o(), then store policy, map
                    // and modifier with Updater.b.
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.g(spacing), horizontalAlignment, composer, 6)
                    val compositeKeyHash = composer.G()
                    val map: PersistentCompositionLocalMap = composer.n()
                    val materialized = ComposedModifierKt.c(composer, baseModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // When i() returns null, ComposablesKt.a() is called and a
                    // NullPointerException is thrown, so nothing after this point in the branch
                    // runs.
                    if (composer.i() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.B()
                    // e() decides between C(nodeFactory), which receives the factory from
                    // ComposeUiNode.Companion.b, and o(), which takes no factory.
                    if (composer.e()) {
                        composer.C(nodeFactory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, policy, setMeasurePolicy)
                    val setCompositionLocalMap = ComposeUiNode.Companion.f
                    Updater.b(composer, map, setCompositionLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    // The key-hash update runs when e() is true or when w() differs from the hash
                    // G() returned at the start of this node; when both checks fail the call is
                    // skipped. The same hash is passed as both the first and third argument.
                    if (composer.e() || composer.w() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, materialized, setModifier)
                    // Header card: padding 16 through PaddingKt.f, then SizeKt.f with 0.2 and
                    // SizeKt.h with 16, drawing headerCardContent.
                    BasicCardKt.BasicCard(
                        SizeKt.h(SizeKt.f(PaddingKt.f(baseModifier, spacing), 0.2f), spacing), 0.0f, null, false, null,
                        `ComposableSingletons$WeatherShimmerKt`.headerCardContent, composer, 196614, 30
                    )
                    // The Row is nested inside the Column opened above, so it reuses nodeFactory
                    // and the setter values already fetched instead of reading them again.
                    val rowPolicy: RowMeasurePolicy = RowKt.a(Arrangement.g(6f), verticalAlignment, composer, 6)
                    val rowKeyHash = composer.G()
                    val rowMap: PersistentCompositionLocalMap = composer.n()
                    val rowModifier = ComposedModifierKt.c(composer, baseModifier)
                    if (composer.i() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.B()
                    if (composer.e()) {
                        composer.C(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Updater.b(composer, rowPolicy, setMeasurePolicy)
                    Updater.b(composer, rowMap, setCompositionLocalMap)
                    if (composer.e() || composer.w() != rowKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    Updater.b(composer, rowModifier, setModifier)
                    // L(-1025715250) before the loop is paired with F() after it; each loop in
                    // this file passes its own distinct integer to this call.
                    composer.L(-1025715250)
                    // 1 until 7 runs index 1 through 6, giving six hour cards, each sized by
                    // SizeKt.q with 116 and 314; index is not used in the body.
                    for (index in 1 until 7) {
                        BasicCardKt.BasicCard(
                            SizeKt.q(baseModifier, 116f, 314f), 0.0f, null, false, null,
                            `ComposableSingletons$WeatherShimmerKt`.hourCardContent, composer, 196614, 30
                        )
                    }
                    composer.F()
                    // Two q() calls follow the loop because two nodes are open here: the first
                    // pairs with the Row, the second with the outer Column, and dropping either
                    // leaves the nesting unbalanced.
                    composer.q()
                    composer.q()
                }
                Unit
            }
            // Single Column: title card, 12 spacer, chart card, 12 spacer, footer.
            2 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    // SizeKt.h receives 310 before padding 16 is applied; this column is spaced 4
                    // and passes 54 rather than 6 as the last argument of ColumnKt.a.
                    val modifier = PaddingKt.f(SizeKt.h(baseModifier, 310f), 16f)
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.g(4f), horizontalAlignment, composer, 54)
                    val compositeKeyHash = composer.G()
                    val map: PersistentCompositionLocalMap = composer.n()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.i() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.B()
                    if (composer.e()) {
                        composer.C(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    if (composer.e() || composer.w() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    BasicCardKt.BasicCard(
                        SizeKt.h(SizeKt.f(baseModifier, 0.35f), 24f), 0.0f, null, false, null,
                        `ComposableSingletons$WeatherShimmerKt`.titleCardContent, composer, 196614, 30
                    )
                    // One spacing value serves both spacers around the chart card, so changing it
                    // moves both gaps.
                    val spacing = 12f
                    SpacerKt.a(composer, SizeKt.h(baseModifier, spacing))
                    // Chart card gets SizeKt.f with 1.0 and SizeKt.h with 175.
                    BasicCardKt.BasicCard(
                        SizeKt.h(SizeKt.f(baseModifier, 1.0f), 175f), 0.0f, null, false, null,
                        `ComposableSingletons$WeatherShimmerKt`.chartCardContent, composer, 196614, 30
                    )
                    SpacerKt.a(composer, SizeKt.h(baseModifier, spacing))
                    // The footer is called with baseModifier, not the padded modifier of the
                    // surrounding column.
                    WeatherShimmerKt.ShimmerFooter(54, 0, composer, baseModifier)
                    // Only one node is open in this branch, so a single q() ends it.
                    composer.q()
                }
                Unit
            }
            3 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    WeatherShimmerKt.ShimmerPlaceholder(0, 3, composer, null, false)
                }
                Unit
            }
            // Outer Column using Arrangement.g with no spacing argument, holding a top label, an
            // inner Column of eleven placeholders spaced 50, and a bottom label, separated by 16
            // spacers.
            4 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    val arrangement = Arrangement.g
                    val spacing = 16f
                    // PaddingKt.h gets 0.0, 16 and 1; the same spacing value also feeds the label
                    // padding and every spacer height below.
                    val modifier = PaddingKt.h(baseModifier, 0.0f, spacing, 1)
                    val policy: ColumnMeasurePolicy = ColumnKt.a(arrangement, horizontalAlignment, composer, 6)
                    val compositeKeyHash = composer.G()
                    val map: PersistentCompositionLocalMap = composer.n()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.i() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.B()
                    if (composer.e()) {
                        composer.C(nodeFactory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, policy, setMeasurePolicy)
                    val setCompositionLocalMap = ComposeUiNode.Companion.f
                    Updater.b(composer, map, setCompositionLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    if (composer.e() || composer.w() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, materialized, setModifier)
                    val labelHeight = 24f
                    // Both labels use the same modifier chain, SizeKt.h 24, SizeKt.f 0.4, then
                    // PaddingKt.j with 16 as its first value; they differ only in their second
                    // argument, content lambda and trailing integers.
                    WeatherShimmerKt.ShimmerCard(
                        PaddingKt.j(SizeKt.f(SizeKt.h(baseModifier, labelHeight), 0.4f), spacing, 0.0f, 0.0f, 0.0f, 14), 0.0f,
                        `ComposableSingletons$WeatherShimmerKt`.topLabelContent, composer, 390, 2
                    )
                    SpacerKt.a(composer, SizeKt.h(baseModifier, spacing))
                    // The inner Column nests inside the outer one and reuses nodeFactory and the
                    // setters fetched for it.
                    val innerPolicy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.g(50f), horizontalAlignment, composer, 6)
                    val innerKeyHash = composer.G()
                    val innerMap: PersistentCompositionLocalMap = composer.n()
                    val innerModifier = ComposedModifierKt.c(composer, baseModifier)
                    if (composer.i() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.B()
                    if (composer.e()) {
                        composer.C(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Updater.b(composer, innerPolicy, setMeasurePolicy)
                    Updater.b(composer, innerMap, setCompositionLocalMap)
                    if (composer.e() || composer.w() != innerKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
                    }
                    Updater.b(composer, innerModifier, setModifier)
                    composer.L(-1637544427)
                    // 1 until 12 yields eleven BasicCardPlaceholder calls, each with a null
                    // modifier.
                    for (index in 1 until 12) {
                        BasicCardKt.BasicCardPlaceholder(0, 1, composer, null)
                    }
                    composer.F()
                    // This q() pairs with the inner Column only; the outer Column stays open for
                    // the spacer and bottom label and is paired by the q() at the end of the
                    // branch.
                    composer.q()
                    SpacerKt.a(composer, SizeKt.h(baseModifier, spacing))
                    // Unlike the top label, this card passes spacing (16) as its second argument
                    // instead of 0.0.
                    WeatherShimmerKt.ShimmerCard(
                        PaddingKt.j(SizeKt.f(SizeKt.h(baseModifier, labelHeight), 0.4f), spacing, 0.0f, 0.0f, 0.0f, 14), spacing,
                        `ComposableSingletons$WeatherShimmerKt`.bottomLabelContent, composer, 438, 0
                    )
                    composer.q()
                }
                Unit
            }
            5 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    WeatherShimmerKt.ShimmerPlaceholder(0, 3, composer, null, false)
                }
                Unit
            }
            6 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    WeatherShimmerKt.ShimmerPlaceholder(0, 3, composer, null, false)
                }
                Unit
            }
            // Column padded 16 holding a heading card and a Row of five chip cards.
            7 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    val arrangement = Arrangement.g
                    // SizeKt.d receives 1.0 before padding 16 is applied.
                    val modifier = PaddingKt.f(SizeKt.d(baseModifier, 1.0f), 16f)
                    val policy: ColumnMeasurePolicy = ColumnKt.a(arrangement, horizontalAlignment, composer, 6)
                    val compositeKeyHash = composer.G()
                    val map: PersistentCompositionLocalMap = composer.n()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.i() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.B()
                    if (composer.e()) {
                        composer.C(nodeFactory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, policy, setMeasurePolicy)
                    val setCompositionLocalMap = ComposeUiNode.Companion.f
                    Updater.b(composer, map, setCompositionLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    if (composer.e() || composer.w() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, materialized, setModifier)
                    // ColumnScopeInstance supplies the b method used below to build the Row
                    // modifier with Alignment.Companion.n.
                    val columnScope = ColumnScopeInstance
                    WeatherShimmerKt.ShimmerCard(
                        SizeKt.q(baseModifier, 122f, 25f), 0.0f, `ComposableSingletons$WeatherShimmerKt`.headingContent,
                        composer, 390, 2
                    )
                    // The Row modifier starts from SizeKt.x on baseModifier, and
                    // ComposedModifierKt.c below materializes this alignedModifier rather than
                    // baseModifier.
                    val alignedModifier = columnScope.b(SizeKt.x(baseModifier), Alignment.Companion.n)
                    val rowPolicy: RowMeasurePolicy = RowKt.a(Arrangement.g(6f), verticalAlignment, composer, 6)
                    val rowKeyHash = composer.G()
                    val rowMap: PersistentCompositionLocalMap = composer.n()
                    val rowModifier = ComposedModifierKt.c(composer, alignedModifier)
                    if (composer.i() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.B()
                    if (composer.e()) {
                        composer.C(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Updater.b(composer, rowPolicy, setMeasurePolicy)
                    Updater.b(composer, rowMap, setCompositionLocalMap)
                    if (composer.e() || composer.w() != rowKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    Updater.b(composer, rowModifier, setModifier)
                    composer.L(-969565536)
                    // 1 until 6 gives five chips, each SizeKt.q 106 by 32 with 100 as the second
                    // argument.
                    for (index in 1 until 6) {
                        WeatherShimmerKt.ShimmerCard(
                            SizeKt.q(baseModifier, 106f, 32f), 100f, `ComposableSingletons$WeatherShimmerKt`.chipContent,
                            composer, 438, 0
                        )
                    }
                    composer.F()
                    composer.q()
                    // The second q() pairs with the outer Column; the first pairs with the Row.
                    composer.q()
                }
                Unit
            }
            // Column spaced 16 over SizeKt.d 1.0, holding one ShimmerPlaceholder and then a button
            // card.
            8 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    val spacing = 16f
                    val aligned = Arrangement.g(spacing)
                    val modifier = SizeKt.d(baseModifier, 1.0f)
                    val policy: ColumnMeasurePolicy = ColumnKt.a(aligned, horizontalAlignment, composer, 6)
                    val compositeKeyHash = composer.G()
                    val map: PersistentCompositionLocalMap = composer.n()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.i() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.B()
                    if (composer.e()) {
                        composer.C(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, map, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    if (composer.e() || composer.w() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    // Unlike ids 0, 3, 5, 6 and 9, this placeholder gets a modifier from
                    // ColumnScope.a with 1.0 and then SizeKt.f with 1.0, and 2 in place of 3 as
                    // its second argument.
                    WeatherShimmerKt.ShimmerPlaceholder(0, 2, composer, SizeKt.f(ColumnScope.a(baseModifier, 1.0f), 1.0f), false)
                    // Button card: padding 16, then SizeKt.q 107 by 32.
                    BasicCardKt.BasicCard(
                        SizeKt.q(PaddingKt.f(baseModifier, spacing), 107f, 32f), 0.0f, null, false, null,
                        `ComposableSingletons$WeatherShimmerKt`.buttonContent, composer, 196614, 30
                    )
                    composer.q()
                }
                Unit
            }
            9 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    WeatherShimmerKt.ShimmerPlaceholder(0, 3, composer, null, false)
                }
                Unit
            }
            // Ids 10–19 ignore second and skip the two-bit check, passing a value from
            // RecomposeScopeImplKt.a to a named shimmer composable.
            10 -> {
                WeatherShimmerKt.CurrentWeatherShimmer(first as Composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            11 -> {
                WeatherShimmerKt.HourlyShimmer(first as Composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            12 -> {
                WeatherShimmerKt.DailyShimmer(first as Composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            13 -> {
                WeatherShimmerKt.AlertsShimmer(first as Composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            14 -> {
                WeatherShimmerKt.RadarShimmer(first as Composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            15 -> {
                WeatherShimmerKt.DetailsShimmer(first as Composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            16 -> {
                WeatherShimmerKt.VideosShimmer(first as Composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            17 -> {
                WeatherShimmerKt.LocationsShimmer(first as Composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            18 -> {
                WeatherShimmerKt.MapShimmer(first as Composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            19 -> {
                // Only this id passes 7 to RecomposeScopeImplKt.a; ids 10–18 pass 1.
                WeatherShimmerKt.WeatherHomeShimmer(first as Composer, RecomposeScopeImplKt.a(7))
                Unit
            }
            // Only the two-bit check runs here, and no layout follows it, so this branch draws
            // nothing whichever way the check goes.
            20 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                }
                Unit
            }
            // Ids 21–23 cast both arguments and return whatever the ktor helper returns.
            21 -> HttpRequestRetryConfig.g(first as HttpRetryModifyRequestContext, second as HttpRequestBuilder)
            // Ids 22 and 23 differ only in which BuildersKt function, o or p, receives the two
            // URLBuilder values.
            22 -> BuildersKt.o(first as URLBuilder, second as URLBuilder)
            23 -> BuildersKt.p(first as URLBuilder, second as URLBuilder)
            // Folds context elements into comma-separated text: first is the text so far, second
            // the next element.
            24 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // An accumulator of length 0 yields just the element text with no leading
                // separator; "A" with element B yields "A, B".
                if (acc.length == 0) element.toString() else acc + ", " + element
            }
            // Adds element second to context first so that at most one element per key remains and
            // any ContinuationInterceptor ends up as the outermost entry.
            25 -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing element's key first means an existing entry with that key is dropped,
                // so the new element replaces it instead of appearing twice.
                val removed = acc.minusKey(element.key)
                // When acc held nothing but element's key, removed is EmptyCoroutineContext and
                // the result is the element alone.
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor.Key]
                    // With no interceptor left, element is wrapped around the rest:
                    // CombinedContext(element, removed).
                    if (interceptor == null) {
                        result = CombinedContext(element, removed)
                    } else {
                        // With an interceptor present, it is pulled out and placed outermost; for
                        // acc = Job + Dispatchers.Default and element = CoroutineName, left is the
                        // Job and the result is CombinedContext(dispatcher,
                        // CombinedContext(CoroutineName, Job)).
                        val left = removed.minusKey(ContinuationInterceptor.Key)
                        // If the interceptor was the only entry left, the result holds just the
                        // interceptor and then the element.
                        if (left === EmptyCoroutineContext) {
                            result = CombinedContext(interceptor, result)
                        } else {
                            result = CombinedContext(interceptor, CombinedContext(element, left))
                        }
                    }
                }
                result
            }
            // Boolean fold that becomes true once any element seen is a
            // CopyableThreadContextElement; once first is true the is check is no longer
            // evaluated.
            26 -> (first as Boolean) || second is CopyableThreadContextElement<*>
            // Adds element to the context; copyable elements contribute element.V() rather than
            // themselves, while others are added unchanged.
            27 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                if (element is CopyableThreadContextElement<*>) context.plus(element.V()) else context.plus(element)
            }
            // Compares with equals, so two nulls compare true; ids outside 0–28 fall to the next
            // branch, which casts first to Int and returns it plus one, so 4 gives 5.
            28 -> first == second
            else -> (first as Int) + 1
        }
    }
}
