/*
 * Holds a PasswordViewModelInputField call, where the text comes from a password view model rather
 * than a flow, so Compose can make the call again. It also keeps the enabled and error flags,
 * label, IME action, done, next, text and focus callbacks, placeholder, autofill type, supporting
 * text and modifier. The view model is stored under SimpleEventDispatcherViewModel and cast back
 * to PasswordInputViewModel in invoke. Two changed masks are rebuilt, with bit 0 set on the first
 * one, and the default mask is forwarded untouched.
 */
package com.cylara.identity.ui.components.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.autofill.AutofillType;

import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel;
import com.cylara.identity.viewmodels.views.PasswordInputViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PasswordViewModelInputFieldContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final boolean $enabled;
    public final boolean $error;
    public final Function1 $focusChange;
    public final AutofillType $inputType;
    public final String $label;
    public final Modifier $modifier;
    public final String $placeholder;
    public final String $supportingText;
    public final int $imeAction;
    public final Function0 $onDone;
    public final Function0 $onNext;
    public final Function1 $onTextChange;
    /**
     * Widened type; the cast in invoke recovers the PasswordInputViewModel the constructor was
     * given.
     */
    public final SimpleEventDispatcherViewModel $viewModel;

    /**
     * Arguments are stored without checks; the cast to the base view model type throws
     * ClassCastException at construction if the instance is not one.
     */
    public PasswordViewModelInputFieldContent(PasswordInputViewModel viewModel, boolean enabled, boolean error, String label, int imeAction, Function0 onDone, Function0 onNext, Function1 onTextChange, String placeholder, AutofillType inputType, Function1 focusChange, String supportingText, Modifier modifier, int changed, int changed1, int defaults) {
        this.$viewModel = (SimpleEventDispatcherViewModel) viewModel;
        this.$enabled = enabled;
        this.$error = error;
        this.$label = label;
        this.$imeAction = imeAction;
        this.$onDone = onDone;
        this.$onNext = onNext;
        this.$onTextChange = onTextChange;
        this.$placeholder = placeholder;
        this.$inputType = inputType;
        this.$focusChange = focusChange;
        this.$supportingText = supportingText;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).getClass();
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The second mask enters updateChangedFlags as stored: with 2 in both fields, the first
        // enters as 3 and this one as 2.
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        SimpleEventDispatcherViewModel viewModel = this.$viewModel;
        boolean enabled = this.$enabled;
        boolean error = this.$error;
        String label = this.$label;
        int imeAction = this.$imeAction;
        Function0 onDone = this.$onDone;
        Function0 onNext = this.$onNext;
        Function1 onTextChange = this.$onTextChange;
        String placeholder = this.$placeholder;
        AutofillType inputType = this.$inputType;
        Function1 focusChange = this.$focusChange;
        String supportingText = this.$supportingText;
        Modifier modifier = this.$modifier;
        // Thirteen captured values go out first, then the Composer, then changed, changed1 and
        // default in that order.
        PasswordInputFieldKt.PasswordViewModelInputField((PasswordInputViewModel) viewModel, enabled, error, label, imeAction, onDone, onNext, onTextChange, placeholder, inputType, focusChange, supportingText, modifier, $composer2, $changed2, $changed1, this.$$default);
        return Unit.INSTANCE;
    }
}
