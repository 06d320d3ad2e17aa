/*
 * Compose content functions for VerticalVideoPlayerActivity, chosen by index and nested inside one
 * another. Index 0 applies NBCULTheme around an index 1 instance, index 1 places ScaffoldKt.a
 * around a ComposeSlotLambda, and any other index shows VerticalVideoPlayerScreen with the
 * activity's view model. Each call takes a Composer and an Integer of flags and returns Unit.
 */
package com.cylara.news;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.callbacks2.DispatchLambda;

import com.cylara.news.ui.compose.theme.NBCULThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class VerticalPlayerContent implements Function2 {
    public final /* synthetic */ int index;
    public final /* synthetic */ VerticalVideoPlayerActivity activity;

    public /* synthetic */ VerticalPlayerContent(VerticalVideoPlayerActivity verticalVideoPlayerActivity, int i) {
        this.index = i;
        this.activity = verticalVideoPlayerActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Index handed to the nested instance built in case 0, so the themed content is the index
        // 1 branch.
        int i = 1;
        VerticalVideoPlayerActivity verticalVideoPlayerActivity = this.activity;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Content is emitted unless the low two bits of the flags equal 2 and composer.h()
                // returns true, in which case only composer.D() runs; all three branches use this
                // test. With flags 6, 6 & 3 = 2, so h decides; with flags 1 the result is 1, and
                // content is always emitted.
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer.h()) {
                    NBCULThemeKt.NBCULTheme(false, false, ComposableLambdaKt.c(591527758, new VerticalPlayerContent(verticalVideoPlayerActivity, i), composer), composer, 3072, 7);
                    break;
                } else {
                    composer.D();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer2.h()) {
                    ScaffoldKt.a(null, null, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.c(1029051293, new ComposeSlotLambda(verticalVideoPlayerActivity, 0), composer2), composer2, 805306368, 511);
                    break;
                } else {
                    composer2.D();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer3.h()) {
                    // The view model is read from viewModel.getValue() on each run of this branch.
                    VerticalPlayerViewModel verticalPlayerViewModel = (VerticalPlayerViewModel) verticalVideoPlayerActivity.viewModel.getValue();
                    boolean y = composer3.y(verticalVideoPlayerActivity);
                    Object w = composer3.w();
                    // A new DispatchLambda is built and passed to composer3.p only when y is true
                    // or w equals Composer.Companion.a; otherwise the object w returned is reused
                    // as the screen's callback.
                    if (y || w == Composer.Companion.a) {
                        w = new DispatchLambda(verticalVideoPlayerActivity, 21);
                        composer3.p(w);
                    }
                    // w is cast to Function1, so whatever it holds at this point must be a
                    // Function1.
                    VerticalVideoPlayerActivityKt.VerticalVideoPlayerScreen(verticalPlayerViewModel, (Function1) w, composer3, 0);
                    break;
                } else {
                    composer3.D();
                    break;
                }
        }
        // Unit is returned from every branch, including the ones where only D runs.
        return unit;
    }
}
