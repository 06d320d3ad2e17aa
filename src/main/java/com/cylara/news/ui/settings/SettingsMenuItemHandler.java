/*
 * Turns a nullable menu item into a callback: a present item goes to onItemSelected, and a null
 * one triggers onNoItem.
 */
package com.cylara.news.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsMenuItemHandler implements Function1 {
    public final int kind;
    public final Function0 onNoItem;
    public final Function1 onItemSelected;

    public SettingsMenuItemHandler(Function0 onNoItem, Function1 onItemSelected, int kind) {
        this.kind = kind;
        this.onNoItem = onNoItem;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument must be null or a SettingsMenuListItem; any other type fails this cast with
        // a ClassCastException.
        SettingsMenuListItem settingsMenuListItem = (SettingsMenuListItem) obj;
        // Both branches are identical, so kind does not change the outcome. Each run calls exactly
        // one of the two callbacks before returning Unit.
        switch (kind) {
            case 0:
                if (settingsMenuListItem != null) {
                    this.onItemSelected.invoke(settingsMenuListItem);
                    break;
                } else {
                    this.onNoItem.invoke();
                    break;
                }
            default:
                if (settingsMenuListItem != null) {
                    this.onItemSelected.invoke(settingsMenuListItem);
                    break;
                } else {
                    this.onNoItem.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
