/*
 * Replays TenDayPager with the stored pager state and item list on the composer given to invoke.
 * Both branches of the kind switch make the same call with the fixed mask 1, so the result does
 * not depend on kind.
 */
package com.cylara.news.ui.weather.tenday;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TenDayPagerListRecomposer implements Function2 {
   public final int kind;
   public final PagerState pagerState;
   public final List items;

   public TenDayPagerListRecomposer(PagerState pagerState, List items, int changed, int kind) {
      this.kind = kind;
      this.pagerState = pagerState;
      this.items = items;
   }

   @Override
   public Object invoke(Object composer, Object force) {
      switch (this.kind) {
         case 0: {
            // The changed mask here is the constant 1; a kind of 0 or of 5 produces the same call.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
            TenDayDetailsKt.TenDayPager(this.pagerState, this.items, (Composer)composer, updatedChanged);
            return Unit.INSTANCE;
         }
         default: {
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
            TenDayDetailsKt.TenDayPager(this.pagerState, this.items, (Composer)composer, updatedChanged);
            return Unit.INSTANCE;
         }
      }
   }
}
