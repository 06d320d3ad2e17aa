/*
 * Stores the arguments of one DropDownInputField call, including an untyped selected option, its
 * option list and a valueSelector function, so Compose can make the call again. invoke casts the
 * first argument to a Composer and ignores the second beyond its Integer type. It recomputes the
 * changed mask from the stored one and forwards the default mask as given.
 */
package com.cylara.identity.ui.components.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cylara.identity.model.FirstPartyDataInputField;
import com.cylara.identity.validator.ValidationState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropDownInputFieldContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final boolean $expanded;
    public final FirstPartyDataInputField $inputField;
    public final Modifier $modifier;
    public final Function1 $onChange;
    public final List $options;
    /**
     * Kept as Object so options of any type can be carried; the same reference goes back to
     * DropDownInputField on every rerun.
     */
    public final Object $selectedOption;
    public final Function1 $valueSelector;
    public final ValidationState $validationState;

    /**
     * Arguments are stored without checks; options keeps the caller's List reference, so later
     * changes to that list show up in reruns.
     */
    public DropDownInputFieldContent(Object selectedOption, ValidationState validationState, FirstPartyDataInputField inputField, boolean enabled, List options, Function1 valueSelector, Function1 onChange, boolean expanded, Modifier modifier, int changed, int defaults) {
        this.$selectedOption = selectedOption;
        this.$validationState = validationState;
        this.$inputField = inputField;
        this.$enabled = enabled;
        this.$options = options;
        this.$valueSelector = valueSelector;
        this.$onChange = onChange;
        this.$expanded = expanded;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).getClass();
        // Bit 0 is forced on, e.g. a stored 0 becomes 1, before updateChangedFlags adjusts it for
        // the rerun.
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        boolean enabled = this.$enabled;
        boolean expanded = this.$expanded;
        Function1 onChange = this.$onChange;
        Function1 valueSelector = this.$valueSelector;
        List options = this.$options;
        Modifier modifier = this.$modifier;
        Object selectedOption = this.$selectedOption;
        ValidationState validationState = this.$validationState;
        // $$default goes through raw, so the callee sees the same parameters marked as defaulted
        // as in the first call.
        DropDownInputFieldKt.DropDownInputField(selectedOption, validationState, this.$inputField, enabled, options, valueSelector, onChange, expanded, modifier, $composer2, $changed2, this.$$default);
        return Unit.INSTANCE;
    }
}
