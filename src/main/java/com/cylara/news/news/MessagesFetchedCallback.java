/*
 * Inbox fetch callback that, on completion, launches a coroutine in the NewsFragment's lifecycle
 * scope to sync the alerts inbox.
 */
package com.cylara.news.news;

import androidx.lifecycle.LifecycleOwnerKt;

import com.cylara.news.news.alertinbox.AlertsInboxUtils;
import com.urbanairship.messagecenter.Inbox;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MessagesFetchedCallback implements Inbox.FetchMessagesCallback {
    public final NewsFragment fragment;

    public MessagesFetchedCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * requireContext and preferenceStorage are read when the coroutine body runs, not here, and
     * requireContext throws if the fragment has no context by then.
     */
    @Override
    public final void onFinished() {
        // The fetched inbox is synced (expired messages dropped) in the fragment's scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> AlertsInboxUtils.INSTANCE.syncInbox(
                        fragment.requireContext(), fragment.preferenceStorage, continuation));
    }
}
