/*
 * Two-variant composable Function2 for an onboarding page fragment. Variant 0 applies the app
 * theme around a variant-1 instance that carries the same fragment and index. Variant 1 resolves
 * an OnBoardingPageViewModel and passes it, with the index and the fragment, to a
 * ComposeLambdaDispatcher that uses selector 3.
 */
package com.cylara.news.onboarding;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.cylara.news.ui.compose.theme.NBCULThemeKt;
import com.cylara.news.utils.MarketUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class OnBoardingPageComposeLambda implements Function2 {

    /**
     * Serves as the fallback owner of the view model and is also passed on to the dispatcher.
     */
    public final OnBoardingPageComposeFragment fragment;

    /**
     * May be null. It is passed through unchanged to both the nested lambda and the dispatcher.
     */
    public final Integer index;

    // Selects which composable body this instance runs.
    public final int variant;

    public OnBoardingPageComposeLambda(OnBoardingPageComposeFragment onBoardingPageComposeFragment, Integer num, int i2) {
        this.variant = i2;
        this.fragment = onBoardingPageComposeFragment;
        this.index = num;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // This is the same skip rule written as a negation: the body runs unless the low
                // bits equal 2 and the composer is skipping.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    NBCULThemeKt.NBCULTheme(false, MarketUtils.INSTANCE.isRsnMarket(), ComposableLambdaKt.c(-1493891880, new OnBoardingPageComposeLambda(this.fragment, this.index, 1), composer), composer, 3072, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    OnBoardingPageComposeFragment onBoardingPageComposeFragment = this.fragment;
                    // The view model is shared with the parent fragment when there is one.
                    Fragment parentFragment = onBoardingPageComposeFragment.getParentFragment();
                    // With no parent fragment, the fragment itself becomes the owner, so the model
                    // is scoped to this page alone.
                    if (parentFragment == null) {
                        parentFragment = onBoardingPageComposeFragment;
                    }
                    // The creation extras come from the same owner that scopes the model, which
                    // keeps the owner and the extras consistent.
                    CreationExtras defaultViewModelCreationExtras = parentFragment.getDefaultViewModelCreationExtras();
                    OnBoardingPageViewModel model = (OnBoardingPageViewModel) ViewModelKt.a(parentFragment, Reflection.a(OnBoardingPageViewModel.class), null, defaultViewModelCreationExtras);
                    DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = ContentColorKt.a;
                    // Selector 3 chooses the dispatcher's body. The model, index and fragment are
                    // captured for it.
                    CompositionLocalKt.a(androidx.compose.foundation.text.a_2.f(MaterialTheme.a(composer2).a, dynamicProvidableCompositionLocal), ComposableLambdaKt.c(-337802856, new com.cylara.identity.ui.kitchen.components.ComposeLambdaDispatcher(model, this.index, onBoardingPageComposeFragment, 3), composer2), composer2, 56);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
