// Stand-in for the Airship SDK's AirshipChannel: not served by the registry. Only the members the app calls.
package com.urbanairship.channel;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's channel: its tags, changed through a {@link TagEditor}. The stand-in registers
 * with no server, so the channel has no id and the tags live in this process only.
 */
public class AirshipChannel {
    private final Set<String> tags = new HashSet<>();
    private final List<AirshipChannelListener> channelListeners = new CopyOnWriteArrayList<>();

    public TagEditor editTags() {
        return new TagEditor(this);
    }

    public Set<String> getTags() {
        synchronized (tags) {
            return Collections.unmodifiableSet(new HashSet<>(tags));
        }
    }

    /**
     * The id the server gives the channel at registration; null, as no registration happens.
     */
    public String getId() {
        return null;
    }

    /**
     * Listeners are kept but never told, as no channel is ever created here.
     */
    public void addChannelListener(AirshipChannelListener listener) {
        channelListeners.add(listener);
    }

    public void removeChannelListener(AirshipChannelListener listener) {
        channelListeners.remove(listener);
    }

    void applyTagChanges(Set<String> toAdd, Set<String> toRemove, boolean clear) {
        synchronized (tags) {
            if (clear) {
                tags.clear();
            }
            tags.removeAll(toRemove);
            tags.addAll(toAdd);
        }
    }
}
