/*
 * One-argument callback that reports a control toggle: kind picks which VerticalControls value to
 * build, and onAction receives that value with the inverse of the captured visibility flag.
 */
package com.cylara.news.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerticalControlsCallback implements Function1 {
    public final int kind;
    public final boolean isVisible;
    public final Function2 onAction;

    public VerticalControlsCallback(int n, Function2 function2, boolean z) {
        this.kind      = n;
        this.onAction  = function2;
        this.isVisible = z;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ((Boolean) obj).getClass();
        switch (i) {
            // Kind 0 builds VerticalControls(2), kind 1 builds VerticalControls(0), and any other
            // kind builds VerticalControls(1); with isVisible true, each branch passes false.
            case 0:
                VerticalControls verticalControls = new VerticalControls(2);
                this.onAction.invoke(verticalControls, Boolean.valueOf(!this.isVisible));
                return Unit.INSTANCE;
            case 1:
                VerticalControls verticalControls2 = new VerticalControls(0);
                this.onAction.invoke(verticalControls2, Boolean.valueOf(!this.isVisible));
                return Unit.INSTANCE;
            default:
                VerticalControls verticalControls3 = new VerticalControls(1);
                this.onAction.invoke(verticalControls3, Boolean.valueOf(!this.isVisible));
                return Unit.INSTANCE;
        }
    }
}
