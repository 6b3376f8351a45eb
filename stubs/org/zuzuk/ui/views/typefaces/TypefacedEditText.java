/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.ui.views.typefaces;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import org.zuzuk.R;

import java.util.HashMap;
import java.util.Map;

/**
 * EditText whose font is the asset fonts/&lt;customTypeface&gt; named by the TypefacedTextView
 * attribute; without it (or when the asset cannot be read) the default font stays.
 */
public class TypefacedEditText extends AppCompatEditText {

    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    public TypefacedEditText(Context context) {
        super(context);
    }

    public TypefacedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(attrs);
    }

    public TypefacedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(attrs);
    }

    private void applyTypeface(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TypefacedTextView);
        String name = array.getString(R.styleable.TypefacedTextView_customTypeface);
        array.recycle();
        if (name == null || isInEditMode()) {
            return;
        }
        Typeface typeface;
        synchronized (TYPEFACES) {
            typeface = TYPEFACES.get(name);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + name);
                    TYPEFACES.put(name, typeface);
                } catch (RuntimeException e) {
                    return;
                }
            }
        }
        setTypeface(typeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
    }
}
