/*
 * Supplies the body of a composable column slot as a Function3 of ColumnScope, Composer and an Int
 * flag word, in one of two layouts chosen by the constructor used. The gallery form draws a spacer
 * and a lazy list whose content lambda is built from the GalleryUiModel and Context, and may pass
 * a scroll-to-top value to the callback. The list form sets up a column node holding a TenDayList
 * and a rounded button wired to the supplied Function0. Both forms begin with the same flag check,
 * which can return early, and both return Unit.
 */
package com.cylara.news.ui.forecast

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import com.cylara.identity.ui.components.ClickHandler
import com.cylara.news.model.GalleryUiModel
import com.cylara.news.news.section.MultiCaseFunction1
import com.cylara.news.ui.compose.NBCRoundedButton
import com.cylara.news.ui.forecast.hourly.rememberShowScrollToTop
import com.cylara.news.ui.weather.tenday.`ComposableSingletons$TenDayForecastKt`
import com.cylara.news.ui.weather.tenday.TenDayList
import com.veldato.nbcots.nbcwashington.android.R
import outlined.ComposerHelpers
import kotlin.Unit

/**
 * The constructor is private so that mode always matches the types stored in content and extra.
 * Only the two constructors below create instances, giving modes 0 and 1, so the else branch
 * serves mode 1.
 */
class ForecastCardContent private constructor(
    val mode: Int,
    val content: Any?,
    val callback: Function1<Any?, Any?>,
    val extra: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * List form, mode 1: content holds the ten-day items, callback goes to TenDayList and extra is
     * the button's click action.
     */
    constructor(content: List<*>, callback: Function1<Any?, Any?>, extra: Function0<*>) : this(
        1,
        content,
        callback,
        extra
    )

    /**
     * Gallery form, mode 0: callback receives the scroll-to-top value, and extra is the Context
     * used to build the list content.
     */
    constructor(callback: Function1<Any?, Any?>, content: GalleryUiModel, extra: Context) : this(
        0,
        content,
        callback,
        extra
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The ColumnScope receiver is only cast, never used, so a wrong receiver type fails here.
        p1 as ColumnScope
        when (mode) {
            0 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // The early exit needs bit 16 set and bit 1 clear, so flags of 16 pass while 17 or
                // 0 do not. Even then it exits only when h() is true; otherwise the body runs.
                if ((flags and 17) == 16) {
                    if (composer.h()) {
                        composer.D()
                        return Unit
                    }
                }
                // The padding under the list comes from R.dimen.map_card_bottom_padding and is
                // read again on each run.
                val bannerBottomPadding = PrimitiveResources_androidKt.a(
                    composer,
                    R.dimen.map_card_bottom_padding
                )
                val lazyListState: LazyListState = LazyListStateKt.a(0, composer, 0, 3)
                // rememberShowScrollToTop is called, and its result pushed to the callback, only
                // when lazyListState.i.a() is true. Each branch calls L with its own constant, and
                // both meet at the shared F() below.
                if (lazyListState.i.a()) {
                    composer.L(-1073559409)
                    val showScrollToTop = rememberShowScrollToTop(lazyListState, composer)
                    callback.invoke(showScrollToTop)
                } else {
                    composer.L(-1075504659)
                }
                composer.F()
                val modifier = Modifier.Companion.a
                SpacerKt.a(composer, SizeKt.h(modifier, 8f))
                // Only the fourth value, bannerBottomPadding, is non-zero, so the list alone
                // carries the bottom gap.
                val contentModifier =
                    PaddingKt.j(modifier, 0.0f, 0.0f, 0.0f, bannerBottomPadding, 7)
                val gallery = content as GalleryUiModel
                val isChanged = composer.y(gallery)
                val context = extra as Context
                val shouldStartNewComposition = isChanged or composer.y(context)
                var lazyDSL = composer.w()

                // The list-content lambda MultiCaseFunction1(9, gallery, context) is stored with
                // p(). The value from w() is reused unless y() returns true for gallery or
                // context, or w() yields Composer.Companion.a.
                if (shouldStartNewComposition || lazyDSL == Composer.Companion.a) {
                    lazyDSL = MultiCaseFunction1(9, gallery, context)
                    composer.p(lazyDSL)
                }
                LazyDslKt.b(
                    contentModifier, null, null, false, null, null, null, false,
                    lazyDSL as Function1<LazyListScope, Unit>, composer, 0, 254
                )
            }
            else -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if ((flags and 17) == 16) {
                    if (composer.h()) {
                        composer.D()
                        return Unit
                    }
                }
                val rowModifier = Modifier.Companion.a

                // The measure policy, key, local map and modifier are read before the node is
                // started, because the Updater calls below apply them to it.
                val state: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                val i = composer.G()
                val localMap: PersistentCompositionLocalMap = composer.n()
                val p = ComposedModifierKt.c(composer, rowModifier)

                val nodeFactory = ComposeUiNode.Companion.b
                // When i() returns null, ComposablesKt.a() runs and then a NullPointerException is
                // thrown, before any node is started.
                if (composer.i() == null) {
                    ComposablesKt.a()
                    throw NullPointerException()
                }
                composer.B()

                // nodeFactory goes to C() when e() is true; otherwise o() is called instead.
                if (composer.e()) {
                    composer.C(nodeFactory)
                } else {
                    composer.o()
                }
                Updater.b(composer, state, ComposeUiNode.Companion.g)
                Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                val `final` = ComposeUiNode.Companion.j
                // The key hash is written when e() is true or when the value from w() differs from
                // i.
                if (composer.e() || composer.w() != i) {
                    ComposerHelpers.setCompositeKeyHash(i, composer, i, `final`)
                }
                Updater.b(composer, p, ComposeUiNode.Companion.d)

                // TenDayList and the button are emitted between the node setup above and the q()
                // call at the end of this branch.
                TenDayList(
                    0, composer, content as List<Nothing>,
                    callback
                )

                val roundedCornerShape = NBCRoundedButton.roundedButtonLazy.value as RoundedCornerShape
                val roundedButtonColors: ButtonColors = NBCRoundedButton.roundedButtonColors(composer)
                val roundedButtonPadding = PaddingKt.f(rowModifier, 16f)

                // The ClickHandler(29, onClick) wrapper is stored with p(). It is reused unless
                // K(onClick) returns true or w() gives Composer.Companion.a, so the button keeps
                // the same wrapper while onClick is unchanged.
                val onClick = extra as Function0<Unit>
                val bulletList = composer.K(onClick)
                var function0 = composer.w()
                if (bulletList || function0 == Composer.Companion.a) {
                    function0 = ClickHandler(29, onClick)
                    composer.p(function0)
                }

                // The button takes the cached wrapper, 16-unit padding, the shared rounded shape
                // and roundedButtonColors, with `ComposableSingletons$TenDayForecastKt`.b as its
                // content.
                ButtonKt.a(
                    function0 as () -> Unit, roundedButtonPadding, false,
                    roundedCornerShape, roundedButtonColors, null, null, null, null,
                    `ComposableSingletons$TenDayForecastKt`.b, composer, 805306416, 484
                )
                // Called once, after the button, matching the single B() earlier in this branch.
                composer.q()
            }
        }
        // Both modes end here, while the early exits return Unit directly.
        return Unit
    }
}
