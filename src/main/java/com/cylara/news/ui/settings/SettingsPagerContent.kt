/*
 * Emits one pager page as a column. The column's policy, key hash, local map and modifier are read
 * first and then passed to Updater.b with their ComposeUiNode keys. The children follow in a fixed
 * order: a spacer, the illustration for the page index and another spacer. composer.q() then ends
 * the column.
 */
package com.cylara.news.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import helpers.ComposeHelpers

/** One onboarding page: the illustration between two weighted spacers. */
class SettingsPagerContent(
    private val items: List<*>
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val companion = Modifier.Companion.a
        val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
        val compositeKeyHash = composer.G()
        val localMap = composer.n()
        val materializedModifier = ComposedModifierKt.c(composer, companion)
        val factory = ComposeUiNode.Companion.b
        if (composer.i() == null) {
            ComposablesKt.a()
        }
        composer.B()
        if (composer.e()) {
            composer.C(factory)
        } else {
            composer.o()
        }
        Updater.b(composer, policy, ComposeUiNode.Companion.g)
        Updater.b(composer, localMap, ComposeUiNode.Companion.f)
        val setCompositeKeyHash = ComposeUiNode.Companion.j
        // The hash helper runs only when composer.e() is true or when composer.w() differs from
        // the hash read before the branch.
        if (composer.e() || composer.w() != compositeKeyHash) {
            ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
        // The spacer factor is 1.0 here and 2.0 below the illustration.
        SpacerKt.a(composer, ColumnScope.a(companion, 1.0f))
        // Bits 4 to 6 of changed move to bits 1 to 3: changed 0x30 gives 0x30 shr 3 = 6, and 6 and
        // 0xe = 6.
        WeatherOnboardingIllustration(page, items, composer, (changed shr 3) and 0xe)
        SpacerKt.a(composer, ColumnScope.a(companion, 2.0f))
        composer.q()
    }
}
