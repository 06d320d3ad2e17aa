/*
 * Records a title and subtitle and replays one of two composables with them when invoke runs,
 * choosing by kind as the class comment describes. Each branch passes the composer and a fixed
 * mask through updateChangedFlags, and each returns Unit. Since the mask is fixed, both branches
 * behave the same no matter which mask was first in effect.
 */
package com.cylara.news.ui.weather.tenday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.ui.weather.currentcondition.CurrentConditionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two composables; kind 0 picks HeadBodyText, and any other value picks
 * ConditionIcon.
 */
public final class TenDayDetailsOrConditionsRecomposer implements Function2 {
   public final int kind;
   public final String title;
   public final String subtitle;

   public TenDayDetailsOrConditionsRecomposer(String title, String subtitle, int changed, int kind) {
      this.kind = kind;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public Object invoke(Object composer, Object force) {
      switch (this.kind) {
         case 0: {
            // Fixed mask 1 for HeadBodyText.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
            TenDayDetailsKt.HeadBodyText(this.title, this.subtitle, (Composer)composer, updatedChanged);
            return Unit.INSTANCE;
         }
         default: {
            // ConditionIcon gets the fixed mask 7 instead, and title and subtitle reach it in the
            // same order as they reach HeadBodyText.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(7);
            CurrentConditionsKt.ConditionIcon(this.title, this.subtitle, (Composer)composer, updatedChanged);
            return Unit.INSTANCE;
         }
      }
   }
}
