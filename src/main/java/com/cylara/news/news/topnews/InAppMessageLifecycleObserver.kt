/*
 * Ties an InAppMessageView's fast video to its owner's lifecycle, holding the view only weakly.
 * Start requests video, stop records whether the user left a visible page and removes the player,
 * and destroy detaches the observer.
 */
package com.cylara.news.news.topnews

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class InAppMessageLifecycleObserver(
    viewGroup: InAppMessageView
) : DefaultLifecycleObserver {
    private val viewRef: WeakReference<InAppMessageView> =
        WeakReference(viewGroup)

    override fun onStart(owner: LifecycleOwner) {
        val messageView = viewRef.get()
        // Since && binds before ||, this skips when the view is gone, or when the user has left
        // while a player fragment remains.
        if (messageView == null || messageView.userExitPage && messageView.playerFragment != null) {
            return
        }
        messageView.requestFastVideo()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val messageView = viewRef.get()
        if (messageView != null) {
            messageView.removeLifecycleObserver()
            messageView.observerAdded = false
            messageView.inAppLifecycleObserver = null
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        viewRef.get()?.let { messageView ->
            messageView.userExitPage = messageView.isShown && messageView.windowToken != null
            messageView.removePlayerFragment()
        }
    }

}
