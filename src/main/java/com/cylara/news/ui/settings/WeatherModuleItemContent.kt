package com.cylara.news.ui.settings

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.cylara.news.ui.compose.SemanticsBlock
import com.cylara.news.ui.compose.theme.labelLargeStyle
import com.cylara.news.ui.forecast.WeatherModule
import com.veldato.nbcots.nbcwashington.android.R
import helpers.ComposeHelpers

/**
 * Card content of a weather module row: the module name, its layout preview and,
 * when the module can be moved, a reorder handle.
 */
class WeatherModuleItemContent(
    private val weatherModule: WeatherModule
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Bits 0x11 of changed say whether the scope argument may have changed; a value of 16
        // means it is unchanged, so when the composer can skip, the whole row is left as last
        // composed.
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            val companion = Modifier.Companion.a
            val fillModifier = SizeKt.f(companion, 1.0f)
            var rowSemantics = composer.w()
            val emptyValue = Composer.Companion.a
            // The semantics lambda is created once and stored in the slot table, so later
            // recompositions reuse the same instance instead of allocating a new one.
            if (rowSemantics == emptyValue) {
                rowSemantics = SemanticsBlock(23)
                composer.p(rowSemantics)
            }
            val backgroundModifier = BackgroundKt.b(
                SemanticsModifierKt.b(
                    fillModifier,
                    true,
                    rowSemantics as (SemanticsPropertyReceiver) -> Unit
                ),
                ColorResources_androidKt.a(composer, R.color.greyscale012),
                RectangleShapeKt.a
            )
            val spacing = 16f
            // Horizontal padding is 16 and vertical padding is 12; the same 16 is reused as the
            // width of the spacers between the children.
            val paddedModifier = PaddingKt.g(backgroundModifier, spacing, 12f)
            val verticalAlignment = Alignment.Companion.k
            val policy = RowKt.a(Arrangement.a, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.G()
            val localMap = composer.n()
            val materializedModifier = ComposedModifierKt.c(composer, paddedModifier)
            val factory = ComposeUiNode.Companion.b
            // Emitting a layout node needs an applier; the check fails fast when the composer has
            // none.
            if (composer.i() == null) {
                ComposablesKt.a()
            }
            composer.B()
            // While inserting, a new layout node is created from the factory; otherwise the
            // existing node is reused.
            if (composer.e()) {
                composer.C(factory)
            } else {
                composer.o()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The composite key hash is written only on insert or when it differs from the stored
            // one, which avoids redundant updates.
            if (composer.e() || composer.w() != compositeKeyHash) {
                ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
            val rowScope = RowScopeInstance.a
            val module = weatherModule
            val text = StringResources_androidKt.b(composer, module.displayName)
            val color = ColorResources_androidKt.a(composer, R.color.labelColorPrimary)
            TextKt.b(
                text, rowScope.b(companion, 1.0f, true), color, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                labelLargeStyle(MaterialTheme.c(composer)), composer, 0, 0, 65528
            )
            SpacerKt.a(composer, SizeKt.t(companion, spacing))
            val painter = PainterResources_androidKt.a(module.layoutImage, composer, 0)
            // The layout preview has a fixed size of 102 by 58.
            val imageModifier = SizeKt.q(companion, 102f, 58f)
            var imageSemantics = composer.w()
            if (imageSemantics == emptyValue) {
                imageSemantics = SemanticsBlock(24)
                composer.p(imageSemantics)
            }
            // The empty content description together with its own semantics block keeps the
            // preview from being announced separately from the row.
            ImageKt.a(
                painter,
                "",
                SemanticsModifierKt.b(
                    imageModifier,
                    false,
                    imageSemantics as (SemanticsPropertyReceiver) -> Unit
                ),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )
            SpacerKt.a(composer, SizeKt.t(companion, spacing))
            if (module.isReorderable) {
                // Each branch is wrapped in its own group key, so switching between the handle and
                // the spacer replaces the group rather than mismatching slots.
                composer.L(1241032375)
                ImageKt.a(
                    PainterResources_androidKt.a(R.drawable.ic_reorder_feed, composer, 0),
                    "", null, null, null, 0.0f, null, composer, 48, 124
                )
                composer.F()
            } else {
                composer.L(1241213539)
                // Without a handle, an 18 wide spacer holds its place so that previews in movable
                // and fixed rows stay aligned.
                SpacerKt.a(composer, SizeKt.t(companion, 18f))
                composer.F()
            }
            // Closes the node that was opened by the start call above.
            composer.q()
        }
    }
}
