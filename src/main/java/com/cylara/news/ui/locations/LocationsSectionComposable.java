/*
 * Holds every argument of one SavedLocationCard call so the composable can be run again later.
 * When invoked with a Composer, it calls SavedLocationCard with the same stored values and returns
 * Unit. The second invoke argument is not read.
 */
package com.cylara.news.ui.locations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cylara.news.model.room.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationsSectionComposable implements Function2 {
    public final Modifier modifier;
    public final Function1 onLocationClick;
    public final MutableState editModeState;
    public final Function1 onRemoveClick;
    public final boolean isToggleDisabled;
    public final Function1 onCheckedChange;
    public final boolean isChecked;
    public final Function2 trailingContent;
    public final Location location;
    public final GpsPermissionState gpsPermissionState;
    /**
     * Change mask captured from the original call; it is reused for every re-run rather than
     * recomputed.
     */
    public final int changed;

    public LocationsSectionComposable(Modifier modifier, Function1 onLocationClick, MutableState editModeState, Function1 onRemoveClick, boolean isToggleDisabled, Function1 onCheckedChange, boolean isChecked, Function2 trailingContent, Location location, GpsPermissionState gpsPermissionState, int changed) {
        this.modifier = modifier;
        this.onLocationClick = onLocationClick;
        this.editModeState = editModeState;
        this.onRemoveClick = onRemoveClick;
        this.isToggleDisabled = isToggleDisabled;
        this.onCheckedChange = onCheckedChange;
        this.isChecked = isChecked;
        this.trailingContent = trailingContent;
        this.location = location;
        this.gpsPermissionState = gpsPermissionState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of the stored mask is set before updateChangedFlags adjusts it, so a
        // stored 6 goes in as 7. Arguments keep SavedLocationCard's order, with the composer and
        // the mask last.
        SavedLocationsKt.SavedLocationCard(this.modifier, this.onLocationClick, this.editModeState, this.onRemoveClick, this.isToggleDisabled, this.onCheckedChange, this.isChecked, this.trailingContent, this.location, this.gpsPermissionState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
