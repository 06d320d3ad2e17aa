/*
 * Captures the arguments of one ShimmerCard call so Compose can run it again. invoke replays
 * ShimmerCard with the stored modifier, size, content and flags on the composer it receives, then
 * returns Unit.
 */
package com.cylara.news.ui.weather;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeatherShimmerRecomposer implements Function2 {
   public final Modifier modifier;
   public final float size;
   public final Function2 content;
   public final int changed;
   public final int flags;

   public WeatherShimmerRecomposer(Modifier modifier, float size, Function2 content, int changed, int flags) {
      this.modifier = modifier;
      this.size = size;
      this.content = content;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object force) {
      // OR-ing 1 into the stored changed mask sets its lowest bit before updateChangedFlags
      // adjusts it; for example, a stored 6 is passed as 7.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      WeatherShimmerKt.ShimmerCard(this.modifier, this.size, this.content, (Composer)composer, updatedChanged, this.flags);
      return Unit.INSTANCE;
   }
}
