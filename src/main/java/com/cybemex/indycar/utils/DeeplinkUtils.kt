/*
 * Turns incoming deep-link URIs into fragment navigation on a HomeActivity, and builds share URIs
 * that lead back to the same screens. processDeeplink reads the data URI from the activity's
 * intent. getNavigateInfo resolves that URI's last path segment, first as a media item type and
 * then as a section, into a NavigateInfo. A NavigateInfo names a fragment class, optional
 * arguments and how the fragment is shown. The create methods work the other way: they start from
 * the configured share base URL, or an http fallback host, and append either an item type with an
 * id query parameter or a section path part, so the links they build parse back through the same
 * segment matching.
 */
package com.cybemex.indycar.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.ui.fragments.StandingsFragment
import com.cybemex.indycar.ui.fragments.live.BaseLeaderboardFragment
import com.cybemex.indycar.ui.fragments.media.NewsArticleFragment
import com.cybemex.indycar.ui.fragments.races.ScheduleFragment
import com.cybemex.indycar.ui.latesttab.DeepLinkedPhotosFragment
import com.cybemex.indycar.ui.latesttab.LatestTabFragment
import com.cybemex.indycar.ui.latesttab.video.FullScreenVideo

object DeeplinkUtils {

    private val TAG = DeeplinkUtils::class.java.simpleName
    const val DEEPLINK_PARAMETER_NAME = "deep_link"

    const val SCHEME = "http"
    /**
     * getBaseBuilder falls back to this when no share base URL is configured, trimming the slashes
     * so it can act as the URI authority.
     */
    const val DEFAULT_PATH = "/indy.cybemex.com/"


    /**
     * Query parameter names read by parseItemId; createDeepLinkUri writes the item id under
     * PARAM_NAME_ITEM_ID.
     */
    const val PARAM_NAME_ITEM_ID = "id"
    const val PARAM_NAME_ITEM_TEAM_ID = "team_id"
    const val PARAM_NAME_ITEM_DRIVER_ID = "driver_id"

    /**
     * Returns true whenever the launching intent carries a URI, even when the URI maps to no
     * screen or nothing is navigated, and false only when the intent has no data.
     */
    fun processDeeplink(activity: HomeActivity): Boolean {
        val intent = activity.intent
        val data = intent.data
        if (data != null) {
            Log.i(TAG, "Processing deeplink uri:${data}")
            val navInfo = getNavigateInfo(activity, data)
            if (navInfo != null) {

                val currentFragment = activity.getCurrentFragment()
                // Navigation is skipped only when the shown fragment already has the target class
                // and the link carries no arguments; a link with arguments is always applied, so a
                // new item or tab replaces the current one.
                if(currentFragment == null || currentFragment.javaClass != navInfo.fragmentClass || navInfo.args != null) {
                    when(navInfo.type){
                        NavigateType.SET -> {
                            activity.setFragment(navInfo.fragmentClass, navInfo.args)
                        }
                        NavigateType.SET_FIRST -> activity.setFirstFragment(navInfo.fragmentClass, navInfo.args)
                        NavigateType.PUSH -> activity.pushFragment(navInfo.fragmentClass, navInfo.args)
                        NavigateType.VIDEO -> {
                            // Video-type navigation sets the fragment after a 100 ms delay posted
                            // to the main looper instead of at once; apart from the delay it
                            // matches SET.
                            Handler(Looper.getMainLooper())
                                .postDelayed({
                                    activity.setFragment(navInfo.fragmentClass, navInfo.args)
                                }, 100)
                        }

                    }
                }
            }
            return true
        }
        return false
    }

    class NavigateInfo @JvmOverloads constructor(val type: NavigateType, val fragmentClass: Class<*>, val args: Bundle? = null)

    enum class NavigateType {
        SET, SET_FIRST, PUSH, VIDEO
    }

    /**
     * Item types are tried before sections, so a last segment of article, photo or video is never
     * looked up as a section; none of these words equals a section urlPart anyway (video differs
     * from videos-list). Returns null when neither matches.
     */
    fun getNavigateInfo(context: Context, data: Uri): NavigateInfo? {
        val deeplinkType = parseDeeplinkSource(data)

        return if(deeplinkType != null) {
            processDeeplinkType(data, deeplinkType)
        }else{
            processDeeplinkSection(context, data)
        }
    }

    private fun processDeeplinkSection(context: Context, data: Uri): NavigateInfo? {

        val section = parseDeeplinkSection(data)
        if(section == null) {
            Log.w(TAG, "Error with parsing deeplink type.")
            return null
        }
        // Sections mapped to null are recognised but have no screen; processDeeplink still returns
        // true for them without navigating.
        return when(section) {
            DeeplinkSection.PHOTOS_PAGE -> {
                val args = Bundle()
                // ACTIVE_TAB picks the LatestTabFragment tab: 1 for videos, 2 for photos and 3 for
                // podcasts. The news page passes no args and uses SET instead of the delayed VIDEO
                // navigation.
                args.putInt("ACTIVE_TAB", 2)
                NavigateInfo(NavigateType.VIDEO, LatestTabFragment::class.java,args)
            }
            DeeplinkSection.NEWS_PAGE -> {
                NavigateInfo(NavigateType.SET, LatestTabFragment::class.java)
            }
            DeeplinkSection.VIDEOS_PAGE -> {
                val args = Bundle()
                args.putInt("ACTIVE_TAB", 1)
                NavigateInfo(NavigateType.VIDEO, LatestTabFragment::class.java, args)

            }
            DeeplinkSection.LEADERBOARD_PAGE -> {
                // The leaderboard fragment class is chosen at run time from the context rather
                // than fixed here.
                NavigateInfo(NavigateType.SET, BaseLeaderboardFragment.getLeaderboardFragmentClass(context))
            }
            DeeplinkSection.POINTS_AS_THEY_RUN_PAGE -> null
            DeeplinkSection.AUDIO_PAGE -> null
            DeeplinkSection.LIVE_CAMERAS_PAGE -> null
            DeeplinkSection.HOME_PAGE -> null
            DeeplinkSection.PODCAST_PAGE -> {
                val args = Bundle()
                args.putInt("ACTIVE_TAB", 3)
                NavigateInfo(NavigateType.VIDEO, LatestTabFragment::class.java, args)
            }
            DeeplinkSection.TEAMS_PAGE -> null
            DeeplinkSection.TEAM_PAGE -> null
            DeeplinkSection.DRIVERS_PAGE -> null
            DeeplinkSection.DRIVER_PAGE -> null
            DeeplinkSection.STANDINGS_PAGE -> {
                NavigateInfo(NavigateType.SET, StandingsFragment::class.java)
            }
            DeeplinkSection.RACES_PAGE -> {
                NavigateInfo(NavigateType.SET, ScheduleFragment::class.java)
            }
            DeeplinkSection.SOCIAL_PAGE -> null
            DeeplinkSection.INDY101_PAGE -> null
        }
    }

    private fun processDeeplinkType(uri: Uri, deeplinkType: DeeplinkType): NavigateInfo? {
        // Passing null as the section makes parseItemId read the plain id parameter; a link
        // without it yields a null itemId, which is handed on to the argument builders unchanged.
        val itemId = parseItemId(null, uri)

        return when(deeplinkType) {
            DeeplinkType.STORY -> {
                NavigateInfo(
                    NavigateType.SET, NewsArticleFragment::class.java, NewsArticleFragment.createArgs(itemId, "")
                )
            }

            DeeplinkType.PHOTO -> {
                val args = Bundle()
                // DeepLinkedPhotosFragment receives the id under the key idString, built directly
                // rather than through a createArgs helper.
                args.putString("idString", itemId)
                NavigateInfo(NavigateType.SET, DeepLinkedPhotosFragment::class.java, args)
            }

            DeeplinkType.VIDEO -> {
                NavigateInfo(
                    NavigateType.SET, FullScreenVideo::class.java, FullScreenVideo.createArgs(itemId, "", true, "")
                )
            }
        }
    }

    /**
     * urlPart is matched case-insensitively against a link's last path segment and is appended as
     * the path when section links are created. Each value must therefore stay unique and must not
     * equal an item type's itemUriPart, which is checked first.
     */
    enum class DeeplinkSection(val urlPart: String) {
        TEAMS_PAGE("teams-list"),
        TEAM_PAGE("team"),
        DRIVERS_PAGE("drivers-list"),
        DRIVER_PAGE("driver"),

        NEWS_PAGE("articles-list"),
        PHOTOS_PAGE("photos-list"),
        VIDEOS_PAGE("videos-list"),

        LEADERBOARD_PAGE("leaderboard"),
        POINTS_AS_THEY_RUN_PAGE("points-as-they-run"),
        PODCAST_PAGE("podcasts"),
        AUDIO_PAGE("audio"),
        LIVE_CAMERAS_PAGE("cameras"),
        HOME_PAGE("home"),
        SOCIAL_PAGE("social"),
        STANDINGS_PAGE("standings"),
        RACES_PAGE("races"),

        INDY101_PAGE("indy101")
    }

    private fun parseDeeplinkSection(uri: Uri): DeeplinkSection? {
        val segment = uri.lastPathSegment
        // A null segment (a URI with no path) equals no urlPart, so the loop falls through to
        // null.
        for (type in DeeplinkSection.entries) {
            if (type.urlPart.equals(segment, ignoreCase = true))
                return type
        }

        Log.d(TAG, "Not matching deeplink section.")
        return null
    }

    /**
     * Picks the query parameter by section. For example, TEAM_PAGE with ...?team_id=7 gives 7,
     * while a null or any other section reads id. Returns null when the parameter is absent.
     */
    fun parseItemId(section: DeeplinkSection?, data: Uri): String? {
        return when(section){
            DeeplinkSection.TEAM_PAGE -> data.getQueryParameter(PARAM_NAME_ITEM_TEAM_ID)
            DeeplinkSection.DRIVER_PAGE -> data.getQueryParameter(PARAM_NAME_ITEM_DRIVER_ID)
            else -> data.getQueryParameter(PARAM_NAME_ITEM_ID)
        }
    }

    /**
     * itemUriPart is both the path segment written by createDeepLinkUri and the segment
     * parseDeeplinkSource recognises, which keeps created and received links in step.
     */
    enum class DeeplinkType(val itemUriPart: String) {
        STORY("article"), VIDEO("video"), PHOTO("photo");

        companion object {
            /**
             * Only media types STORY, VOD_VIDEO and PHOTO can be linked. Any other value yields null, and
             * createDeepLinkUri then returns null.
             */
            fun parseFromMediaItem(mediaItem: MediaFeedModel.MediaItem): DeeplinkType? {
                return when (mediaItem.mediaType) {
                    MediaFeedModel.MediaType.STORY -> DeeplinkType.STORY
                    MediaFeedModel.MediaType.VOD_VIDEO -> DeeplinkType.VIDEO
                    MediaFeedModel.MediaType.PHOTO -> DeeplinkType.PHOTO
                    else -> null
                }
            }
        }
    }

    /**
     * The comparison ignores case, so a last segment of Article also yields STORY.
     */
    private fun parseDeeplinkSource(uri: Uri): DeeplinkType? {
        val segment = uri.lastPathSegment
        if (segment != null) {
            if (segment.equals(DeeplinkType.PHOTO.itemUriPart, ignoreCase = true))
                return DeeplinkType.PHOTO
            if (segment.equals(DeeplinkType.STORY.itemUriPart, ignoreCase = true))
                return DeeplinkType.STORY
            if (segment.equals(DeeplinkType.VIDEO.itemUriPart, ignoreCase = true))
                return DeeplinkType.VIDEO
        }

        Log.d(TAG, "Not matching deeplink type.")
        return null
    }

    fun createDeepLinkUri(context: Context, mediaItem: MediaFeedModel.MediaItem): Uri? {
        val mediaType = DeeplinkType.parseFromMediaItem(mediaItem)
        if (mediaType == null) {
            Log.w(TAG, "Can't create deeplink for media type: ${mediaItem.mediaType}")
            return null
        }

        return getBaseBuilder(context)
            .appendEncodedPath(mediaType.itemUriPart)
            .appendQueryParameter(PARAM_NAME_ITEM_ID, mediaItem.id).build()
    }

    private fun getBaseBuilder(context: Context): Uri.Builder {
        val base = Config.MiscellaneousConfiguration.getShareBaseUrl(context)

        if (base == null) {
            return Uri.Builder().scheme(SCHEME).authority(DEFAULT_PATH.trim('/'))
        }
        // Only the scheme, authority and path of the configured base are kept; any query or
        // fragment in it is dropped, and appended segments go after its path.
        val baseUri = Uri.parse(base)

        return Uri.Builder()
            .scheme(baseUri.scheme)
            .authority(baseUri.authority)
            .path(baseUri.path)
    }

    /**
     * For example, STANDINGS_PAGE yields the base followed by /standings, which
     * parseDeeplinkSection maps back to STANDINGS_PAGE. No id parameter is added, even for
     * TEAM_PAGE or DRIVER_PAGE.
     */
    fun createDeepLinkUri(context: Context, section: DeeplinkSection?): Uri? {
        if (section == null) {
            Log.w(TAG, "Can't create deeplink for empty section")
            return null
        }

        return getBaseBuilder(context)
            .appendEncodedPath(section.urlPart)
            .build()
    }
}
