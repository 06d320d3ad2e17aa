/*
 * Runnable that does one of two jobs on a HomeFragment, chosen by index: index 0 asks the Airship
 * MessageCenter inbox to fetch messages and then reposts the fragment's refreshRunnable, and any
 * other index turns search on in the fragment's search view model.
 */
package com.cylara.news;

import com.urbanairship.messagecenter.MessageCenter;

public final /* synthetic */ class HomeFragmentRunnable implements Runnable {
    public final /* synthetic */ int index;
    public final /* synthetic */ HomeFragment fragment;

    public /* synthetic */ HomeFragmentRunnable(HomeFragment homeFragment, int i) {
        this.index = i;
        this.fragment = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                MessageCenter messageCenter = MessageCenter.shared();
                messageCenter.getInbox().fetchMessages();
                // The delay argument is 10000, and the task reposted is whatever the fragment's
                // refreshRunnable field holds when this line runs.
                homeFragment.handler.postDelayed(homeFragment.refreshRunnable, 10000L);
                return;
            default:
                homeFragment.getSearchViewModel().setSearchActive(true);
                return;
        }
    }
}
