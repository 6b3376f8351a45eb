package com.cybemex.indycar.controllers;

/**
 * Playback position and length, in milliseconds, of the media a controller shows.
 */
public interface MediaDurationInfoProvider {

    long getCurrentPosition();

    long getDuration();
}
