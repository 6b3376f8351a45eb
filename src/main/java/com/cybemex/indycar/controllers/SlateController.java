/*
 * Manages the overlays drawn on top of a video view: a thumbnail block that can be shown, hidden
 * and clicked, and a blocker layer with a progress spinner and message text. Message text is
 * looked up from Config.UiMessagesConfiguration by UiMessageInfo tag and shown either inline on
 * the blocker or in a single reusable alert dialog. Showing a non-null message inline, or any
 * alert, reports the blocked content to analytics. That report happens only when a video item has
 * been set through setVideoItem and its media type maps to a premium feature.
 */
package com.cybemex.indycar.controllers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

public class SlateController implements ISlateController {

    protected Context context;
    protected View videoView;

    private CloudinaryImageView thumbnailView;
    private View thumbnailBlock;

    private View vodSlate;
    private View progressBar;
    private TextView messageView;

    private AlertDialog messageDialog;

    private MediaFeedModel.MediaItem videoItem;

    public SlateController(Context context, View videoView) {
        this.context = context;
        this.videoView = videoView;
        initialize();
    }

    protected void initialize() {
        thumbnailView = (CloudinaryImageView)videoView.findViewById(R.id.video_thumbnail);
        thumbnailBlock = videoView.findViewById(R.id.video_thumbnail_block);
        vodSlate = videoView.findViewById(R.id.video_view_blocker);
        progressBar = videoView.findViewById(R.id.video_view_progress);
        messageView = (TextView)videoView.findViewById(R.id.video_view_message);
        // The thumbnail block starts visible, so the slate covers the video until hideSlate is
        // called.
        thumbnailBlock.setVisibility(View.VISIBLE);
    }

    public void setOnThumbnailClickListener(View.OnClickListener onThumbnailClickListener) {
        thumbnailBlock.setOnClickListener(onThumbnailClickListener);
    }

    public void setVideoItem(MediaFeedModel.MediaItem videoItem) {
        this.videoItem = videoItem;
    }

    public void updateThumbnail(final String thumbnailURL) {
        thumbnailView.setImageUrl(thumbnailURL);
    }

    @Override
    public void hideSlate() {
        thumbnailBlock.setVisibility(View.GONE);
    }

    @Override
    public void setSlateScaleType(ImageView.ScaleType scaleType) {
        thumbnailView.setScaleType(scaleType);
    }

    @Override
    public void showSlate() {
        thumbnailBlock.setVisibility(View.VISIBLE);
    }

    public void showBlocker() {
        vodSlate.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the blocker with the spinner and the buffering message. When a video item is set, this
     * also counts as a blocked-content event for analytics.
     */
    public void showBlockerLoading() {
        showMessage(UiMessageInfo.VideoBuffering, true);
    }

    public void hideBlocker() {
        vodSlate.setVisibility(View.GONE);
    }

    public void showMessage(final UiMessageInfo uiMessageInfo, final boolean isLoading) {
        vodSlate.setVisibility(View.VISIBLE);
        // The spinner follows isLoading, but the blocker is shown either way; a null uiMessageInfo
        // clears the text and skips analytics.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (uiMessageInfo != null) {
            messageView.setText(Config.UiMessagesConfiguration.getUiMessageByTag(context, uiMessageInfo));

            trackBlockerForAnalytics(uiMessageInfo);
        } else {
            messageView.setText(null);
        }
    }

    public void showAlertMessage(final UiMessageInfo uiMessageInfo) {

        // Analytics is recorded before the open-dialog check, so updating a dialog that is already
        // showing still counts as a new event.
        trackBlockerForAnalytics(uiMessageInfo);

        CharSequence message = null;
        message = Config.UiMessagesConfiguration.getUiMessageByTag(context, uiMessageInfo);

        progressBar.setVisibility(View.GONE);

        // Only one dialog is kept. While one is open, its message TextView, found by the platform
        // message id, gets the new text and no second dialog is built.
        if (messageDialog != null) {
            ((TextView) (messageDialog.findViewById(android.R.id.message))).setText(message);
            return;
        }

        messageDialog = new AlertDialog.Builder(new ContextThemeWrapper(context,
                R.style.dialog_theme))
                .setTitle(null)
                .setMessage(message)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Clearing the field on cancel or on OK lets the next call build a fresh
                        // dialog instead of writing into a dismissed one.
                        messageDialog = null;

                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        messageDialog = null;
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Does nothing without a video item. A type with no matching case leaves premiumFeature null
     * and is not tracked; for example, a VOD_VIDEO item is reported as VOD_VIDEO, while an
     * unmatched type is not reported at all.
     */
    private void trackBlockerForAnalytics(UiMessageInfo uiMessageInfo) {
        if(videoItem == null)
            return;

        HandsetAndPremiumFeature premiumFeature = null;

        // Maps the feed's media type codes to the premium feature being blocked
        switch (videoItem.getMediaType()) {
            case MediaFeedModel.MediaType.LIVE_VIDEO_DRIVER:
                premiumFeature = HandsetAndPremiumFeature.LIVE_IN_CAR_VIDEO;
                break;
            case MediaFeedModel.MediaType.LIVE_VIDEO:
                premiumFeature = HandsetAndPremiumFeature.LIVE_NON_DRIVER_VIDEO;
                break;
            case MediaFeedModel.MediaType.VOD_VIDEO:
                premiumFeature = HandsetAndPremiumFeature.VOD_VIDEO;
                break;
            case MediaFeedModel.MediaType.SPECIAL_LIVE:
                premiumFeature = HandsetAndPremiumFeature.SPECIAL_LIVE;
                break;
            default:
                break;
        }

        if(premiumFeature != null) {
            FirebaseAnalyticsHelper.trackBlockedContent(premiumFeature, uiMessageInfo);
        }
    }
}
