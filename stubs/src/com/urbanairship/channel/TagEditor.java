// Stand-in for the Airship SDK's TagEditor: not served by the registry. Only the members the app calls.
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects tag changes and applies them to the channel together on {@link #apply()}.
 */
public class TagEditor {
    private final AirshipChannel channel;
    private final Set<String> toAdd = new HashSet<>();
    private final Set<String> toRemove = new HashSet<>();
    private boolean clear;

    TagEditor(AirshipChannel channel) {
        this.channel = channel;
    }

    /**
     * No trimming or empty-tag check here, unlike the SDK.
     */
    public TagEditor addTag(String tag) {
        toRemove.remove(tag);
        toAdd.add(tag);
        return this;
    }

    public TagEditor removeTag(String tag) {
        toAdd.remove(tag);
        toRemove.add(tag);
        return this;
    }

    public TagEditor clear() {
        clear = true;
        return this;
    }

    public void apply() {
        channel.applyTagChanges(toAdd, toRemove, clear);
    }
}
