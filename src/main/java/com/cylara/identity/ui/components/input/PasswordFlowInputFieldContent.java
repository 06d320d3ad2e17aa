/*
 * Captures a LabeledPasswordInputField call whose text comes from a StateFlow, so Compose can make
 * the call again. Alongside the flow it keeps the label, enabled and error flags, placeholder, IME
 * action, text, done, next, focus and visibility-toggle callbacks, autofill type, supporting text
 * and modifier. The parameter list carries two changed masks, and invoke rebuilds both: the first
 * with bit 0 set, the second as stored. The default mask is forwarded as is.
 */
package com.cylara.identity.ui.components.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.autofill.AutofillType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class PasswordFlowInputFieldContent implements Function2 {
    public final int $$changed;
    /**
     * Second changed mask, forwarded after $$changed; invoke runs it through updateChangedFlags
     * without setting bit 0.
     */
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
    public final Function1 $onPasswordVisibilityToggle;
    public final Function1 $onTextChange;
    /**
     * Only the flow reference is stored, and its current value is not read here, so each rerun
     * hands the composable the same StateFlow.
     */
    public final StateFlow $text;

    public PasswordFlowInputFieldContent(String label, StateFlow text, boolean enabled, boolean error, String placeholder, int imeAction, Function1 onTextChange, Function0 onDone, Function0 onNext, Function1 focusChange, AutofillType inputType, Function1 onPasswordVisibilityToggle, String supportingText, Modifier modifier, int changed, int changed1, int defaults) {
        this.$label = label;
        this.$text = text;
        this.$enabled = enabled;
        this.$error = error;
        this.$placeholder = placeholder;
        this.$imeAction = imeAction;
        this.$onTextChange = onTextChange;
        this.$onDone = onDone;
        this.$onNext = onNext;
        this.$focusChange = focusChange;
        this.$inputType = inputType;
        this.$onPasswordVisibilityToggle = onPasswordVisibilityToggle;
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
        // There is no OR here: a stored 6 enters updateChangedFlags as 6, while the first mask
        // holding 6 would enter as 7.
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        StateFlow text = this.$text;
        boolean enabled = this.$enabled;
        Function0 onDone = this.$onDone;
        Function1 onTextChange = this.$onTextChange;
        String label = this.$label;
        String placeholder = this.$placeholder;
        boolean error = this.$error;
        int imeAction = this.$imeAction;
        Function1 onPasswordVisibilityToggle = this.$onPasswordVisibilityToggle;
        String supportingText = this.$supportingText;
        Modifier modifier = this.$modifier;
        // Fourteen stored values go out first, then the Composer, then the masks in the order
        // changed, changed1, default.
        PasswordInputFieldKt.LabeledPasswordInputField(label, text, enabled, error, placeholder, imeAction, onTextChange, onDone, this.$onNext, this.$focusChange, this.$inputType, onPasswordVisibilityToggle, supportingText, modifier, $composer2, $changed2, $changed1, this.$$default);
        return Unit.INSTANCE;
    }
}
