/*
 * Gives a ConstraintLayout a Hilt view component. The ViewComponentManager is created on first use
 * by either accessor and then reused, so both methods share one manager; generatedComponent passes
 * the request on to it.
 */
package com.cylara.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LiveGameCardView extends ConstraintLayout implements GeneratedComponentManagerHolder {
   /**
    * Null until generatedComponent or componentManager is first called; both create it the same
    * way, so either may run first.
    */
   public ViewComponentManager componentManager;
   public boolean injected;

   public Hilt_LiveGameCardView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // The false flag tells the manager that this view is not built with fragment bindings.
         this.componentManager = new ViewComponentManager(this, false);
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final GeneratedComponentManager componentManager() {
      if (this.componentManager == null) {
         this.componentManager = new ViewComponentManager(this, false);
      }

      return this.componentManager;
   }
}
