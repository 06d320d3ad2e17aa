/*
 * Renders one of three button-related composable bodies, chosen by which constructor built the
 * object and recorded in variant. Variant 0 passes the label and click callback to
 * VerticalErrorPage. Variants 1 and 2 keep a ClickHandler wrapping the callback in the composer
 * and pass it, with an AlertButtonText lambda over the label, to ButtonKt.b. The two arguments of
 * invoke are the Composer and an Integer of flags.
 */
package com.cylara.news;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.cylara.identity.ui.components.ClickHandler;
import com.cylara.news.ui.AlertButtonText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatefulButtonContent implements Function2 {
    public final int variant; // selects which composable body invoke renders
    public final String label;
    public final Function0 onClick;

    public StatefulButtonContent(String str, Function0 function0, int i) {
        this.variant = 0;
        this.label = str;
        this.onClick = function0;
    }

    /**
     * Variant 1 takes the callback first and the label second, which is what tells its signature
     * apart from variant 2's.
     */
    public StatefulButtonContent(Function0 function0, String str) {
        this.variant = 1;
        this.onClick = function0;
        this.label = str;
    }

    public StatefulButtonContent(String str, Function0 function0) {
        this.variant = 2;
        this.label = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int a2 = RecomposeScopeImplKt.a(1);
                VerticalVideoPlayerActivityKt.VerticalErrorPage(this.label, this.onClick, composer, a2);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                // When the low two bits of the flags equal 2 and composer2.h() returns true, the
                // body is not rebuilt and only D() runs; any other flag value, such as 0 or 3,
                // builds the button.
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer2.h()) {
                    boolean K = composer2.K(this.onClick);
                    Object w = composer2.w();
                    // A new ClickHandler is made and stored only when K reports true for the
                    // callback or w returns Composer.Companion.a, so an unchanged callback reuses
                    // the stored handler.
                    if (K || w == Composer.Companion.a) {
                        w = new ClickHandler(10, this.onClick);
                        composer2.p(w);
                    }
                    ButtonKt.b((Function0) w, null, false, null, null, null, ComposableLambdaKt.c(271797989, new AlertButtonText(this.label, 0), composer2), composer2, 805306368, 510);
                } else {
                    composer2.D();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer3.h()) {
                    String str = this.label;
                    // A null label emits no button, but L is still called with a different key, so
                    // each path calls L once before the shared F call.
                    if (str != null) {
                        composer3.L(1771592504);
                        boolean K2 = composer3.K(this.onClick);
                        Object w2 = composer3.w();
                        if (K2 || w2 == Composer.Companion.a) {
                            w2 = new ClickHandler(11, this.onClick);
                            composer3.p(w2);
                        }
                        ButtonKt.b((Function0) w2, null, false, null, null, null, ComposableLambdaKt.c(-172310424, new AlertButtonText(str, 1), composer3), composer3, 805306368, 510);
                    } else {
                        composer3.L(-916978686);
                    }
                    composer3.F();
                } else {
                    composer3.D();
                }
                return unit;
        }
    }
}
