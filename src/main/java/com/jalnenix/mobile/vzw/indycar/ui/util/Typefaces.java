package com.jalnenix.mobile.vzw.indycar.ui.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;

/**
 * Typefaces by font file name (under the assets "fonts/" folder, as TypefacedTextView names them),
 * each loaded once. A font that cannot be loaded gives Typeface.DEFAULT.
 */
public final class Typefaces {

    private static final String TAG = "Typefaces";
    private static final String BASIC_PATH = "fonts/";
    private static final HashMap<String, Typeface> TYPEFACES = new HashMap<>();

    private Typefaces() {
    }

    public static Typeface getByName(Context context, String name) {
        synchronized (TYPEFACES) {
            Typeface typeface = TYPEFACES.get(name);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), BASIC_PATH + name);
                } catch (Exception ex) {
                    Log.w(TAG, "error loading font : " + name, ex);
                    typeface = Typeface.DEFAULT;
                }
                TYPEFACES.put(name, typeface);
            }
            return typeface;
        }
    }
}
