/*
 * Click handler for the in-app message view whose action code, fixed at construction, either
 * dismisses the message with an upward fading animation or passes the click on to the view itself.
 */
package com.cylara.news.news.topnews;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class InAppMessageDismissListener implements View.OnClickListener {
    // 0: animate the message out of view; any other value: forward the click to the view
    public final int action;
    public final InAppMessageView inAppMessageView;

    public InAppMessageDismissListener(InAppMessageView inAppMessageView, int i) {
        this.action = i;
        this.inAppMessageView = inAppMessageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InAppMessageView inAppMessageView = this.inAppMessageView;
        switch (this.action) {
            case 0: {
                // Moves up by the view's full height while fading out over 500 ms, so a 120 px
                // view ends at translationY -120 with alpha 0.
                inAppMessageView.animate().translationY(-(float) inAppMessageView.getHeight()).alpha(0.0f).setDuration(500L).setInterpolator(new DecelerateInterpolator()).setListener(new RemoveViewAnimatorListener(inAppMessageView)).start();
                return;
            }
            default:
                inAppMessageView.performClick();
                return;
        }
    }
}
