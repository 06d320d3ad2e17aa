/*
 * A composable lambda with three behaviors, chosen by which constructor built it; the constructors
 * differ only in parameter order. Kinds 0 and 1 pass items and onSelect to LocationSearchResults
 * and ShowSearchResult respectively. Kind 2 draws a row of ten-day pill tabs itself. For kinds 0
 * and 1, selectedIndex carries a change mask rather than an index: it is ORed with 1 and passed
 * through updateChangedFlags. For kind 2 it is a real position, compared with each item's index to
 * mark one pill selected.
 */
package com.cylara.news.ui.locations;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.cylara.news.ui.compose.DefaultsKt;
import com.cylara.news.ui.compose.IndexCallbackAction;
import com.cylara.news.ui.compose.theme.NBCUColors;
import com.cylara.news.ui.compose.theme.NBCULThemeKt;
import com.cylara.news.ui.weather.tenday.TenDayDetailsKt;
import com.cylara.news.ui.weather.tenday.TenDayDetailsVM;
import com.cylara.news.ui.weather.tenday.TenDayPillContent;
import com.veldato.nbcots.nbcwashington.android.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationTabsContent implements Function2 {
    public final List items;
    public final Function1 onSelect;
    public final int selectedIndex;
    public final int kind;

    /**
     * Signature (List, int, Function1) sets kind 2, the pill-tab row, where the int is the
     * selected position.
     */
    public LocationTabsContent(List items, int selectedIndex, Function1 onSelect) {
        this.kind = 2;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
    }

    /**
     * Signature (List, Function1, int) sets kind 0, LocationSearchResults, where the int is used
     * as the change mask.
     */
    public LocationTabsContent(List items, Function1 onSelect, int selectedIndex) {
        this.kind = 0;
        this.items = items;
        this.onSelect = onSelect;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Signature (Function1, List, int) sets kind 1, ShowSearchResult, where the int is likewise
     * used as the change mask.
     */
    public LocationTabsContent(Function1 onSelect, List items, int selectedIndex) {
        this.kind = 1;
        this.onSelect = onSelect;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Function1 onSelect = this.onSelect;
        int selectedIndex = this.selectedIndex;
        List items = this.items;
        switch (this.kind) {
            case 0:
                Composer composeScope = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags and composer come before items and onSelect in this call. For example,
                // a stored 4 is sent as updateChangedFlags(5).
                LocationPageKt.LocationSearchResults(RecomposeScopeImplKt.updateChangedFlags(selectedIndex | 1), composeScope, items, onSelect);
                return unit;
            case 1:
                Composer composeScope2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LocationSearchKt.ShowSearchResult(RecomposeScopeImplKt.updateChangedFlags(selectedIndex | 1), composeScope2, items, onSelect);
                return unit;
            default:
                Composer composeScope3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                float pillSpacing = TenDayDetailsKt.PillSpacing;
                // When the low two bits of the incoming Integer equal 2 and the composer reports
                // skipping, the whole row is skipped. For example, 6 gives 6 & 3 = 2 and can skip,
                // while 0 or 1 always draws.
                if ((intValue & 3) == 2 && composeScope3.getSkipping()) {
                    composeScope3.skipToGroupEnd();
                } else {
                    // One pill tab per day; the selected one is drawn in grey1
                    int i = 0;
                    // Every element must be a TenDayDetailsVM, or the cast below throws. An empty
                    // list draws no tabs. A selectedIndex outside 0 to size-1 leaves every pill
                    // unselected.
                    for (Object next : items) {
                        int nextIndex = i + 1;
                        // i goes negative only if the counter wraps past Integer.MAX_VALUE, in
                        // which case throwIndexOverflow throws.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TenDayDetailsVM tenDayDetailsVM = (TenDayDetailsVM) next;
                        boolean selected = i == selectedIndex;
                        long textColor;
                        if (selected) {
                            composeScope3.L(1372747388);
                            ((NBCUColors) composeScope3.consume(NBCULThemeKt.LocalNBCUColors)).getClass();
                            textColor = ColorResources_androidKt.a(composeScope3, R.color.grey1);
                        } else {
                            composeScope3.L(1372748450);
                            ((NBCUColors) composeScope3.consume(NBCULThemeKt.LocalNBCUColors)).getClass();
                            textColor = NBCUColors.defaultTextColor(composeScope3);
                        }
                        composeScope3.F();
                        // The bitwise | makes both change checks run on every pass. The callback
                        // is rebuilt when either check reports a change or the slot holds
                        // Composer.Companion.a; otherwise the remembered object for this position
                        // is reused.
                        boolean changed = composeScope3.K(onSelect) | composeScope3.changed(i);
                        Object remembered = composeScope3.rememberedValue();
                        if (changed || remembered == Composer.Companion.a) {
                            // Built with this pill's own index. For example, the third pill's
                            // callback is constructed with 2 and the same onSelect.
                            remembered = new IndexCallbackAction(i, 1, onSelect);
                            composeScope3.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        Modifier.Companion companion = Modifier.Companion.a;
                        // Draws one Tab per item from the selected flag, the remembered onClick
                        // and a TenDayPillContent made of the day model, selection and text color.
                        // Its modifier adds the ten_day_pill_padding dimension and a pill
                        // background that depends on selected.
                        TabKt.b(selected, onClick, PaddingKt.j(companion, 0, 0, PrimitiveResources_androidKt.a(composeScope3, R.dimen.ten_day_pill_padding), 0, 11).R0(SizeKt.h(DefaultsKt.asPillBackground(companion, selected, Color.i, composeScope3, 2), 34)), false, ComposableLambdaKt.c(350015675, new TenDayPillContent(tenDayDetailsVM, selected, textColor), composeScope3), 0, 0, composeScope3, 24576, 488);
                        i = nextIndex;
                    }
                }
                return unit;
        }
    }
}
