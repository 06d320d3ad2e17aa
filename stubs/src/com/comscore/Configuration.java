// Stand-in for the comScore SDK's Configuration (see Analytics). Only the members the app calls.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public final class Configuration {
    private final List<PublisherConfiguration> clients = new ArrayList<>();
    private String applicationName;

    public synchronized void addClient(PublisherConfiguration client) {
        clients.add(client);
    }

    public void setApplicationName(String name) {
        applicationName = name;
    }

    /** The client added under that publisher id, or null. */
    public synchronized PublisherConfiguration getPublisherConfiguration(String publisherId) {
        for (PublisherConfiguration client : clients) {
            if (client.getPublisherId().equals(publisherId)) return client;
        }
        return null;
    }
}
