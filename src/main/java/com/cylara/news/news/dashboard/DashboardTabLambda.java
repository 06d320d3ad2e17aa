/*
 * Composable callback used in two nested roles, chosen by classId. With 0 it wraps the content in
 * NBCULTheme, passing the market check as the theme flag, and supplies as content a remembered
 * DashboardTabLambda with classId 1 for the same fragment. With any other value it renders
 * DashboardScreen with the fragment's view model, but only when the fragment's arguments hold a
 * TabBarItem under the key args.
 */
package com.cylara.news.news.dashboard;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.cylara.news.network.model.config.TabBarItem;
import com.cylara.news.ui.compose.theme.NBCULThemeKt;
import com.cylara.news.utils.MarketUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardTabLambda implements Function2 {

    public final int classId;
    public final DashboardFragment fragment;

    public DashboardTabLambda(DashboardFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // When the low two bits of p2 equal 2 and the composer reports that it is
                    // skipping, skipToGroupEnd skips the body and the theme is not set up again.
                    if ((((Integer) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The inner lambda is remembered under a fixed key, so the theme receives
                        // the same content lambda across recompositions.
                        NBCULThemeKt.NBCULTheme(false, MarketUtils.Companion.isRsnMarket(),
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-966063283, true, new DashboardTabLambda(this.fragment, 1), composer, 54), composer, 384, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    if ((((Integer) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        DashboardFragment fragment = this.fragment;
                        // A null arguments bundle is handled like a bundle with no TabBarItem.
                        // Both lead to the empty group.
                        Bundle arguments = fragment.getArguments();
                        // The dashboard is only shown when a tab item was passed in the arguments.
                        if ((arguments != null ? (TabBarItem) arguments.getParcelable("args") : null) == null) {
                            // Distinct group keys per branch keep Compose from mixing the empty
                            // and filled states; endReplaceGroup closes either group.
                            composer.startReplaceGroup(584656797);
                        } else {
                            composer.startReplaceGroup(584656798);
                            DashboardFragmentKt.DashboardScreen(fragment.getViewModel(), composer, 0);
                        }
                        composer.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
