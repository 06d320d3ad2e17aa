package com.cylara.news.news;

import androidx.lifecycle.LifecycleOwnerKt;

import com.urbanairship.messagecenter.Inbox;

import kotlinx.coroutines.BuildersKt;

/**
 * When the inbox fetch finishes, work is launched in the fragment's lifecycle scope so it ends
 * with the fragment.
 */
public final class MessagesFetchedCallback implements Inbox.FetchMessagesCallback {
    public final NewsFragment fragment;

    public MessagesFetchedCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinished() {
        // The trailing 3 marks the context and start arguments as defaulted.
        BuildersKt.c(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new NewsFragment$onResume$1$1(fragment, null), 3);
    }
}
