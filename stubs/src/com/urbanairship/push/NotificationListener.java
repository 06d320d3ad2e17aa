// Stand-in for the Airship SDK's NotificationListener: not served by the registry. Only the members the app calls.
package com.urbanairship.push;

/**
 * Told about the notifications the push manager posts; the app implements none of its callbacks,
 * so the stand-in declares none.
 */
public interface NotificationListener {
}
