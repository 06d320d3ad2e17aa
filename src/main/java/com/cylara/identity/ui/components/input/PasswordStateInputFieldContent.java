/*
 * Keeps the arguments of a PasswordInputField call fed by a StateFlow of text, so Compose can run
 * it again. It also stores the enabled flag, IME action, focus and text callbacks, placeholder,
 * autofill type, done and visibility-toggle callbacks, error message and modifier. invoke casts
 * the Composer and type-checks the Integer. It rebuilds the first changed mask with bit 0 set and
 * the second as stored, and forwards the default mask unchanged.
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

public final class PasswordStateInputFieldContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final boolean $enabled;
    /**
     * Stored as given, with no null or empty check.
     */
    public final String $errorMessage;
    public final int $imeAction;
    public final AutofillType $inputType;
    public final Modifier $modifier;
    public final String $placeholder;
    public final Function1 $focusChange;
    public final Function1 $onTextChange;
    public final Function0 $onDone;
    public final Function1 $onPasswordVisibilityToggle;
    public final StateFlow $text;

    /**
     * Parameter order here matches the PasswordInputField call in invoke, so a change to one must
     * be mirrored in the other.
     */
    public PasswordStateInputFieldContent(StateFlow text, boolean enabled, int imeAction, Function1 focusChange, Function1 onTextChange, String placeholder, AutofillType inputType, Function0 onDone, Function1 onPasswordVisibilityToggle, String errorMessage, Modifier modifier, int changed, int changed1, int defaults) {
        this.$text = text;
        this.$enabled = enabled;
        this.$imeAction = imeAction;
        this.$focusChange = focusChange;
        this.$onTextChange = onTextChange;
        this.$placeholder = placeholder;
        this.$inputType = inputType;
        this.$onDone = onDone;
        this.$onPasswordVisibilityToggle = onPasswordVisibilityToggle;
        this.$errorMessage = errorMessage;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).getClass();
        // For example, a stored 0x10 becomes 0x11 before updateChangedFlags, while $$changed1 on
        // the next line is passed without the OR.
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        StateFlow text = this.$text;
        boolean enabled = this.$enabled;
        int imeAction = this.$imeAction;
        Function1 focusChange = this.$focusChange;
        Function1 onTextChange = this.$onTextChange;
        String placeholder = this.$placeholder;
        AutofillType inputType = this.$inputType;
        Function0 onDone = this.$onDone;
        Function1 onPasswordVisibilityToggle = this.$onPasswordVisibilityToggle;
        String errorMessage = this.$errorMessage;
        Modifier modifier = this.$modifier;
        // Eleven stored values go out first, then the Composer and the masks changed, changed1,
        // default.
        PasswordInputFieldKt.PasswordInputField(text, enabled, imeAction, focusChange, onTextChange, placeholder, inputType, onDone, onPasswordVisibilityToggle, errorMessage, modifier, $composer2, $changed2, $changed1, this.$$default);
        return Unit.INSTANCE;
    }
}
