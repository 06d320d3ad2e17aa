// Stand-in for the Airship Message Center's InboxListener: not served by the registry. Only the members the app calls.
package com.urbanairship.messagecenter;

/**
 * Told whenever the inbox's messages change (fetched, read or deleted).
 */
public interface InboxListener {
    void onInboxUpdated();
}
