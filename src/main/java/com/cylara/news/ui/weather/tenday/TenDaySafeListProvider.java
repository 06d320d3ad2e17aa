/*
 * Runs a wrapped Function0 and returns a value chosen by kind. Kind 1 returns the block's result
 * as a List. Every other kind runs the block for its side effects and returns Unit.
 */
package com.cylara.news.ui.weather.tenday;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class TenDaySafeListProvider implements Function0 {
   public final int kind;
   public final Function0 block;

   public TenDaySafeListProvider(int kind, Function0 block) {
      this.kind = kind;
      this.block = block;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            this.block.invoke();
            return Unit.INSTANCE;
         case 1: {
            List list;
            try {
               // Function0 does not declare the checked exception, so javac needs a visible throw site
               if (false) {
                  throw (SSLPeerUnverifiedException) null;
               }
               // If the result is not a List, the cast throws ClassCastException, and this catch
               // does not cover it.
               list = (List) this.block.invoke();
            } catch (SSLPeerUnverifiedException e) {
               // An SSLPeerUnverifiedException from the block gives an empty list instead of
               // propagating; any other exception still escapes.
               list = EmptyList.INSTANCE;
            }
            return list;
         }
         case 2:
            this.block.invoke();
            return Unit.INSTANCE;
         case 3:
            this.block.invoke();
            return Unit.INSTANCE;
         default:
            this.block.invoke();
            return Unit.INSTANCE;
      }
   }
}
