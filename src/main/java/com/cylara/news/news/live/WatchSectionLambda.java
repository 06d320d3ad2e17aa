/*
 * Single Function2 class that invokes one of several composables with a captured object and an
 * int, chosen by variant. Case 0 calls WatchFragment.renderPlayerView; the other cases call guide,
 * timeline, weather and layer-settings composables. The integer second argument is unboxed but not
 * used. The captured object is cast to whatever the chosen case needs, so the constructor and the
 * variant must match.
 */
package com.cylara.news.news.live;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cylara.news.model.room.FastGuideItemModel;
import com.cylara.news.ui.compose.FastGuideViewKt;
import com.cylara.news.ui.compose.TimelineSliderKt;
import com.cylara.news.ui.forecast.WeatherModule;
import com.cylara.news.ui.radar.settings.LayerPageKt;
import com.cylara.news.ui.settings.ReorderFeedPageKt;
import com.cylara.news.ui.settings.WeatherOnboardingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class WatchSectionLambda implements Function2 {

    // Selects which composable is invoked with the captured object
    public final int variant;
    public final Object captured;
    public final int value;

    /**
     * General constructor; the variant is given explicitly and captured must be the type that case
     * expects.
     */
    public WatchSectionLambda(int value, int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
        this.value = value;
    }

    /**
     * Fixes variant 5, so onChange reaches transparencySlider.
     */
    public WatchSectionLambda(int value, int unusedFlag, Function1 onChange) {
        this.variant = 5;
        this.value = value;
        this.captured = onChange;
    }

    /**
     * Fixes variant 1, so item reaches FastGuideView.
     */
    public WatchSectionLambda(FastGuideItemModel item, int value) {
        this.variant = 1;
        this.captured = item;
        this.value = value;
    }

    /**
     * Fixes variant 2, so range reaches TimelineTicks, with value as the tick count argument.
     */
    public WatchSectionLambda(ClosedFloatingPointRange range, int value, int unusedFlag) {
        this.variant = 2;
        this.captured = range;
        this.value = value;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ((WatchFragment) this.captured).renderPlayerView(composer, RecomposeScopeImplKt.a(this.value | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                FastGuideViewKt.FastGuideView((FastGuideItemModel) this.captured, (Composer) obj, RecomposeScopeImplKt.a(this.value | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                // Here value is passed as a plain argument and the converted flag is always 1,
                // unlike the cases that OR value with 1.
                TimelineSliderKt.TimelineTicks((ClosedFloatingPointRange) this.captured, this.value, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                ReorderFeedPageKt.WeatherModuleCard((WeatherModule) this.captured, (Composer) obj, RecomposeScopeImplKt.a(this.value | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                WeatherOnboardingKt.CloseButton((Function0) this.captured, (Composer) obj, RecomposeScopeImplKt.a(this.value | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                LayerPageKt.transparencySlider(this.value, RecomposeScopeImplKt.a(1), (Composer) obj, (Function1) this.captured);
                return Unit.INSTANCE;
            // Any variant outside 0 to 5 lands here, so captured must be a Modifier.
            default:
                ((Integer) obj2).intValue();
                LayerPageKt.transparencyLabel((Modifier) this.captured, (Composer) obj, RecomposeScopeImplKt.a(this.value | 1));
                return Unit.INSTANCE;
        }
    }
}
