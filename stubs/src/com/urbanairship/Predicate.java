// Stand-in for the Airship SDK's Predicate: not served by the registry. Only the members the app calls.
package com.urbanairship;

/**
 * A test applied to one object, used to filter Message Center messages.
 */
public interface Predicate<T> {
    boolean apply(T object);
}
