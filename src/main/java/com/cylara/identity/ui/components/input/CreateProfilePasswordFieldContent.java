/*
 * Captures every argument of one CreateProfilePasswordInputField call so Compose can run that call
 * again. The constructor copies the view model, enabled flag, password type, next, text and focus
 * callbacks, placeholder, autofill type, error message, modifier and changed mask into final
 * fields. invoke, given a Composer and an Integer, makes the same call with them. Nothing is
 * mutable, so each run passes the same values; the Integer is type-checked but its value gives way
 * to the stored mask.
 */
package com.cylara.identity.ui.components.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.autofill.AutofillType;

import com.cylara.identity.viewmodels.createprofile.CreateProfileFirstPartyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreateProfilePasswordFieldContent implements Function2 {
    /**
     * Changed mask of the first call; invoke sets its bit 0 on a local copy, so the stored value
     * itself is never altered.
     */
    public final int $$changed;
    public final boolean $enabled;
    public final AutofillType $inputType;
    public final Modifier $modifier;
    public final String $passwordErrorMsg;
    public final Function1 $passwordFocusChange;
    public final Function0 $passwordNext;
    public final Function1 $passwordTextChange;
    public final int $passwordType;
    public final String $placeholder;
    public final CreateProfileFirstPartyViewModel $viewModel;

    public CreateProfilePasswordFieldContent(CreateProfileFirstPartyViewModel viewModel, boolean enabled, int passwordType, Function0 passwordNext, Function1 passwordTextChange, String placeholder, AutofillType inputType, Function1 passwordFocusChange, String passwordErrorMsg, Modifier modifier, int changed) {
        this.$viewModel = viewModel;
        this.$enabled = enabled;
        this.$passwordType = passwordType;
        this.$passwordNext = passwordNext;
        this.$passwordTextChange = passwordTextChange;
        this.$placeholder = placeholder;
        this.$inputType = inputType;
        this.$passwordFocusChange = passwordFocusChange;
        this.$passwordErrorMsg = passwordErrorMsg;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The cast fails with ClassCastException if anything but a Composer arrives as the first
        // argument.
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).getClass();
        // ORing 1 sets bit 0, e.g. a stored 4 becomes 5, and updateChangedFlags then rewrites that
        // mask for the rerun before the composable sees it.
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CreateProfileFirstPartyViewModel viewModel = this.$viewModel;
        boolean enabled = this.$enabled;
        Function0 onNext = this.$passwordNext;
        String errorMessage = this.$passwordErrorMsg;
        Modifier modifier = this.$modifier;
        // Arguments go out in constructor order, with the Composer from invoke and the recomputed
        // mask appended last.
        PasswordInputFieldKt.CreateProfilePasswordInputField(viewModel, enabled, this.$passwordType, onNext, this.$passwordTextChange, this.$placeholder, this.$inputType, this.$passwordFocusChange, errorMessage, modifier, $composer2, $changed2);
        return Unit.INSTANCE;
    }
}
