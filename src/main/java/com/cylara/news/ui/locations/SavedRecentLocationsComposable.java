/*
 * Replays a SavedRecentLocations call. It stores the location list, the edit-mode and
 * GPS-permission state, the row callbacks, the add and edit actions and the selection list. On
 * invoke it passes them, with the given Composer, back to SavedRecentLocations and returns Unit.
 * The second invoke argument is ignored.
 */
package com.cylara.news.ui.locations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SavedRecentLocationsComposable implements Function2 {
    public final List locations;
    public final MutableState editModeState;
    public final GpsPermissionState gpsPermissionState;
    public final Function1 onLocationClick;
    public final Function1 onRemoveClick;
    public final Function1 onCheckedChange;
    public final Function2 trailingContent;
    public final Function0 onAddClick;
    public final Function0 onEditClick;
    /**
     * The same snapshot list object is handed to every replay, so selection changes made during
     * one composition are visible on the next.
     */
    public final SnapshotStateList selectedLocations;
    public final int changed;

    public SavedRecentLocationsComposable(List locations, MutableState editModeState, GpsPermissionState gpsPermissionState, Function1 onLocationClick, Function1 onRemoveClick, Function1 onCheckedChange, Function2 trailingContent, Function0 onAddClick, Function0 onEditClick, SnapshotStateList selectedLocations, int changed) {
        this.locations = locations;
        this.editModeState = editModeState;
        this.gpsPermissionState = gpsPermissionState;
        this.onLocationClick = onLocationClick;
        this.onRemoveClick = onRemoveClick;
        this.onCheckedChange = onCheckedChange;
        this.trailingContent = trailingContent;
        this.onAddClick = onAddClick;
        this.onEditClick = onEditClick;
        this.selectedLocations = selectedLocations;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored mask has its lowest bit set before updateChangedFlags, so 0 is passed in as 1
        // and 8 as 9.
        SavedRecentLocationsKt.SavedRecentLocations(this.locations, this.editModeState, this.gpsPermissionState, this.onLocationClick, this.onRemoveClick, this.onCheckedChange, this.trailingContent, this.onAddClick, this.onEditClick, this.selectedLocations, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
