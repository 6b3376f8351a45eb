/*
 * Loads font files from the assets fonts/ folder and applies them to text views, including link
 * text. getFont caches each loaded file in the FONTS map, while Font.getTypeface keeps a separate
 * copy inside each constant. The view-id setFont finds the TextView and passes it to the other
 * setFont, which loads through getFont. setLinksFont rebuilds a view's text so its links use a
 * chosen font without underline.
 */
package com.jalnenix.mobile.vzw.indycar.ui.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import org.zuzuk.ui.views.TypefaceSpan;

public final class FontHelper {

    public static final String TAG = "FontHelper";

    private static final String BASIC_PATH = "fonts/";
    /**
     * Cache of loaded typefaces keyed by Font; only successful loads are stored.
     */
    private static final HashMap<Font, Typeface> FONTS = new HashMap<>();

    public enum Font {
        ROBOTO_BOLD("Roboto-Bold.ttf"),
        ROBOTO_CONDENSED("Roboto-Condensed.ttf"),
        ROBOTO_LIGHT("Roboto-Light.ttf"),
        UNIVERSE_LT_STD("UniversLTStd.ttf"),
        UNIVERSE_LT_STD_BLACK("UniversLTStd-Black.ttf"),
        UNIVERSE_LT_STD_BLACK_EX("UniversLTStd-BlackEx.ttf"),
        UNIVERSE_LT_STD_BLACK_EX_OBL("UniversLTStd-BlackExObl.ttf"),
        UNIVERSE_LT_STD_BLACK_OBL("UniversLTStd-BlackObl.ttf"),
        UNIVERSE_LT_STD_BOLD("UniversLTStd-Bold.ttf"),
        UNIVERSE_LT_STD_BOLD_CN("UniversLTStd-BoldCn.ttf"),
        UNIVERSE_LT_STD_BOLD_CN_OBL("UniversLTStd-BoldCnObl.ttf"),
        UNIVERSE_LT_STD_BOLD_EX("UniversLTStd-BoldEx.ttf"),
        UNIVERSE_LT_STD_BOLD_EX_OBL("UniversLTStd-BoldExObl.ttf"),
        UNIVERSE_LT_STD_BOLD_OBL("UniversLTStd-BoldObl.ttf"),
        UNIVERSE_LT_STD_CN("UniversLTStd-Cn.ttf"),
        UNIVERSE_LT_STD_CN_OBL("UniversLTStd-CnObl.ttf"),
        UNIVERSE_LT_STD_EX("UniversLTStd-Ex.ttf"),
        UNIVERSE_LT_STD_EX_OBL("UniversLTStd-ExObl.ttf"),
        UNIVERSE_LT_STD_LIGHT("UniversLTStd-Light.ttf"),
        UNIVERSE_LT_STD_LIGHT_CN("UniversLTStd-LightCn.ttf"),
        UNIVERSE_LT_STD_LIGHT_CN_OBL("UniversLTStd-LightCnObl.ttf"),
        UNIVERSE_LT_STD_LIGHT_OBL("UniversLTStd-LightObl.ttf"),
        UNIVERSE_LT_STD_LIGHT_ULTRA_CN("UniversLTStd-LightUltraCn.ttf"),
        UNIVERSE_LT_STD_OBL("UniversLTStd-Obl.ttf"),
        UNIVERSE_LT_STD_THIN_ULTRA_CN("UniversLTStd-ThinUltraCn.ttf"),
        UNIVERSE_LT_STD_ULTRA_CN("UniversLTStd-UltraCn.ttf"),
        UNIVERSE_LT_STD_X_BLACK("UniversLTStd-XBlack.ttf"),
        UNIVERSE_LT_STD_X_BLACK_EX("UniversLTStd-XBlackEx.ttf"),
        UNIVERSE_LT_STD_X_BLACK_EX_OBL("UniversLTStd-XBlackExObl.ttf"),
        UNIVERSE_LT_STD_X_BLACK_OBL("UniversLTStd-XBlackObl.ttf"),
        INDUSTRY_BLACK("Industry-Black.otf"),
        INDUSTRY_BLACK_ITALIC("Industry-BlackItalic.otf");

        private final String fileName;
        /**
         * Filled lazily by getTypeface and not shared with the FONTS map.
         */
        private Typeface typeface;

        /**
         * Uses declaration order, so 0 is ROBOTO_BOLD and 31 is INDUSTRY_BLACK_ITALIC. Reordering
         * the constants changes what each number means, and a number outside 0 to 31 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static Font getByNumber(int number) {
            return values()[number];
        }

        /**
         * Unlike getFont, this does not catch a failed load, so the exception reaches the caller
         * and the field stays null.
         */
        public Typeface getTypeface(Context context) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), BASIC_PATH + fileName);
            }
            return typeface;
        }

        Font(String fileName) {
            this.fileName = fileName;
        }

        String getFileName() {
            return fileName;
        }
    }

    private FontHelper() {

    }

    /**
     * A null font gives Typeface.DEFAULT. On a failed load the error is logged and DEFAULT is
     * returned but not cached, so the next call tries the asset again.
     */
    public static Typeface getFont(Context context, Font font) {
        if (font == null) {
            return Typeface.DEFAULT;
        }

        Typeface result = FONTS.get(font);

        if (result == null) {
            try {
                result = Typeface.createFromAsset(context.getAssets(), BASIC_PATH + font.getFileName());
                FONTS.put(font, result);
            } catch (Exception ex) {
                Log.w(TAG, "error loading font : " + font.getFileName(), ex);
                result = Typeface.DEFAULT;
            }
        }
        return result;
    }

    public static void setFont(TextView textView, Font font) {
        if (textView == null) {
            throw new NullPointerException("TextView is null");
        }
        if (font == null) {
            throw new NullPointerException("Font is null");
        }

        // In layout editor previews this returns before any asset is read.
        if (textView.isInEditMode()) {
            return;
        }

        Typeface typeface = getFont(textView.getContext(), font);

        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    public static void setFont(View parent, int resourceId, Font font) {
        if (parent == null) {
            throw new NullPointerException("ParentView is null");
        }
        // The cast throws ClassCastException if the id names a view that is not a TextView. A
        // missing id gives null, which setFont rejects with NullPointerException.
        final TextView textView = (TextView) parent.findViewById(resourceId);
        setFont(textView, font);
    }

    /**
     * Works on a copy of the text: each URLSpan is swapped for a no-underline link span plus a
     * typeface span over the same range, and the copy is then set back on the view.
     */
    public static void setLinksFont(TextView tv, Font font) {
        Spannable text = new SpannableString(tv.getText());
        URLSpan[] spans = tv.getUrls();
        for (URLSpan span : spans) {
            text.setSpan(new URLSpanNoUnderline(span), text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new TypefaceSpan(FontHelper.getFont(tv.getContext(), font)), text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The old span is removed last because getSpanStart and getSpanEnd return -1 once it
            // is gone, so both new spans must be placed first.
            text.removeSpan(span);
        }
        tv.setText(text);
    }

    /**
     * Keeps the URL of the given span and the normal link drawing, then turns off the underline
     * after the parent has styled the paint.
     */
    public static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(URLSpan span) {
            super(span.getURL());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
