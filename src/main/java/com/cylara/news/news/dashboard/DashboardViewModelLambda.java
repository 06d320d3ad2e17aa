/*
 * Composable callback holding a DashboardComposeViewModel. It calls DashboardScreen when classId
 * is 0 and DashboardScreenContent for any other value. Both branches pass the same fixed
 * changed-flag value through updateChangedFlags, and the composer from p1 is the only argument
 * they use.
 */
package com.cylara.news.news.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardViewModelLambda implements Function2 {

    public final int classId;
    public final DashboardComposeViewModel viewModel;

    public DashboardViewModelLambda(DashboardComposeViewModel viewModel, int flags, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.classId) {
            case 0:
                DashboardFragmentKt.DashboardScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                DashboardFragmentKt.DashboardScreenContent(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
