/*
 * Defines the home screen's sidebar entries as an enum, each bundling a title string resource,
 * optional enabled and disabled icon resources, a click action and a live flag. The first six
 * items carry icons and are marked live; the rest use the short constructor, which stores 0 for
 * both icons and false for live. A click action either names a fragment class that the default
 * onClick passes to HomeActivity.setFragment, or overrides onClick to show a configured page in a
 * WebViewFragment, open a URL outside the app through an ACTION_VIEW intent, or pick a fragment by
 * device type. Every item whose getItemFragmentClass returns null overrides onClick, so callers of
 * getItemFragmentClass must handle null.
 */
package com.cybemex.indycar.ui.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.live.LiveAudioFragment;
import com.jalnenix.mobile.vzw.indycar.ui.podcast.PodcastListFragment;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.ui.fragments.SocialFragment;
import com.cybemex.indycar.ui.fragments.StandingsFragment;
import com.cybemex.indycar.ui.fragments.WebViewFragment;
import com.cybemex.indycar.ui.fragments.driversandteams.DriversFragment;
import com.cybemex.indycar.ui.fragments.driversandteams.TeamsFragment;
import com.cybemex.indycar.ui.fragments.indy101.Indy101ArticleFragment;
import com.cybemex.indycar.ui.fragments.indy101.Indy101Fragment;
import com.cybemex.indycar.ui.fragments.live.BaseLeaderboardFragment;
import com.cybemex.indycar.ui.fragments.live.BasePointsAsTheyRunFragment;
import com.cybemex.indycar.ui.fragments.live.LiveVideosFragment;
import com.cybemex.indycar.ui.fragments.media.NewsFragment;
import com.cybemex.indycar.ui.fragments.media.PhotosFragment;
import com.cybemex.indycar.ui.fragments.media.VodVideosFragment;
import com.cybemex.indycar.ui.fragments.races.ScheduleFragment;
import com.cybemex.indycar.ui.fragments.settings.SettingsFragment;

import org.zuzuk.ui.fragments.BaseFragment;

import timber.log.Timber;

/**
 * Declaration order is the order values() returns and ordinal() reports, so moving a constant
 * changes both.
 */
public enum SidebarItem {

    /**
     * The fragment class is chosen at runtime by BaseLeaderboardFragment from the context, so it
     * can differ between launches; onClick below does the same as the inherited default.
     */
    LEADERBOARD(
            R.string.nav_leaderboard,
            R.drawable.ic_nav_leaderboard,
            R.drawable.ic_nav_leaderboard_disabled,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return BaseLeaderboardFragment.getLeaderboardFragmentClass(context);
                }

                @Override
                public void onClick(HomeActivity activity) {
                    activity.setFragment(getItemFragmentClass(activity));
                }
            },
            true
    ),
    /**
     * Shows the fantasy page inside the app, unlike FANTASY_LINK, which shares the same title but
     * opens the page outside the app.
     */
    FANTASY_CHALLENGE(
            R.string.nav_fantasy,
            R.drawable.ic_nav_fantasy,
            R.drawable.ic_nav_fantasy_disabled,
            new OnClickAction() {
                @Override
                public void onClick(HomeActivity activity) {
                    String fantasyChallengeUrl = Config.MiscellaneousConfiguration.getFantasyChallengeUrl(activity);
                    // A null URL from the config only logs an error, and the current fragment
                    // stays on screen.
                    if (fantasyChallengeUrl != null) {
                     // The fragment arguments carry both the URL and the nav_fantasy title string,
                     // so the web view gets its page and its title from this one call.
                     activity.setFragment(WebViewFragment.class, WebViewFragment.createArgs(fantasyChallengeUrl,
                            activity.getString(R.string.nav_fantasy)));
                    } else {
                        Log.e("FANTASY CHALLENGE URL", "fantasy url not valid");
                    }
                }

                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    // Returns null because onClick builds the WebViewFragment with arguments
                    // itself; the inherited onClick would pass this null to setFragment.
                    return null;
                }
            },
            true
    ),
    /**
     * Like LEADERBOARD, the fragment class comes from a static lookup that takes the context, and
     * onClick repeats the default behaviour.
     */
    POINTS_AS_THEY_RUN(
            R.string.nav_points,
            R.drawable.ic_nav_points_as_they_run,
            R.drawable.ic_nav_points_as_they_run_disabled,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return BasePointsAsTheyRunFragment.getPointsAsTheyRunFragmentClass(context);
                }

                @Override
                public void onClick(HomeActivity activity) {
                    activity.setFragment(getItemFragmentClass(activity));
                }
            },
            true
    ),
    /**
     * Uses the inherited onClick, so a click calls setFragment with LiveAudioFragment; its
     * disabled icon is the _off drawable rather than a _disabled one.
     */
    LIVE_AUDIO(
            R.string.nav_audio,
            R.drawable.ic_nav_live_audio,
            R.drawable.ic_nav_live_audio_off,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return LiveAudioFragment.class;
                }
            },
            true
    ),
    /**
     * Also relies on the default onClick, opening LiveVideosFragment with no arguments.
     */
    LIVE_VIDEOS(
            R.string.nav_cameras,
            R.drawable.ic_nav_live_cameras,
            R.drawable.ic_nav_live_cameras_disabled,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return LiveVideosFragment.class;
                }
            },
            true
    ),
    WAYS_TO_WATCH(
            R.string.nav_ways_to_watch,
            R.drawable.ic_nav_ways_to_watch,
            R.drawable.ic_nav_ways_to_watch_disabled,
            new OnClickAction() {
                @Override
                public void onClick(HomeActivity activity) {
                    // Leaves the app through openUrl, tracking ways_to_watch_link_clicked first; a
                    // null configured URL opens nothing.
                    openUrl(
                            activity,
                            Config.MiscellaneousConfiguration.getWaysToWatchUrl(activity),
                            "ways_to_watch_link_clicked");
                }

                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return null;
                }
            },
            true
    ),
    /**
     * HOME is the only item whose click calls setFirstFragment instead of setFragment, and its
     * class comes from BaseHomeFragment based on the context.
     */
    HOME(
            R.string.nav_home,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return BaseHomeFragment.getHomeFragmentClass(context);
                }

                @Override
                public void onClick(HomeActivity activity) {
                    activity.setFirstFragment(getItemFragmentClass(activity));
                }
            },
            false
    ),
    /**
     * VIDEOS through SETTINGS each return a fixed fragment class and inherit onClick, so a click
     * is a plain setFragment call; they have no icons and are not live.
     */
    VIDEOS(
            R.string.nav_videos,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return VodVideosFragment.class;
                }
            },
            false
    ),
    NEWS(
            R.string.nav_news,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return NewsFragment.class;
                }
            },
            false
    ),
    PHOTOS(
            R.string.nav_photos,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return PhotosFragment.class;
                }
            },
            false
    ),
    SOCIAL(
            R.string.nav_social,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return SocialFragment.class;
                }
            },
            false
    ),
    PODCASTS(
            R.string.nav_podcasts,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return PodcastListFragment.class;
                }
            },
            false
    ),
    STANDINGS(
            R.string.nav_standings,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return StandingsFragment.class;
                }
            },
            false
    ),
    RACES(
            R.string.nav_schedule,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return ScheduleFragment.class;
                }
            },
            false
    ),
    DRIVERS(
            R.string.nav_drivers,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return DriversFragment.class;
                }
            },
            false
    ),
    TEAMS(
            R.string.nav_teams,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return TeamsFragment.class;
                }
            },
            false
    ),
    INDY_101(
            R.string.nav_indy_101,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return Indy101Fragment.class;
                }
            },
            false
    ),
    SETTINGS(
            R.string.nav_settings,
            new OnClickAction() {
                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return SettingsFragment.class;
                }
            },
            false
    ),
    /**
     * Opens the fantasy URL outside the app and tracks fantasy_link_clicked, unlike
     * FANTASY_CHALLENGE, which shows it in an in-app web view.
     */
    FANTASY_LINK(
            R.string.nav_fantasy,
            new OnClickAction() {
                @Override
                public void onClick(HomeActivity activity) {
                    openUrl(activity, Config.MiscellaneousConfiguration.getFantasyUrl(activity),
                            "fantasy_link_clicked");
                }

                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return null;
                }
            },
            false
    ),
    /**
     * Each of the Lights links below reads its own configured URL and passes its own analytics
     * event name to openUrl, so the events can be told apart.
     */
    LIGHTS_SCHEDULE_LINK(
            R.string.nav_lights_schedule,
            new OnClickAction() {
                @Override
                public void onClick(HomeActivity activity) {
                    openUrl(activity, Config.MiscellaneousConfiguration.getLightsSchedule(activity), "indy_lights_schedule_link_clicked");
                }

                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return null;
                }
            },
            false
    ),
    LIGHTS_DRIVERS_LINK(
            R.string.nav_lights_drivers,
            new OnClickAction() {
                @Override
                public void onClick(HomeActivity activity) {
                    openUrl(activity, Config.MiscellaneousConfiguration.getLightsDrivers(activity), "indy_lights_drivers_link_clicked");
                }

                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return null;
                }
            },
            false
    ),
    LIGHTS_NEWS_LINK(
            R.string.nav_lights_news,
            new OnClickAction() {
                @Override
                public void onClick(HomeActivity activity) {
                    openUrl(activity, Config.MiscellaneousConfiguration.getLightsNews(activity), "indy_lights_news_link_clicked");
                }

                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return null;
                }
            },
            false
    ),
    LIGHTS_VIDEOS_LINK(
            R.string.nav_lights_videos,
            new OnClickAction() {
                @Override
                public void onClick(HomeActivity activity) {
                    openUrl(activity, Config.MiscellaneousConfiguration.getLightsVideo(activity), "indy_lights_videos_link_clicked");
                }

                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return null;
                }
            },
            false
    ),
    LIGHTS_LIVE_LINK(
            R.string.nav_lights_live,
            new OnClickAction() {
                @Override
                public void onClick(HomeActivity activity) {
                    openUrl(activity, Config.MiscellaneousConfiguration.getLightsLive(activity), "indy_lights_live_link_clicked");
                }

                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return null;
                }
            },
            false
    ),
    LIGHTS_LIVE_LIVESTRAM(
            R.string.nav_lights_live_livestream,
            new OnClickAction() {
                @Override
                public void onClick(HomeActivity activity) {
                    openUrl(activity, Config.MiscellaneousConfiguration.getLightsLiveStream(activity), "indy_lights_live_stream_link_clicked");
                }

                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return null;
                }
            },
            false
    ),
    /**
     * Skips openUrl, so no analytics event is sent for this link; the intent is still sent only
     * when the URL is not null.
     */
    GOLD_PASS_LINK(
            R.string.nav_nbc_gold_pass,
            new OnClickAction() {
                @Override
                public void onClick(HomeActivity activity) {
                    String nbcGoldPassLinkUrl = Config.MiscellaneousConfiguration.getNBCGoldPassLink(activity);
                    if (nbcGoldPassLinkUrl != null) {
                        sendActionViewIntent(activity, nbcGoldPassLinkUrl);
                    } else {
                        Timber.e("gold pass url not valid");
                    }
                }

                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return null;
                }
            },
            false
    ),
    INDY_STORE_LINK(
            R.string.nav_indy_store,
            new OnClickAction() {
                @Override
                public void onClick(HomeActivity activity) {
                    String storeUrl = Config.MiscellaneousConfiguration.getImsStoreLink(activity);
                    if (storeUrl != null) {
                        // The event is tracked before the intent is sent, so it is recorded even
                        // when no app can handle the URL and nothing opens.
                        FirebaseAnalyticsHelper.trackAction("indycar_store_link_clicked", "url", storeUrl);
                        sendActionViewIntent(activity, storeUrl);
                    } else {
                        Timber.e("store url not valid");
                    }
                }

                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    return null;
                }
            },
            false
    ),
    INDY_NATION_LINK(
            R.string.nav_indy_nation,
            new OnClickAction() {
                @Override
                public void onClick(HomeActivity activity) {
                    // The article id is read on both paths, but only the phone branch uses it.
                    int id = Config.MiscellaneousConfiguration.getIndy101NavArticleId(activity);
                    // Tablets get the Indy101Fragment list with its flag set to true; phones open
                    // the configured article directly, with the fixed title "INDYCAR Nation" and
                    // the flag also set to true.
                    if (Utils.isDeviceTablet(activity)) {
                        activity.setFragment(Indy101Fragment.class, Indy101Fragment.createArgs(true));
                    } else {
                        activity.setFragment(Indy101ArticleFragment.class,
                                Indy101ArticleFragment.createArgs(id, "INDYCAR Nation", true));
                    }
                }

                @Override
                public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
                    // Returns null because onClick picks between two fragment classes by device
                    // type.
                    return null;
                }
            },
            false
    );

    /**
     * String resource shown as the item's label; FANTASY_CHALLENGE and FANTASY_LINK both use
     * nav_fantasy.
     */
    private final int titleResId;
    /**
     * Drawable resource ids, or 0 for items built with the short constructor.
     */
    private final int enabledIconResId;
    private final int disabledIconResId;
    /**
     * Supplies both the click behaviour and the fragment class; shared by every caller of this
     * constant, because an enum constant exists only once.
     */
    private final OnClickAction onClickAction;

    /**
     * True only for the six items declared with icons, from LEADERBOARD to WAYS_TO_WATCH.
     */
    private final boolean isLive;

    /**
     * Parses the string into a Uri and starts only when some activity resolves the intent;
     * otherwise it returns silently, which avoids the ActivityNotFoundException that startActivity
     * throws when no activity matches.
     */
    private static void sendActionViewIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    private static void openUrl(Context context, String url, String trackName) {
        if (url != null) {
            if (trackName != null)
                FirebaseAnalyticsHelper.trackAction(trackName, "url", url);
            sendActionViewIntent(context, url);

        } else {
            Timber.e("lightsScheduleUrl url not valid");
        }
    }

    /**
     * Used by items without icons; it passes 0, Android's null resource id, for both icons, so
     * getEnabledIconResId and getDisabledIconResId return 0 for these items.
     */
    SidebarItem(int titleResId, OnClickAction onClickAction, boolean isLive) {
        this(titleResId, 0, 0, onClickAction, isLive);
    }

    /**
     * Stores every value unchanged; a constant's values are fixed once it is built.
     */
    SidebarItem(int titleResId, int enabledIconResId, int disabledIconResId, OnClickAction onClickAction, boolean isLive) {
        this.titleResId = titleResId;
        this.enabledIconResId = enabledIconResId;
        this.disabledIconResId = disabledIconResId;
        this.onClickAction = onClickAction;
        this.isLive = isLive;
    }

    /**
     * Returns 0 for items declared without icons, so callers that load the drawable need to check
     * for 0 first.
     */
    public int getEnabledIconResId() {
        return enabledIconResId;
    }

    public int getDisabledIconResId() {
        return disabledIconResId;
    }

    /**
     * Returns the single shared action for this constant; clicks dispatch through it using the
     * HomeActivity passed in.
     */
    public OnClickAction getOnClickAction() {
        return onClickAction;
    }

    public int getTitleResId() {
        return titleResId;
    }

    /**
     * Reports the flag given at construction; nothing changes it later.
     */
    public boolean isLive() {
        return isLive;
    }

    /**
     * The default onClick resolves the fragment class with the activity as context and passes it
     * to setFragment. An item that returns null from getItemFragmentClass must override onClick,
     * or setFragment would receive null.
     */
    public static abstract class OnClickAction {

        public void onClick(HomeActivity activity) {
            activity.setFragment(getItemFragmentClass(activity));
        }

        /**
         * Takes a context so that the class can be chosen at runtime, as LEADERBOARD,
         * POINTS_AS_THEY_RUN and HOME do; returns null when onClick does its own navigation.
         */
        public abstract Class<? extends BaseFragment> getItemFragmentClass(Context context);
    }

}
