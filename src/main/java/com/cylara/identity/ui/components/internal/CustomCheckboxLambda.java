/*
 * Stores the arguments for one of three composable calls (TriStateCheckbox, CrossAppAuthScreen or
 * BlinkingImage) and makes that call when invoked with a Composer. The constructor that ran sets
 * kind and so picks the call. The slots first, second, third and modifier hold arguments whose
 * types differ by kind, and invoke casts them back. No change-flags value is stored, so every
 * branch builds its flags from a constant.
 */
package com.cylara.identity.ui.components.internal;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.state.ToggleableState;

import com.cylara.identity.crossapp.CrossAuthProfile;
import com.cylara.identity.ui.screens.CrossAppAuthScreenKt;
import com.cylara.news.ui.compose.BlinkingImageKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomCheckboxLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds a Modifier for kinds 0 and 2 but a CrossAuthProfile for kind 1, so case 1 casts it to
     * CrossAuthProfile.
     */
    public final Object modifier;
    public final boolean flag;

    /**
     * Kind 2 stores contentScale in second and the color filter in third. The default branch reads
     * them back in that order, after modifier, for BlinkingImage.
     */
    public CustomCheckboxLambda(Painter painter, Modifier modifier, ContentScale contentScale, BlendModeColorFilter blendModeColorFilter, boolean flag, int unusedFlags) {
        this.kind = 2;
        this.first = painter;
        this.modifier = modifier;
        this.second = contentScale;
        this.third = blendModeColorFilter;
        this.flag = flag;
    }

    public CustomCheckboxLambda(ToggleableState toggleableState, Function0 function0, Modifier modifier, boolean flag, CheckboxColors checkboxColors, int unusedFlags) {
        this.kind = 0;
        this.first = toggleableState;
        this.second = function0;
        this.modifier = modifier;
        this.flag = flag;
        this.third = checkboxColors;
    }

    /**
     * Kind 1 stores function0 in second and function1 in third, matching the order in which
     * CrossAppAuthScreen takes them after the flag.
     */
    public CustomCheckboxLambda(List list, CrossAuthProfile crossAuthProfile, boolean flag, Function0 function0, Function1 function1, int unusedFlags) {
        this.kind = 1;
        this.first = list;
        this.modifier = crossAuthProfile;
        this.flag = flag;
        this.second = function0;
        this.third = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The constructors set only kinds 0, 1 and 2, so the default branch is reached only for
        // kind 2.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                boolean flag = this.flag;
                CheckboxColors checkboxColors = (CheckboxColors) this.third;
                // Each branch passes its own fixed constant to updateChangedFlags, so the second
                // invoke argument never feeds into the flags.
                IdentityCustomCheckboxKt.TriStateCheckbox((ToggleableState) this.first, (Function0<Unit>) this.second, (Modifier) this.modifier, flag, checkboxColors, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CrossAppAuthScreenKt.CrossAppAuthScreen((List) this.first, (CrossAuthProfile) this.modifier, this.flag, (Function0) this.second, (Function1) this.third, composer1, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Painter painter = (Painter) this.first;
                Modifier modifier = (Modifier) this.modifier;
                ContentScale contentScale = (ContentScale) this.second;
                BlendModeColorFilter blendModeColorFilter = (BlendModeColorFilter) this.third;
                BlinkingImageKt.BlinkingImage(painter, modifier, contentScale, blendModeColorFilter, this.flag, composer2, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
