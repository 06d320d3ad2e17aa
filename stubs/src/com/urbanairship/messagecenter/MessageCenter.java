// Stand-in for the Airship Message Center's MessageCenter: not served by the registry. Only the members the app calls.
package com.urbanairship.messagecenter;

/**
 * The Message Center feature: one shared instance holding the user's inbox.
 */
public class MessageCenter {
    private static volatile MessageCenter shared;

    private final Inbox inbox = new Inbox();

    public static MessageCenter shared() {
        if (shared == null) {
            synchronized (MessageCenter.class) {
                if (shared == null) {
                    shared = new MessageCenter();
                }
            }
        }
        return shared;
    }

    public Inbox getInbox() {
        return inbox;
    }
}
