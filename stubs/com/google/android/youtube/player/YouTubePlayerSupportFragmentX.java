/*
 * Stand-in for the YouTube Android Player API (a jar never published to a registry), written from
 * the project's callers; YouTubePlayerSupportFragmentX is the AndroidX port of its support
 * fragment. A plain stand-in: like the library on a device without the YouTube service, it reports
 * SERVICE_MISSING when initialized and plays nothing.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * A fragment showing a YouTube player. Its view is an empty frame; initialize reports, on the main
 * thread, that the YouTube service is missing.
 */
public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFailure(YouTubePlayerSupportFragmentX.this, YouTubeInitializationResult.SERVICE_MISSING);
            }
        });
    }
}
