/*
 * When the hide animation ends, whether it completed or was canceled, the message view is reset
 * with applyNoArticleStyle(false); the value and velocity arguments are ignored.
 */
package com.cylara.news.news.topnews;

import androidx.dynamicanimation.animation.DynamicAnimation;

public final class InAppMessageHideListener implements DynamicAnimation.OnAnimationEndListener {
    public final InAppMessageView inAppMessageView;

    public InAppMessageHideListener(InAppMessageView inAppMessageView) {
        this.inAppMessageView = inAppMessageView;
    }

    @Override // androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener
    public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        InAppMessageView inAppMessageView = this.inAppMessageView;
        inAppMessageView.applyNoArticleStyle(false);
    }
}
