/*
 * Captures one DateTabRow call, with its pager state, item list, selected page index and
 * page-change callback, and replays it on the composer passed to invoke. Both kind branches make
 * the identical call, so kind has no effect on the output.
 */
package com.cylara.news.ui.weather.tenday;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TenDayPagerRecomposer implements Function2 {
   public final int kind;
   public final PagerState pagerState;
   public final List items;
   /**
    * This is a plain int copied at construction, so a replay uses the page index from the time
    * this object was built, not any newer one.
    */
   public final int selectedPage;
   public final Function1 onPageChange;
   public final int changed;

   public TenDayPagerRecomposer(PagerState pagerState, List items, int selectedPage, Function1 onPageChange, int changed, int kind) {
      this.kind = kind;
      this.pagerState = pagerState;
      this.items = items;
      this.selectedPage = selectedPage;
      this.onPageChange = onPageChange;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composer, Object force) {
      switch (this.kind) {
         case 0: {
            // Bit 0 is set on the stored mask, so a stored 8 becomes 9 before updateChangedFlags
            // runs.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            TenDayDetailsKt.DateTabRow(this.pagerState, this.items, this.selectedPage, this.onPageChange, (Composer)composer, updatedChanged);
            return Unit.INSTANCE;
         }
         default: {
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            TenDayDetailsKt.DateTabRow(this.pagerState, this.items, this.selectedPage, this.onPageChange, (Composer)composer, updatedChanged);
            return Unit.INSTANCE;
         }
      }
   }
}
