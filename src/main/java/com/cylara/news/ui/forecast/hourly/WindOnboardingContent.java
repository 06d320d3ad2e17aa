/*
 * Replays either a wind graph item or an onboarding page from the same three captured values. The
 * constructors differ only in parameter order: (ArrayList, int, int) sets kind 0 and (int, int,
 * List) sets kind 1. For the wind item, value goes second; for OnboardingPage, it goes first.
 * items is cast back to ArrayList only on the kind 0 path, whose constructor accepts nothing else,
 * so that cast holds.
 */
package com.cylara.news.ui.forecast.hourly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.ui.settings.WeatherOnboardingKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WindOnboardingContent implements Function2 {
    public final int changed;
    public final List items;
    public final int kind;
    public final int value;

    public WindOnboardingContent(ArrayList items, int value, int changed) {
        this.kind = 0;
        this.items = items;
        this.value = value;
        this.changed = changed;
    }

    public WindOnboardingContent(int value, int changed, List items) {
        this.kind = 1;
        this.value = value;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind2 = this.kind;
        Composer composeScope = (Composer) obj;
        Integer num = (Integer) obj2;
        // Each branch only touches the Integer argument. getClass and intValue both throw on null,
        // and the value itself is never used.
        switch (kind2) {
            case 0:
                num.getClass();
                int windFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WindGraphKt.WindGraphItem((ArrayList) this.items, this.value, composeScope, windFlags);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int onboardingFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WeatherOnboardingKt.OnboardingPage(this.value, this.items, composeScope, onboardingFlags);
                return Unit.INSTANCE;
        }
    }
}
