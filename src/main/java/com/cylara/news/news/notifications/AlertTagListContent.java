/*
 * Provides the composable content for AlertTagListFragment as a two-argument function that takes a
 * composer and a set of change flags. An instance with variant 0 renders a themed wrapper. The
 * wrapper's content is a second instance for the same fragment with variant 1. That inner instance
 * reads the fragment's onboarding view model and passes the resulting state and the fragment into
 * a nested lambda.
 */
package com.cylara.news.news.notifications;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.navigation.compose.d;

import com.cylara.news.onboarding.OnBoardingState;
import com.cylara.news.onboarding.OnBoardingStateViewModel;
import com.cylara.news.ui.compose.theme.NBCULThemeKt;
import com.cylara.news.utils.MarketUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertTagListContent implements Function2 {
    // Selects which composable body this lambda runs.
    public final int variant;
    /**
     * Both variants use this fragment, and the outer variant passes it to the inner instance it
     * creates.
     */
    public final AlertTagListFragment fragment;

    public AlertTagListContent(AlertTagListFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Only 0 selects the outer, themed layer. Every other value, including the 1 that case 0
        // passes along, runs the default branch.
        switch (this.variant) {
            case 0:
                {
                    // The changed argument arrives as a boxed Integer, and & 3 keeps its low two
                    // bits. For example, 6 (binary 110) gives 2 and may skip, while 7 gives 3 and
                    // always composes.
                    Composer composer = (Composer) composerObject;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Integer) changedObject).intValue() & 3) == 2 && composer.h()) {
                        composer.D();
                    } else {
                        // The content is a new instance for the same fragment with variant 1, so
                        // the themed wrapper ends up running the default branch below.
                        NBCULThemeKt.NBCULTheme(false, MarketUtils.Companion.isRsnMarket(),
                                ComposableLambdaKt.c(1044819808, new AlertTagListContent(this.fragment, 1), composer), composer, 3072, 3);
                    }
                    // Both branches return Unit because Function2 requires an Object result.
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObject;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Integer) changedObject).intValue() & 3) == 2 && composer.h()) {
                        composer.D();
                    } else {
                        AlertTagListFragment fragment = this.fragment;
                        // This reads the fragment's onboarding view model and passes its
                        // onBoardingState along with a fresh OnBoardingState as the starting
                        // value. The nested lambda captures the resulting MutableState together
                        // with the fragment.
                        MutableState state = LiveDataAdapterKt.b(((OnBoardingStateViewModel) fragment.onBoardingStateViewModel.getValue()).onBoardingState,
                                new OnBoardingState(), composer, 0);
                        DynamicProvidableCompositionLocal contentColor = ContentColorKt.a;
                        CompositionLocalKt.a(androidx.compose.foundation.text.a_2.f(MaterialTheme.a(composer).a, contentColor),
                                ComposableLambdaKt.c(-966122464, new d(8, state, fragment), composer), composer, 56);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
