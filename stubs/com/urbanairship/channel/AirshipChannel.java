/*
 * Stand-in for the Urban Airship SDK (com.urbanairship:urbanairship-core, not served by any
 * registry here), written from the project's callers. A plain stand-in: it keeps the settings it
 * is given and calls back as the SDK does, but registers nothing and delivers no push.
 */
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.Set;

/**
 * The device's Airship channel. The stand-in never registers one, so its id stays null.
 */
public class AirshipChannel {

    private final Set<String> tags = new HashSet<>();

    public synchronized void setTags(Set<String> tags) {
        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }
    }

    public synchronized Set<String> getTags() {
        return new HashSet<>(tags);
    }

    public String getId() {
        return null;
    }
}
