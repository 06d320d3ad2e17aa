/*
 * Runs one of three Compose bodies, chosen by variant, as a Function2 that takes a Composer and an
 * Integer of changed flags. Variant 0 wraps the app theme around a new instance of this class with
 * variant 1 and the same fragment. Variant 1 reads the fragment's OnBoardingStateViewModel tags
 * LiveData into a MutableState and passes it, with the fragment, to a further composable lambda.
 * Any other variant draws the captured page state's background image. Every branch first checks
 * whether the composer can skip the group.
 */
package com.cylara.news.onboarding;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.SingletonAsyncImageKt;

import com.cylara.news.ui.compose.theme.NBCULThemeKt;
import com.cylara.news.utils.MarketUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnBoardingComposeLambda implements Function2 {
    // Selects which composable body this instance runs.
    public final int variant;
    /**
     * An OnBoardingAlertComposeFragment for variants 0 and 1, and an OnBoardingPageState for any
     * other variant. The cast in invoke follows the variant, so a mismatched pair throws
     * ClassCastException.
     */
    public final Object captured;

    public OnBoardingComposeLambda(Object obj, int i2) {
        this.variant = i2;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports it is skipping. Otherwise the body runs. For example, flags of
                // 6 give 6 & 3 = 2, so the body can be skipped, while flags of 1 give 1, so it
                // runs.
                if ((intValue & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                // The second argument comes from isRsnMarket. The content is a variant-1 instance
                // that holds the same fragment.
                NBCULThemeKt.NBCULTheme(false, MarketUtils.INSTANCE.isRsnMarket(), ComposableLambdaKt.c(1006103607, new OnBoardingComposeLambda((OnBoardingAlertComposeFragment) this.captured, 1), composer), composer, 3072, 3);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return unit;
                    }
                }
                OnBoardingAlertComposeFragment onBoardingAlertComposeFragment = (OnBoardingAlertComposeFragment) this.captured;
                // A new OnBoardingState is passed along with tagsLiveData. The MutableState that
                // comes back is handed to the inner lambda below.
                MutableState b = LiveDataAdapterKt.b(((OnBoardingStateViewModel) onBoardingAlertComposeFragment.viewModel.getValue()).tagsLiveData, new OnBoardingState(), composer2, 0);
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = ContentColorKt.a;
                CompositionLocalKt.a(androidx.compose.foundation.text.a_2.f(MaterialTheme.a(composer2).a, dynamicProvidableCompositionLocal), ComposableLambdaKt.c(-1450455177, new androidx.navigation.compose.d(9, onBoardingAlertComposeFragment, b), composer2), composer2, 56);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) == 2) {
                    if (composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return unit;
                    }
                }
                // The image source is the page state's backgroundImage. The alignment and scale
                // come from the Alignment and ContentScale companions.
                SingletonAsyncImageKt.a(((OnBoardingPageState) this.captured).backgroundImage, null, null, Alignment.Companion.h, ContentScale.Companion.a, null, composer3, 1769520, 1948);
                return unit;
        }
    }
}
