/*
 * Holds one IconLabelRow call on a TenDayConditionVM.Companion instance so Compose can repeat it.
 * invoke calls owner.IconLabelRow with the stored index, count, text and modifier on the composer
 * it is given, and always passes 0 as the last argument. The owner is kept as a field, so the
 * replay runs on the same companion instance that was captured.
 */
package com.cylara.news.ui.weather.tenday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TenDayConditionDetailRecomposer implements Function2 {
   public final TenDayConditionVM.Companion owner;
   public final int index;
   public final int count;
   public final String text;
   public final Modifier modifier;
   public final int changed;

   public TenDayConditionDetailRecomposer(TenDayConditionVM.Companion owner, int index, int count, String text, Modifier modifier, int changed) {
      this.owner = owner;
      this.index = index;
      this.count = count;
      this.text = text;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composer, Object force) {
      // Bit 0 is set on the stored mask before adjustment, so a stored 4 goes in as 5.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      this.owner.IconLabelRow(this.index, this.count, this.text, this.modifier, (Composer)composer, updatedChanged, 0);
      return Unit.INSTANCE;
   }
}
