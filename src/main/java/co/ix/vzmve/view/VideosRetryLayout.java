/*
 * Inflates its retry layout into itself and keeps the message TextView. Callers set the text
 * through setErrorMsg and the click action through setOnRetryClickListener. The action is a Kotlin
 * Function0, so Kotlin callers can pass a lambda directly.
 */
package co.ix.vzmve.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.ix.vzmve.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Error message with a retry button, shown in place of the videos when loading fails.
 */
public class VideosRetryLayout extends ConstraintLayout {

    private TextView errorMsgView;

    public VideosRetryLayout(Context context) {
        super(context);
        init(context);
    }

    public VideosRetryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideosRetryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here. Inflating with attachToRoot true makes this view the parent, so
     * findViewById can then find retry_error_msg here and retry_button later.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_videos_retry, this, true);
        errorMsgView = findViewById(R.id.retry_error_msg);
    }

    public String getErrorMsg() {
        return errorMsgView.getText().toString();
    }

    /**
     * A null message clears the text, so getErrorMsg then returns an empty string rather than
     * null.
     */
    public void setErrorMsg(@Nullable String errorMsg) {
        errorMsgView.setText(errorMsg);
    }

    /**
     * Replaces any earlier action; a null action leaves the button doing nothing.
     */
    public void setOnRetryClickListener(@Nullable final Function0<Unit> onRetry) {
        findViewById(R.id.retry_button).setOnClickListener(view -> {
            if (onRetry != null) {
                onRetry.invoke();
            }
        });
    }
}
