/*
 * Keeps the arguments of one DatePickerInputField call, from the selected Instant and validation
 * state through the year range, selectable dates, editable flag and modifier, so Compose can rerun
 * that call with a new Composer. invoke rebuilds the changed mask from the stored one and forwards
 * the default mask untouched. The FirstPartyDataInputField is passed third, in the slot it held in
 * the constructor.
 */
package com.cylara.identity.ui.components.input;

import androidx.compose.material3.SelectableDates;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cylara.identity.model.FirstPartyDataInputField;
import com.cylara.identity.validator.ValidationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import kotlinx.datetime.Instant;

public final class DatePickerInputFieldContent implements Function2 {
    public final int $$changed;
    /**
     * Mask of parameters left at their defaults in the first call; it is passed on as is, unlike
     * $$changed, which goes through updateChangedFlags.
     */
    public final int $$default;
    public final SelectableDates $selectableDates;
    public final Instant $selectedDate;
    public final FirstPartyDataInputField $this_DatePickerInputField;
    public final IntRange $yearsRange;
    public final boolean $editable;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function1 $onDateSelect;
    public final Function1 $onValueChange;
    public final ValidationState $validationState;

    /**
     * No argument is checked or copied; each is stored as given and reaches DatePickerInputField
     * unchanged on every invoke.
     */
    public DatePickerInputFieldContent(Instant instant, ValidationState validationState, FirstPartyDataInputField firstPartyDataInputField, boolean enabled, Function1 onDateSelect, Function1 onValueChange, IntRange intRange, SelectableDates selectableDates, boolean editable, Modifier modifier, int changed, int defaults) {
        this.$selectedDate = instant;
        this.$validationState = validationState;
        this.$this_DatePickerInputField = firstPartyDataInputField;
        this.$enabled = enabled;
        this.$onDateSelect = onDateSelect;
        this.$onValueChange = onValueChange;
        this.$yearsRange = intRange;
        this.$selectableDates = selectableDates;
        this.$editable = editable;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The Integer argument is read only for its type; the mask is rebuilt from the stored one
        // with bit 0 set, e.g. 8 becomes 9, and then adjusted by updateChangedFlags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        boolean enabled = this.$enabled;
        Function1 onDateSelect = this.$onDateSelect;
        Function1 onValueChange = this.$onValueChange;
        ValidationState validationState = this.$validationState;
        // The Composer is cast inline here, so anything else fails with ClassCastException before
        // the composable runs.
        DatePickerInputFieldKt.DatePickerInputField(this.$selectedDate, validationState, this.$this_DatePickerInputField, enabled, onDateSelect, onValueChange, this.$yearsRange, this.$selectableDates, this.$editable, this.$modifier, (Composer) composer, $changed, this.$$default);
        return Unit.INSTANCE;
    }
}
