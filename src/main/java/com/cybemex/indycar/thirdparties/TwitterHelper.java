/*
 * Opens Twitter web-intent pages for a user or a tweet and turns URLs, hashtags and mentions in a
 * tweet's TextView into tappable links. Every launcher builds a URL string and passes it to
 * startTwitterActivity, which fires a plain ACTION_VIEW intent. The tweet actions first derive a
 * tweet id from the tweet's link with getTweetNumber.
 */
package com.cybemex.indycar.thirdparties;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.util.Linkify;
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.SocialFeedModel;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TwitterHelper {

    /**
     * All launchers funnel through here; the given context must be able to start an activity.
     */
    public static void startTwitterActivity(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * The id is whatever follows the last '/' in the tweet link, so ".../status/12345" gives
     * "12345". A link with no '/' is returned whole, since lastIndexOf gives -1 and the substring
     * starts at 0. Without a link the id is "0".
     */
    private static String getTweetNumber(SocialFeedModel.Tweet socialFeed) {
        String number = "0";
        if (socialFeed.hasTweetLink()) {
            String tweetLink = socialFeed.getTweetLink();
            number = tweetLink.substring(tweetLink.lastIndexOf('/') + 1);
        }
        return number;
    }

    public static void startTwitterUserIntent(Context context, String username) {
        startTwitterActivity("https://twitter.com/intent/user?screen_name=" + username, context);
    }

    public static void startTwitterFollowIntent(Context context, String username) {
        startTwitterActivity("https://twitter.com/intent/follow?screen_name=" + username, context);
    }

    public static void startTwitterRetweetIntent(Context context, SocialFeedModel.Tweet socialFeed) {
        startTwitterActivity("https://twitter.com/intent/retweet?tweet_id=" + getTweetNumber(socialFeed), context);
    }

    public static void startTwitterReplyIntent(Context context, SocialFeedModel.Tweet socialFeed) {
        startTwitterActivity("https://twitter.com/intent/tweet?in_reply_to=" + getTweetNumber(socialFeed), context);
    }

    public static void startTwitterFavoriteIntent(Context context, SocialFeedModel.Tweet socialFeed) {
        startTwitterActivity("https://twitter.com/intent/favorite?tweet_id=" + getTweetNumber(socialFeed), context);
    }

    public static void addLinksToTwitterText(TextView tweetTextView) {
        // First pass: http, https and ftp URLs, linked with Linkify's default handling of the
        // matched text.
        Linkify.addLinks(tweetTextView, Pattern.compile("(ftp|http|https):\\/\\/(\\w+:{0,1}\\w*@)?(\\S+)(:[0-9]+)?(\\/|\\/([\\w#!:.?+=&%@!\\-\\/]))?"), null);
        Linkify.addLinks(tweetTextView, Pattern.compile("[#]+[A-Za-z0-9-_]+\\b"), null, null, new Linkify.TransformFilter() {

            @Override
            public String transformUrl(Matcher match, String url) {
                try {
                    return "https://twitter.com/hashtag/" + URLEncoder.encode(url.substring(1), "UTF-8") + "?src=hash";
                } catch (Exception ex) {
                    return "https://twitter.com";
                }
            }
        });
        // Mentions are handled the same way, so "@driver" opens the user intent with
        // screen_name=driver.
        Linkify.addLinks(tweetTextView, Pattern.compile("[@]+[A-Za-z0-9-_]+\\b"), null, null, new Linkify.TransformFilter() {

            @Override
            public String transformUrl(Matcher match, String url) {
                try {
                    return "https://twitter.com/intent/user?screen_name=" + URLEncoder.encode(url.substring(1), "UTF-8");
                } catch (Exception ex) {
                    return "https://twitter.com";
                }
            }
        });
    }
}
