// Stand-in for the comScore SDK's PublisherConfiguration (see Analytics). Only the members the app calls.
package com.comscore;

import java.util.HashMap;
import java.util.Map;

public final class PublisherConfiguration {
    private final String publisherId;
    private final Map<String, String> persistentLabels;

    private PublisherConfiguration(String publisherId, Map<String, String> persistentLabels) {
        this.publisherId = publisherId;
        this.persistentLabels = persistentLabels;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public synchronized Map<String, String> getPersistentLabels() {
        return new HashMap<>(persistentLabels);
    }

    public synchronized void setPersistentLabel(String name, String value) {
        persistentLabels.put(name, value);
    }

    public static final class Builder {
        private String publisherId;
        private final Map<String, String> labels = new HashMap<>();

        public Builder publisherId(String id) {
            publisherId = id;
            return this;
        }

        public Builder persistentLabels(Map<String, String> persistentLabels) {
            labels.putAll(persistentLabels);
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(publisherId, labels);
        }
    }
}
