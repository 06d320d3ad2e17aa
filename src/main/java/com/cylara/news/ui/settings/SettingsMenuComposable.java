/*
 * Keeps the arguments of a settings menu composable so Compose can call it again when its scope
 * recomposes. invoke copies the stored list, the two flags and the callback into locals and passes
 * them, with the Composer from Compose, to one of two functions chosen by variant. Both paths OR
 * the stored change flags with 1 and run them through updateChangedFlags before the call.
 */
package com.cylara.news.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls SettingsMenu for variant 0 and SettingsMenuItem for any other
 * value.
 */
public final class SettingsMenuComposable implements Function2 {
   /**
    * 0 calls SettingsMenu; every other value calls SettingsMenuItem with the same arguments.
    */
   public final int variant;
   public final List items;
   public final boolean selected;
   public final boolean enabled;
   public final Function1 onSelect;
   /**
    * Change flags from the first call, kept so the repeat call can pass them on.
    */
   public final int changedFlags;

   public SettingsMenuComposable(List items, boolean selected, boolean enabled, Function1 onSelect, int changedFlags, int variant) {
      this.variant = variant;
      this.items = items;
      this.selected = selected;
      this.enabled = enabled;
      this.onSelect = onSelect;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      // Declared once and filled by whichever branch runs.
      List itemList;
      boolean isSelected;
      boolean isEnabled;
      Function1 callback;
      switch(this.variant) {
         case 0:
            Composer composer = (Composer)composerObject;
            // For example, changedFlags 6 becomes 7 before updateChangedFlags; a value that is
            // already odd stays unchanged.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            itemList = this.items;
            isSelected = this.selected;
            isEnabled = this.enabled;
            callback = this.onSelect;
            SettingsMenuKt.SettingsMenu(itemList, isSelected, isEnabled, callback, composer, flags);
            return Unit.INSTANCE;
         default:
            Composer otherComposer = (Composer)composerObject;
            int otherFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            itemList = this.items;
            isSelected = this.selected;
            isEnabled = this.enabled;
            callback = this.onSelect;
            SettingsMenuKt.SettingsMenuItem(itemList, isSelected, isEnabled, callback, otherComposer, otherFlags);
            return Unit.INSTANCE;
      }
   }
}
