/*
 * Builds plain-text ACTION_SEND intents and opens the system chooser to share a media item,
 * recommend the app, or share a curator link. Each method fills the subject and text extras from
 * its inputs or from configuration, then starts the chooser from the given activity or context.
 */
package com.jalnenix.mobile.vzw.indycar.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.utils.DeeplinkUtils;

import org.zuzuk.utils.Lc;

public class ShareHelper {

    private static final String TAG = "ShareHelper";

    /**
     * Chooses the chooser title by media type. Story, video and photo each have their own string,
     * and any other type falls back to the generic item title.
     */
    private static String pickShareTitle(Activity activity, int mediaType) {
        switch (mediaType) {
            case MediaFeedModel.MediaType.STORY:
                return activity.getString(R.string.share_article_title);
            case MediaFeedModel.MediaType.VOD_VIDEO:
                return activity.getString(R.string.share_video_title);
            case MediaFeedModel.MediaType.PHOTO:
                return activity.getString(R.string.share_photo_title);
            default:
                return activity.getString(R.string.share_item_title);
        }
    }

    public static void share(final Activity activity, MediaFeedModel.MediaItem item) {
        String shareTitle = pickShareTitle(activity, item.getMediaType());
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, item.title);
        // String.valueOf turns a null deep link into the text "null" instead of failing.
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(DeeplinkUtils.INSTANCE.createDeepLinkUri(activity, item)));

        activity.startActivity(Intent.createChooser(shareIntent, shareTitle));
    }

    public static void recommendApplication(final Activity activity) {
        // The analytics event is sent before the chooser opens, so it counts chooser openings, not
        // completed shares.
        FirebaseAnalyticsHelper.trackAction("app_recommended");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        String appName = activity.getString(co.ix.vzmve.R.string.app_name);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);

        // A configured download link takes priority. Only when it is null is a Play Store details
        // link built from this app's package name, so an empty configured string is used as is.
        String shareLink = Config.MiscellaneousConfiguration.getShareDownloadAppUrl(activity);
        if (shareLink == null) {
            shareLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink);

        activity.startActivity(Intent.createChooser(shareIntent, "Share" ));
    }

    public static void shareCuratorItem(Context context, String link) {
        // An empty or null link is logged and dropped, so no chooser opens.
        if (TextUtils.isEmpty(link)) {
            Lc.e("shareCuratorItem on empty or null url");
            return;
        }
        String shareSubject = Config.MiscellaneousConfiguration.getCuratorShareSubject(context);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, link);

        context.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

}
