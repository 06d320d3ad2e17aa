/*
 * Draws a search icon inside a row, choosing its color resource by whether it is highlighted. When
 * the composer can skip and the change bits allow it, nothing is redrawn.
 */
package com.cylara.news.ui.locations;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.veldato.nbcots.nbcwashington.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconComposable implements Function2 {
    public final boolean highlighted;

    public SearchIconComposable(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
        Composer composer = (Composer) obj;
        // Skips only when the two lowest bits of the mask equal 2 and the composer reports
        // skipping. A mask of 6 gives 2 and may skip; a mask of 7 gives 3 and always draws.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // When highlighted is true the color comes from iconColorLink, otherwise from
            // labelColorSecondary. The modifier is first aligned within the row scope and then
            // passed with 32 to SizeKt.p.
            IconKt.a(PainterResources_androidKt.painterResource(R.drawable.ic_search, composer, 0), "",
                    SizeKt.p(rowScopeInstance.align(Modifier.Companion.a, Alignment.Companion.k), 32),
                    ColorResources_androidKt.a(composer, this.highlighted ? R.color.iconColorLink : R.color.labelColorSecondary),
                    composer, 48, 0);
        }
        return Unit.INSTANCE;
    }
}
