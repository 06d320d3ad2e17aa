/*
 * Composable content lambda that redraws the shared success screen. The constructor captures every
 * screen argument, and invoke, given a Composer, forwards them unchanged to BaseSuccessScreen with
 * a freshly computed changed mask. The fields only carry these values from construction to each
 * invoke call, and none of them change after construction.
 */
package com.cylara.identity.ui.screens.success;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cylara.identity.model.SuccessScreenLinkConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BaseSuccessScreenContent implements Function2 {
    public final String subtitle;
    public final String primaryButtonText;
    public final Function0 onPrimaryButtonClick;
    public final String secondaryButtonText;
    public final Function0 onSecondaryButtonClick;
    public final boolean showSecondaryButton;
    public final String linkText;
    public final Function0 onLinkClick;
    public final SuccessScreenLinkConfiguration linkConfiguration;
    public final Function0 onLinkConfigurationClick;
    /**
     * Held as a ComposableLambdaImpl and cast to Function2 when passed on, because the screen
     * takes its body as a two-argument composable lambda.
     */
    public final ComposableLambdaImpl content;
    public final Modifier modifier;
    public final int defaultFlags;
    public final String title;

    public BaseSuccessScreenContent(String title, String subtitle, String primaryButtonText, Function0 onPrimaryButtonClick, String secondaryButtonText, Function0 onSecondaryButtonClick, boolean showSecondaryButton, String linkText, Function0 onLinkClick, SuccessScreenLinkConfiguration linkConfiguration, Function0 onLinkConfigurationClick, ComposableLambdaImpl content, Modifier modifier, int changed, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.primaryButtonText = primaryButtonText;
        this.onPrimaryButtonClick = onPrimaryButtonClick;
        this.secondaryButtonText = secondaryButtonText;
        this.onSecondaryButtonClick = onSecondaryButtonClick;
        this.showSecondaryButton = showSecondaryButton;
        this.linkText = linkText;
        this.onLinkClick = onLinkClick;
        this.linkConfiguration = linkConfiguration;
        this.onLinkConfigurationClick = onLinkConfigurationClick;
        this.content = content;
        this.modifier = modifier;
        // defaultFlags is kept as given, so the screen receives the same default-parameter mask on
        // every invoke.
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The force bit in this changed mask makes the screen recompose rather than skip.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order must match BaseSuccessScreen exactly, and the 0 after changedFlags marks
        // no further parameters as changed.
        BaseSuccessScreenKt.BaseSuccessScreen(this.title, this.subtitle, this.primaryButtonText, this.onPrimaryButtonClick, this.secondaryButtonText, this.onSecondaryButtonClick, this.showSecondaryButton, this.linkText, this.onLinkClick, this.linkConfiguration, this.onLinkConfigurationClick, (Function2) this.content, this.modifier, composer, changedFlags, 0, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
