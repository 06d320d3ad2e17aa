/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's event (the SDK is not served by the
 * registry): a name, a type, a source and a data map, built with Event.Builder and handed to
 * MobileCore.dispatchEvent.
 */
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Event {
    private final String name;
    private final String type;
    private final String source;
    private final Map<String, Object> eventData;

    private Event(String name, String type, String source, Map<String, Object> eventData) {
        this.name = name;
        this.type = type;
        this.source = source;
        this.eventData = eventData;
    }

    public static final class Builder {
        private final String name;
        private final String type;
        private final String source;
        private Map<String, Object> eventData = Collections.emptyMap();

        public Builder(String name, String type, String source) {
            this.name = name;
            this.type = type;
            this.source = source;
        }

        /** The map is copied, so later changes by the caller don't reach the event. */
        public Builder setEventData(Map<String, Object> data) {
            eventData = data == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(data));
            return this;
        }

        public Event build() {
            return new Event(name, type, source, eventData);
        }
    }
}
