package com.jalnenix.mobile.vzw.indycar.ui.map;

import android.graphics.Rect;

public class Helpers {
    /**
     * Unity uses opposite to Java Y-axis. This method converts coordinates from java to unity
     */
    public static Rect toUnityCoordinates(int width, int height, Rect javaCoordinates) {
        // With height 1000 and top 200, the returned top is 800. Left, right and bottom are copied
        // unchanged.
        return new Rect(
                javaCoordinates.left,
                height - javaCoordinates.top,
                javaCoordinates.right,
                javaCoordinates.bottom
        );
    }
}
