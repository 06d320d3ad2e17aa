/*
 * Stores the arguments of one ClickableDayRow call, namely the view model, width, height and click
 * callback, and replays that call on the composer given to invoke, returning Unit.
 */
package com.cylara.news.ui.weather.tenday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TenDayForecastRecomposer implements Function2 {
   public final TenDayVM viewModel;
   public final float width;
   public final float height;
   public final Function0 onClick;

   public TenDayForecastRecomposer(TenDayVM viewModel, float width, float height, Function0 onClick, int changed) {
      this.viewModel = viewModel;
      this.width = width;
      this.height = height;
      this.onClick = onClick;
   }

   @Override
   public Object invoke(Object composer, Object force) {
      // The mask is the constant 1 on every replay.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
      TenDayForecastKt.ClickableDayRow(this.viewModel, this.width, this.height, this.onClick, (Composer)composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
