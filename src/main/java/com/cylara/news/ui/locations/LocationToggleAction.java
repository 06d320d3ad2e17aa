/*
 * Builds the click action for a location row. A single run can both select the location and flip
 * its checkbox, depending on edit mode and on whether a toggle is shown and enabled.
 */
package com.cylara.news.ui.locations;

import androidx.compose.runtime.MutableState;

import com.cylara.news.model.room.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationToggleAction implements Function0 {
    public final MutableState editModeState;
    public final Function1 onLocationClick;
    public final Location location;
    public final Function2 trailingContent;
    public final boolean isToggleDisabled;
    public final Function1 onCheckedChange;
    public final boolean isChecked;

    public LocationToggleAction(MutableState editModeState, Function1 onLocationClick, Location location, Function2 trailingContent, boolean isToggleDisabled, Function1 onCheckedChange, boolean isChecked) {
        this.editModeState = editModeState;
        this.onLocationClick = onLocationClick;
        this.location = location;
        this.trailingContent = trailingContent;
        this.isToggleDisabled = isToggleDisabled;
        this.onCheckedChange = onCheckedChange;
        this.isChecked = isChecked;
    }

    @Override
    public final Object invoke() {
        // Clicking selects the location only outside edit mode
        if (!((Boolean) this.editModeState.getValue()).booleanValue()) {
            Function1 function1 = this.onLocationClick;
            if (function1 != null) {
                function1.invoke(this.location);
            }
        }
        // This check is independent of the edit-mode check, so outside edit mode both callbacks
        // can fire in one run. For example, with trailing content present, the toggle enabled and
        // isChecked true, onLocationClick first receives the location and then onCheckedChange
        // receives false.
        if (this.trailingContent != null && !this.isToggleDisabled) {
            Function1 function12 = this.onCheckedChange;
            if (function12 != null) {
                function12.invoke(Boolean.valueOf(!this.isChecked));
            }
        }
        return Unit.INSTANCE;
    }
}
