package com.cybemex.indycar.model.enums;

/**
 * Where a podcast episode is: only in the feed, being downloaded, or stored on the device.
 */
public enum PodcastStatus {
    ONLINE,
    DOWNLOADING,
    DOWNLOADED
}
