/*
 * Replays owner.TextPairRow with the stored label, subtitle and Modifier.Companion on the composer
 * handed to invoke, passing 0 as the final argument and returning Unit.
 */
package com.cylara.news.ui.weather.tenday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TenDayConditionRecomposer implements Function2 {
   public final TenDayConditionVM.Companion owner;
   public final String label;
   public final String subtitle;
   public final Modifier.Companion modifier;

   public TenDayConditionRecomposer(TenDayConditionVM.Companion owner, String label, String subtitle, Modifier.Companion modifier, int changed) {
      this.owner = owner;
      this.label = label;
      this.subtitle = subtitle;
      this.modifier = modifier;
   }

   @Override
   public Object invoke(Object composer, Object force) {
      // The mask given to updateChangedFlags is the constant 3073 rather than a stored value, so
      // every replay starts from the same mask.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(3073);
      this.owner.TextPairRow(this.label, this.subtitle, this.modifier, (Composer)composer, updatedChanged, 0);
      return Unit.INSTANCE;
   }
}
