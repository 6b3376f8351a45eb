/*
 * Stand-in for the YouTube Android Player API (a jar never published to a registry), written from
 * the project's callers; YouTubePlayerSupportFragmentX is the AndroidX port of its support
 * fragment. A plain stand-in: like the library on a device without the YouTube service, it reports
 * SERVICE_MISSING when initialized and plays nothing.
 */
package com.google.android.youtube.player;

/**
 * Outcome of initializing a player.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
