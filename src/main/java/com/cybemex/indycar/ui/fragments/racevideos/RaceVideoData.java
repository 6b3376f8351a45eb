package com.cybemex.indycar.ui.fragments.racevideos;

/**
 * One entry of the race video carousel: title, time label and image URL.
 */
public class RaceVideoData {
    private final String title;
    private final String time;
    private final String imageUrl;

    public RaceVideoData(String title, String time, String imageUrl) {
        this.title = title;
        this.time = time;
        this.imageUrl = imageUrl;
    }
}
