/*
 * Replays ShimmerSlider with the stored visible flag, changed mask and flags on the composer
 * passed to invoke, so the slider can be recomposed later with its original arguments.
 */
package com.cylara.news.ui.weather;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeatherShimmerToggleRecomposer implements Function2 {
   public final boolean visible;
   public final int changed;
   public final int flags;

   public WeatherShimmerToggleRecomposer(int changed, int flags, boolean visible) {
      this.visible = visible;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object force) {
      // The lowest mask bit is set before adjustment, so a stored 0 becomes 1.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      WeatherShimmerKt.ShimmerSlider(this.visible, (Composer)composer, updatedChanged, this.flags);
      return Unit.INSTANCE;
   }
}
