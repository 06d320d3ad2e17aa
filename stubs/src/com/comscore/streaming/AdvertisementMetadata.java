// Stand-in for the comScore SDK's AdvertisementMetadata (see com.comscore.Analytics). Only the members the app calls.
package com.comscore.streaming;

import java.util.HashMap;
import java.util.Map;

public final class AdvertisementMetadata {
    final int mediaType;
    final Map<String, String> labels;

    private AdvertisementMetadata(int mediaType, Map<String, String> labels) {
        this.mediaType = mediaType;
        this.labels = labels;
    }

    public static final class Builder {
        private int mediaType;
        private final Map<String, String> labels = new HashMap<>();

        public Builder mediaType(int type) {
            mediaType = type;
            return this;
        }

        public Builder customLabels(Map<String, String> customLabels) {
            labels.putAll(customLabels);
            return this;
        }

        public AdvertisementMetadata build() {
            return new AdvertisementMetadata(mediaType, labels);
        }
    }
}
