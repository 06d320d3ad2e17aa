/*
 * Captures the arguments of a SavedLocationItem call, including its content lambda, two change
 * masks and a defaults mask. When invoked, it replays that call with the given Composer. Each
 * replay uses the same captured values; only the two change masks pass through updateChangedFlags
 * first.
 */
package com.cylara.news.ui.locations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cylara.news.model.room.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SavedLocationsComposable implements Function2 {
    public final Modifier.Companion modifier;
    public final Location location;
    public final Function1 onLocationClick;
    public final MutableState editModeState;
    public final GpsPermissionState gpsPermissionState;
    public final Function1 onRemoveClick;
    public final boolean isToggleDisabled;
    public final Function1 onCheckedChange;
    public final boolean isChecked;
    public final Function2 trailingContent;
    public final boolean isSelected;
    public final ComposableLambdaImpl content;
    public final int changed;
    /**
     * Second change mask; unlike changed, its lowest bit is not forced on before
     * updateChangedFlags.
     */
    public final int changed1;
    /**
     * Defaults mask, passed through exactly as stored so the replay uses the same defaulted
     * parameters as the first call.
     */
    public final int defaults;

    public SavedLocationsComposable(Modifier.Companion modifier, Location location, Function1 onLocationClick, MutableState editModeState, GpsPermissionState gpsPermissionState, Function1 onRemoveClick, boolean isToggleDisabled, Function1 onCheckedChange, boolean isChecked, Function2 trailingContent, boolean isSelected, ComposableLambdaImpl content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.location = location;
        this.onLocationClick = onLocationClick;
        this.editModeState = editModeState;
        this.gpsPermissionState = gpsPermissionState;
        this.onRemoveClick = onRemoveClick;
        this.isToggleDisabled = isToggleDisabled;
        this.onCheckedChange = onCheckedChange;
        this.isChecked = isChecked;
        this.trailingContent = trailingContent;
        this.isSelected = isSelected;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first mask gets its lowest bit set: a changed of 4 becomes 5 before adjustment,
        // while a changed1 of 4 stays 4.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The composer follows the content argument, then come both adjusted masks and finally the
        // raw defaults mask, matching SavedLocationItem's parameter order.
        SavedLocationsKt.SavedLocationItem(this.modifier, this.location, this.onLocationClick, this.editModeState, this.gpsPermissionState, this.onRemoveClick, this.isToggleDisabled, this.onCheckedChange, this.isChecked, this.trailingContent, this.isSelected, this.content, composer, flags, flags1, this.defaults);
        return Unit.INSTANCE;
    }
}
