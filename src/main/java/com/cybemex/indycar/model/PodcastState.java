/*
 * Mutable holder that pairs a media feed item with its playback state of stopped, playing or
 * paused, plus a duration value. The duration stays 0 until setDuration is called.
 */
package com.cybemex.indycar.model;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;

public class PodcastState {

    private MediaFeedModel.MediaItem podcast;
    private int duration;
    private State currentState;

    public PodcastState(MediaFeedModel.MediaItem podcast, State currentState) {
        this.podcast = podcast;
        this.currentState = currentState;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public MediaFeedModel.MediaItem getPodcast() {
        return podcast;
    }

    public void setPodcast(MediaFeedModel.MediaItem podcast) {
        this.podcast = podcast;
    }

    public State getCurrentState() {
        return currentState;
    }

    public void setCurrentState(State currentState) {
        this.currentState = currentState;
    }

    /**
     * The three playback states a podcast can be in.
     */
    public enum State {
        STOPPED, PLAYING, PAUSED
    }
}
