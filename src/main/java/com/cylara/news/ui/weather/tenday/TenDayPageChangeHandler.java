/*
 * Reacts to a page choice given as an Integer. It stores the index in selectedPage, builds a block
 * from pagerState and that index, and passes the block with scope to BuildersKt.c. It then calls E
 * on the view model's tenDayState and returns Unit. These three steps always run in this order
 * within a single invoke.
 */
package com.cylara.news.ui.weather.tenday;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;

import com.cylara.news.viewmodel.ComposeWeatherViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.ContextScope;

public final class TenDayPageChangeHandler implements Function1 {
   public final ContextScope scope;
   public final ComposeWeatherViewModel viewModel;
   public final MutableIntState selectedPage;
   public final PagerState pagerState;

   public TenDayPageChangeHandler(ContextScope scope, ComposeWeatherViewModel viewModel, MutableIntState selectedPage, PagerState pagerState) {
      this.scope = scope;
      this.viewModel = viewModel;
      this.selectedPage = selectedPage;
      this.pagerState = pagerState;
   }

   @Override
   public Object invoke(Object page) {
      // This is an unboxing cast, so a null or non-Integer argument throws before any state
      // changes.
      int pageIndex = (Integer) page;
      float defaultDp = TenDayDetailsKt.defaultDp;
      this.selectedPage.setIntValue(pageIndex);
      TenDayDetailsKt$TenDayDetails$3$pageChangeFun$1$1$1 scrollToPage = new TenDayDetailsKt$TenDayDetails$3$pageChangeFun$1$1$1(this.pagerState, pageIndex, null);
      BuildersKt.c(this.scope, null, null, scrollToPage, 3);
      this.viewModel.tenDayState.E();
      return Unit.INSTANCE;
   }
}
