/*
 * Gives a RelativeLayout a Hilt view component through one lazily created ViewComponentManager.
 * Both accessors create it when it is still null and reuse it afterwards, and generatedComponent
 * returns the component that the manager holds.
 */
package com.cylara.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_NbcAdView extends RelativeLayout implements GeneratedComponentManagerHolder {
   /**
    * Stays null until the first accessor call and is shared by both accessors from then on.
    */
   public ViewComponentManager componentManager;
   public boolean injected;

   public Hilt_NbcAdView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         this.componentManager = new ViewComponentManager(this, false);
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final GeneratedComponentManager componentManager() {
      if (this.componentManager == null) {
         // Same creation as in generatedComponent, so the call order of the two accessors does not
         // matter.
         this.componentManager = new ViewComponentManager(this, false);
      }

      return this.componentManager;
   }
}
