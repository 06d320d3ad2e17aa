/*
 * Replays TenDayHeader with the stored tab index, item list, pager state, click and page-change
 * callbacks, and flags on the composer passed to invoke, so the header can be drawn again with the
 * same arguments it was first called with.
 */
package com.cylara.news.ui.weather.tenday;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TenDayTabsRecomposer implements Function2 {
   public final int tab;
   public final List items;
   public final PagerState pagerState;
   public final Function0 onClick;
   public final Function1 onPageChange;
   public final int changed;
   public final int flags;

   public TenDayTabsRecomposer(int tab, List items, PagerState pagerState, Function0 onClick, Function1 onPageChange, int changed, int flags) {
      this.tab = tab;
      this.items = items;
      this.pagerState = pagerState;
      this.onClick = onClick;
      this.onPageChange = onPageChange;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object force) {
      // Only the mask is changed before the call: its lowest bit is set, so a stored 2 goes in as
      // 3, while flags passes through unchanged.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      TenDayDetailsKt.TenDayHeader(this.tab, this.items, this.pagerState, this.onClick, this.onPageChange, (Composer)composer, updatedChanged, this.flags);
      return Unit.INSTANCE;
   }
}
