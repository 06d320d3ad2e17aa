/*
 * Renders one of three small composables with a stored action and enabled flag. Mode 0 draws the
 * password visibility icon, mode 1 installs the identity back handler, and mode 2 or any other
 * value draws the create-profile options button. The two constructors differ only in parameter
 * order and both discard the changed argument. Each branch therefore passes a fixed constant
 * through updateChangedFlags instead of a stored mask.
 */
package com.cylara.identity.ui.components.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.identity.ui.helpers.IdentityNavigator_androidKt;
import com.cylara.identity.ui.screens.CreateProfileOptionsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationContentLambda implements Function2 {
    // Selects which composable is rendered
    public final int mode;
    public final boolean enabled;
    public final Function0 action;

    /**
     * changed is accepted but not stored; invoke builds its mask from constants, and the other
     * constructor does the same.
     */
    public NavigationContentLambda(Function0 action, boolean enabled, int changed, int mode) {
        this.mode = mode;
        this.action = action;
        this.enabled = enabled;
    }

    public NavigationContentLambda(boolean enabled, Function0 action, int changed, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int $exactArgument;
        Function0 action;
        boolean enabled;
        Composer composer;
        int mode = this.mode;
        composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (mode) {
            case 0:
                // Constant 1 is used because no mask is kept; the back-handler branch below uses
                // the same value.
                $exactArgument = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean toggleEnabled = this.enabled;
                PasswordInputFieldKt.PasswordVisibilityIcon($exactArgument, composer, this.action, toggleEnabled);
                break;
            case 1:
                $exactArgument = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean navigationEnabled = this.enabled;
                IdentityNavigator_androidKt.IdentityBackHandler($exactArgument, composer, this.action, navigationEnabled);
                break;
            case 2:
            default:
                // The options button branch, also reached by any unknown mode, passes its own
                // constant, 391, through updateChangedFlags rather than 1.
                $exactArgument = RecomposeScopeImplKt.updateChangedFlags(391);
                action = this.action;
                enabled = this.enabled;
                CreateProfileOptionsScreenKt.CreateProfileOptionsButton($exactArgument, composer, action, enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
