/*
 * Replays one of two composables with a stored TenDayVM. Kind 0 calls
 * TenDayDetailsKt.TenDayForecastCard, and any other kind calls TenDayForecastKt.DayTemperatureRow,
 * each on the composer given to invoke with the fixed mask 1.
 */
package com.cylara.news.ui.weather.tenday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TenDayViewModelRecomposer implements Function2 {
   public final int kind;
   public final TenDayVM viewModel;

   public TenDayViewModelRecomposer(TenDayVM viewModel, int changed, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object composer, Object force) {
      switch (this.kind) {
         case 0: {
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
            TenDayDetailsKt.TenDayForecastCard(this.viewModel, (Composer)composer, updatedChanged);
            return Unit.INSTANCE;
         }
         // The default branch covers every non-zero kind, such as 1 or -2, so only 0 selects the
         // forecast card.
         default: {
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
            TenDayForecastKt.DayTemperatureRow(this.viewModel, (Composer)composer, updatedChanged);
            return Unit.INSTANCE;
         }
      }
   }
}
