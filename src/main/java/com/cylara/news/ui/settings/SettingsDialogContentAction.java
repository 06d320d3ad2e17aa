/*
 * Replays one of two settings composables with a shared set of arguments, and the constructor used
 * decides which one. The first constructor sets kind 1 and leads to SettingsDialog. The second,
 * which takes onBack and isExpanded in the opposite order, sets kind 0 and leads to
 * SettingsContent. On invoke the given Composer is forwarded and Unit is returned.
 */
package com.cylara.news.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.viewmodel.LocationViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsDialogContentAction implements Function2 {
    /**
     * Fixed by the constructor: 0 selects SettingsContent, and 1 falls to the default branch,
     * which calls SettingsDialog.
     */
    public final int kind;
    public final LocationViewModel locationViewModel;
    public final SettingsViewModel settingsViewModel;
    public final List items;
    public final SettingsMenuListItem selectedItem;
    public final Function0 onDismiss;
    public final Function0 onBack;
    public final boolean isExpanded;
    public final Function1 onItemClick;
    public final Function1 onNavigate;

    /**
     * Takes onBack before isExpanded, and this parameter order is what tells the two constructors
     * apart. It fixes kind at 1.
     */
    public SettingsDialogContentAction(LocationViewModel locationViewModel, SettingsViewModel settingsViewModel, List items, SettingsMenuListItem selectedItem, Function0 onDismiss, Function0 onBack, boolean isExpanded, Function1 onItemClick, Function1 onNavigate, int changed) {
        this.kind = 1;
        this.locationViewModel = locationViewModel;
        this.settingsViewModel = settingsViewModel;
        this.items = items;
        this.selectedItem = selectedItem;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.isExpanded = isExpanded;
        this.onItemClick = onItemClick;
        this.onNavigate = onNavigate;
    }

    /**
     * Takes isExpanded before onBack and fixes kind at 0. The stored fields are the same as with
     * the other constructor; only the target composable differs.
     */
    public SettingsDialogContentAction(LocationViewModel locationViewModel, SettingsViewModel settingsViewModel, List items, SettingsMenuListItem selectedItem, Function0 onDismiss, boolean isExpanded, Function0 onBack, Function1 onItemClick, Function1 onNavigate, int changed) {
        this.kind = 0;
        this.locationViewModel = locationViewModel;
        this.settingsViewModel = settingsViewModel;
        this.items = items;
        this.selectedItem = selectedItem;
        this.onDismiss = onDismiss;
        this.isExpanded = isExpanded;
        this.onBack = onBack;
        this.onItemClick = onItemClick;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Example: an object built with the second constructor has kind 0 and calls
        // SettingsContent with isExpanded before onBack. One built with the first constructor has
        // kind 1 and calls SettingsDialog with onBack before isExpanded. Each order matches that
        // function's parameters.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Both branches derive their mask from the constant 1 rather than from a stored
                // value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsDialogKt.SettingsContent(this.locationViewModel, this.settingsViewModel, this.items, this.selectedItem, this.onDismiss, this.isExpanded, this.onBack, this.onItemClick, this.onNavigate, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsDialogKt.SettingsDialog(this.locationViewModel, this.settingsViewModel, this.items, this.selectedItem, this.onDismiss, this.onBack, this.isExpanded, this.onItemClick, this.onNavigate, composer2, flags2);
                return Unit.INSTANCE;
            }
        }
    }
}
