/*
 * When an animation ends, tells the message view's close listener first, then clears the view's
 * listeners, article and player and observer references, so later clicks and video requests do
 * nothing.
 */
package com.cylara.news.news.topnews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RemoveViewAnimatorListener(private val messageView: InAppMessageView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        messageView.closeListener?.onClose()
        // The view's override only stores this null; its clicks still reach handleClick, which
        // ignores them once article is null.
        messageView.setOnClickListener(null)
        messageView.onFastVideoRequestListener = null
        messageView.closeListener = null
        messageView.playerFragment = null
        messageView.article = null
        messageView.inAppLifecycleObserver = null
    }
}
