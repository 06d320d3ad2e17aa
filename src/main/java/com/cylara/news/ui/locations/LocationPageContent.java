/*
 * Captures all sixteen arguments of one LocationListing call and passes them back in the same
 * order on each invocation with a Composer. It also passes the change mask with bit 0 set and a
 * constant 0 as the second flags word. The MutableState and SnapshotStateList fields are
 * references to the caller's own state objects, so the replayed listing reads and updates the same
 * query, dialog and recent-item state.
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

public final class LocationPageContent implements Function2 {
    public final List locations;
    public final List searchResults;
    public final MutableState query;
    public final MutableState dialogState;
    public final boolean showDialog;
    public final GpsPermissionState permissionState;
    public final Function0 onRequestPermission;
    public final Function1 onLocationSelected;
    public final Function0 onBack;
    public final Function0 onClear;
    public final Function1 onQueryChange;
    public final Function2 content;
    public final Function1 onDelete;
    public final Function1 onEdit;
    public final Function1 onSelect;
    public final SnapshotStateList recentItems;
    public final int changed;

    /**
     * Parameter order matches LocationListing's first sixteen parameters one to one. A parameter
     * added there must be added here and in invoke at the same position, or the arguments shift.
     */
    public LocationPageContent(List locations, List searchResults, MutableState query, MutableState dialogState, boolean showDialog, GpsPermissionState permissionState, Function0 onRequestPermission, Function1 onLocationSelected, Function0 onBack, Function0 onClear, Function1 onQueryChange, Function2 content, Function1 onDelete, Function1 onEdit, Function1 onSelect, SnapshotStateList recentItems, int changed) {
        this.locations = locations;
        this.searchResults = searchResults;
        this.query = query;
        this.dialogState = dialogState;
        this.showDialog = showDialog;
        this.permissionState = permissionState;
        this.onRequestPermission = onRequestPermission;
        this.onLocationSelected = onLocationSelected;
        this.onBack = onBack;
        this.onClear = onClear;
        this.onQueryChange = onQueryChange;
        this.content = content;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onSelect = onSelect;
        this.recentItems = recentItems;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeScope = (Composer) obj;
        ((Integer) obj2).getClass();
        // The trailing 0 is a constant, not a captured value, so no second mask is replayed. A
        // captured changed of 8 goes in as updateChangedFlags(9).
        LocationPageKt.LocationListing(this.locations, this.searchResults, this.query, this.dialogState, this.showDialog, this.permissionState, this.onRequestPermission, this.onLocationSelected, this.onBack, this.onClear, this.onQueryChange, this.content, this.onDelete, this.onEdit, this.onSelect, this.recentItems, composeScope, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
