/*
 * Composable callback that serves two screens, chosen by the classId given to the constructor.
 * With classId 0 it treats first and second as the dashboard view model and the URL helper, and
 * calls DashboardContent. With any other value it treats them as two callbacks and calls
 * SignInPrompt. Each branch then returns Unit.
 */
package com.cylara.news.news.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.core.other.UrlHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DashboardContentLambda implements Function2 {

    public final int classId;
    public final Object first;
    public final Object second;

    public DashboardContentLambda(Object first, Object second, int flags, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.classId) {
            case 0:
                // The casts rely on the constructor pairing. If first and second have the wrong
                // types for the chosen classId, invoke throws ClassCastException, and construction
                // does not catch it.
                DashboardComposeViewModel dashboardComposeViewModel = (DashboardComposeViewModel) this.first;
                UrlHelper urlHelper = (UrlHelper) this.second;
                DashboardContentKt.DashboardContent(dashboardComposeViewModel, urlHelper, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.first;
                Function1 function1 = (Function1) this.second;
                DashboardContentKt.SignInPrompt(function0, function1, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
