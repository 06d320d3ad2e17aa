/*
 * A no-argument action that forwards to a one-argument callback with null and returns Unit, so it
 * fits where a Kotlin () -> Unit is expected.
 */
package com.cylara.news.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallbackAction implements Function0 {
   public final int index;
   public final Function1 callback;

   public IndexedCallbackAction(int index, Function1 callback) {
      this.index = index;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      // Each index, including values other than 0 and 1, ends the same way: the callback runs once
      // with null.
      switch(this.index) {
         case 0:
            this.callback.invoke((Object)null);
            return Unit.INSTANCE;
         case 1:
            this.callback.invoke((Object)null);
            return Unit.INSTANCE;
         default:
            this.callback.invoke((Object)null);
            return Unit.INSTANCE;
      }
   }
}
