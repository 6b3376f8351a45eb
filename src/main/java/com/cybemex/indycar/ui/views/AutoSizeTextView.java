/*
 * Shrinks the font of one line of text until it fits the view's width, but never below a floor
 * size. The constructors record the starting text size and the floor, which is 10dp unless the
 * autoSizeViewMinTextSize attribute overrides it. Every setText and every size change reruns the
 * fit, and each run restarts from the starting size.
 */
package com.cybemex.indycar.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cybemex.indycar.R;

import java.math.BigDecimal;

public class AutoSizeTextView extends TypefacedTextView {
	private float defaultTextSize;
	private float minTextSize;

	public AutoSizeTextView(Context context) {
		super(context);
		init(null);
	}

	public AutoSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(@Nullable AttributeSet attrs) {
		defaultTextSize = getTextSize();
		minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AutoSizeTextView);
			try {
				for (int i = 0; i < typedArray.getIndexCount(); i++) {
					final int attr = typedArray.getIndex(i);
					if (attr == R.styleable.AutoSizeTextView_autoSizeViewMinTextSize) {
						minTextSize = typedArray.getDimension(attr, minTextSize);
					}
				}
			} finally {
				typedArray.recycle();
			}
		}
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		super.setText(text, type);
		updateTextSize();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		updateTextSize();
	}

	private void updateTextSize() {
		int textViewWidth = getWidth();
		String text = getText().toString();
		// With a width of 0 (not laid out yet) or no text there is nothing to fit; onSizeChanged
		// runs it again once a width exists.
		if (textViewWidth == 0 || TextUtils.isEmpty(text)) {
			return;
		}

		// Resetting first lets text grow back after a longer string shrank it, and makes
		// getTextSize below equal the starting size.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
		int textWidth = (int)getPaint().measureText(text);
		float updatedSize;
		if (textWidth < textViewWidth) {
			updatedSize = defaultTextSize;
		} else {
			float decimalMultiplier = (float)textViewWidth / (float)textWidth;
			// For example, a 300px view and 420px of text give 0.714, which is cut down to 0.7, so
			// a 40px font becomes 28px.
			BigDecimal bd = new BigDecimal(decimalMultiplier).setScale(1, BigDecimal.ROUND_DOWN);
			float currentTextSize = getTextSize();
			updatedSize = currentTextSize * bd.floatValue();
			// The result is clamped to the floor, so very long text can still be wider than the
			// view.
			updatedSize = updatedSize < minTextSize ? minTextSize : updatedSize;
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, updatedSize);
	}
}
