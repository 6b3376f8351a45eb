/*
 * Defines the entries of a "More" menu, each tying a title string resource, two visibility flags
 * for the logged-in and logged-out states, and an OnClickAction that runs when the entry is
 * tapped. By default, OnClickAction.onClick asks getItemFragmentClass for a fragment class and
 * hands it to HomeActivity.setFragment. Entries that override onClick do something else: open an
 * in-app WebViewFragment, send an ACTION_VIEW intent to an outside app, play radio audio, or show
 * a share chooser or dialog. Every URL is read from Config.MiscellaneousConfiguration at click
 * time, and a null URL is logged through Timber with no other action. Entries that override
 * onClick return null from getItemFragmentClass, so only the non-overriding entries rely on it.
 */
package com.cybemex.indycar.ui.fragments.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.ui.fragments.StandingsFragment;
import com.cybemex.indycar.ui.fragments.StandingsFragmentIndyNxt;
import com.cybemex.indycar.ui.fragments.WebViewFragment;
import com.cybemex.indycar.ui.fragments.base.IndycarRadioNetwork;
import com.cybemex.indycar.ui.fragments.driversandteams.FavoritesFragment;
import com.cybemex.indycar.ui.fragments.live.BaseLeaderboardFragment;
import com.cybemex.indycar.ui.fragments.races.ScheduleFragment;
import com.cybemex.indycar.ui.fragments.races.ScheduleFragmentIndyNxt;
import com.cybemex.indycar.ui.fragments.settings.NotificationsFragment;
import com.cybemex.indycar.ui.latesttab.LatestTabFragment;
import com.cybemex.indycar.ui.views.home.LeaderboardType;
import com.cybemex.indycar.utils.SharedPreferencesUtils;
import com.cybemex.indycar.utils.UIUtils;

import org.zuzuk.ui.fragments.BaseFragment;

import timber.log.Timber;

/**
 * Each constant passes, in order, a title string resource, whether it is shown when logged in,
 * whether it is shown when logged out, and its click action.
 */
public enum MoreItem {
	/**
	 * Relies on the default onClick, so a tap opens FavoritesFragment with no arguments.
	 */
	FAVORITES(R.string.nav_favorites, true, true, new OnClickAction() {
		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return FavoritesFragment.class;
		}
	}),
	/**
	 * Shown only while logged out (loggedIn false, loggedOut true), the reverse of LOGOUT.
	 */
	SIGN_IN(R.string.nav_sign_in, false, true, new OnClickAction() {
		@Override
		public void onClick(final HomeActivity activity) {
			// The login callback ignores the success value it receives and always sets
			// MoreFragment, which is what getItemFragmentClass returns for this entry.
			activity.startLogin(success -> activity.setFragment(getItemFragmentClass(activity)));
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return MoreFragment.class;
		}
	}),
	/**
	 * Shown only while logged in.
	 */
	LOGOUT(R.string.nav_logout, true, false, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			// logOut runs before MoreFragment is set, so the new fragment is built after the user
			// settings call has returned.
			UserSettings.logOut(activity);
			activity.setFragment(MoreFragment.class);
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	VERIZON_MULTIVIEW(R.string.nav_verizon_g_multi_view, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	/**
	 * Has no bundle, unlike LIVE_AUDIO_AND_VIDEO and POINTS_AS_THEY_RUN, which open the same
	 * leaderboard fragment class but add a LeaderboardType argument.
	 */
	LIVE_LEADERBOARD(R.string.nav_live_leaderboard, true, true, new OnClickAction() {
		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			// The leaderboard fragment class is chosen by BaseLeaderboardFragment from the
			// context, not fixed here.
			return BaseLeaderboardFragment.getLeaderboardFragmentClass(context);
		}
	}),
	LIVE_AUDIO_AND_VIDEO(R.string.nav_live_audio_and_video, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			Bundle bundle = new Bundle();
			// The "LeaderboardType" key carries the type string of LIVE_AUDIO_VIDEO, so the shared
			// leaderboard fragment can tell which view was asked for.
			bundle.putString("LeaderboardType", LeaderboardType.LIVE_AUDIO_VIDEO.getType());
			activity.setFragment(getItemFragmentClass(activity), bundle);
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return BaseLeaderboardFragment.getLeaderboardFragmentClass(context);
		}
	}),
	INDYCAR_RADIO_NETWORK(R.string.nav_indycar_radio_network, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			// Both the initialized flag and a non-null stream are required; if either check fails
			// the tap does nothing and logs nothing.
			if (IndycarRadioNetwork.INSTANCE.isIndycarRadioNetworkInitialized() && IndycarRadioNetwork.indyRadioNetwork != null) {
				activity.playMediaItem(IndycarRadioNetwork.indyRadioNetwork, false);
			}
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	POINTS_AS_THEY_RUN(R.string.nav_points, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			Bundle bundle = new Bundle();
			// Same flow as LIVE_AUDIO_AND_VIDEO, differing only in the LeaderboardType value put
			// in the bundle.
			bundle.putString("LeaderboardType", LeaderboardType.POINTS_AS_THEY_RUN.getType());
			activity.setFragment(getItemFragmentClass(activity), bundle);
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return BaseLeaderboardFragment.getLeaderboardFragmentClass(context);
		}
	}),
	LIVE_FANTASY_CHALLENGE(R.string.nav_fantasy, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			// The URL is loaded inside the app through WebViewFragment, titled with the same
			// string as the menu entry; CURRENT_SEASON_FANTASY_CHALLENGE runs the same steps.
			String fantasyUrl = Config.MiscellaneousConfiguration.getFantasyChallengeUrl(activity);
			if (fantasyUrl != null) {
				activity.setFragment(WebViewFragment.class, WebViewFragment.createArgs(fantasyUrl, activity.getString(R.string.nav_fantasy)));
			} else {
				Timber.e("fantasy url not valid");
			}
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	WAYS_TO_WATCH(R.string.nav_ways_to_watch, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			// Opens outside the app through openUrl, which logs the analytics event only when the
			// URL is present.
			openUrl(activity, Config.MiscellaneousConfiguration.getWaysToWatchUrl(activity), "ways_to_watch_link_clicked");
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	/**
	 * The fragment depends on the stored series selection: a stored value of 56 gives
	 * ScheduleFragmentIndyNxt, and any other value, for example 1, gives ScheduleFragment.
	 */
	SCHEDULE(R.string.nav_schedule, true, true, new OnClickAction() {
		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			// 56 is the Indy NXT series id
			if (SharedPreferencesUtils.INSTANCE.getSelectedIndyCarSeries(context, "selectedIndyCarSeries") == 56) {
				return ScheduleFragmentIndyNxt.class;
			} else {
				return ScheduleFragment.class;

			}
		}
	}),
	/**
	 * Opens the same FavoritesFragment as FAVORITES.
	 */
	DRIVERS_AND_TEAMS(R.string.nav_drivers_and_teams, true, true, new OnClickAction() {
		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return FavoritesFragment.class;
		}
	}),
	/**
	 * Uses the same series check as SCHEDULE: 56 gives StandingsFragmentIndyNxt and any other
	 * value gives StandingsFragment.
	 */
	STANDINGS(R.string.standings, true, true, new OnClickAction() {
		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			// 56 is the Indy NXT series id
			if (SharedPreferencesUtils.INSTANCE.getSelectedIndyCarSeries(context, "selectedIndyCarSeries") == 56) {
				return StandingsFragmentIndyNxt.class;
			} else {
				return StandingsFragment.class;
			}
		}
	}),
	LATEST_MEDIA(R.string.nav_latest_media, true, true, new OnClickAction() {
		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return LatestTabFragment.class;
		}
	}),
	/**
	 * Same title, URL and steps as LIVE_FANTASY_CHALLENGE.
	 */
	CURRENT_SEASON_FANTASY_CHALLENGE(R.string.nav_fantasy, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			String fantasyUrl = Config.MiscellaneousConfiguration.getFantasyChallengeUrl(activity);
			if (fantasyUrl != null) {
				activity.setFragment(WebViewFragment.class, WebViewFragment.createArgs(fantasyUrl, activity.getString(R.string.nav_fantasy)));
			} else {
				Timber.e("fantasy url not valid");
			}
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	/**
	 * This entry and the INDY_NXT entries after it each pass openUrl their own config URL and
	 * their own analytics event name, so each link is tracked separately.
	 */
	INDY_NXT_SCHEDULE(R.string.nav_indy_nxt_schedule, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			openUrl(activity, Config.MiscellaneousConfiguration.getLightsSchedule(activity), "indy_lights_schedule_link_clicked");
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	INDY_NXT_DRIVERS(R.string.nav_indy_nxt_drivers, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			openUrl(activity, Config.MiscellaneousConfiguration.getLightsDrivers(activity), "indy_lights_drivers_link_clicked");
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	INDY_NXT_NEWS(R.string.nav_indy_nxt_news, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			openUrl(activity, Config.MiscellaneousConfiguration.getLightsNews(activity), "indy_lights_news_link_clicked");
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	INDY_NXT_VIDEOS(R.string.nav_indy_nxt_videos, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			openUrl(activity, Config.MiscellaneousConfiguration.getLightsVideo(activity), "indy_lights_videos_link_clicked");
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	INDY_NXT_LIVE_TIMING(R.string.nav_indy_nxt_live_timing, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			openUrl(activity, Config.MiscellaneousConfiguration.getLightsLive(activity), "indy_lights_live_link_clicked");
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	INDY_NXT_LIVESTREAM(R.string.nav_indy_nxt_livestream, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			openUrl(activity, Config.MiscellaneousConfiguration.getLightsLiveStream(activity), "indy_lights_live_stream_link_clicked");
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	/**
	 * Same in-app web view flow as the fantasy entries, with its own URL, title and log message.
	 */
	INDYCAR_101(R.string.nav_indy_101, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			String indy101Url = Config.MiscellaneousConfiguration.getIndy101Url(activity);
			if (indy101Url != null) {
				activity.setFragment(WebViewFragment.class, WebViewFragment.createArgs(indy101Url, activity.getString(R.string.nav_indy_101)));
			} else {
				Timber.e("indy 101 url not valid");
			}
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	/**
	 * Does inline what openUrl does, tracking the click before sending the intent, but with its
	 * own error message.
	 */
	INDYCAR_NATION(R.string.nav_indycar_nation, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			String indycarNationUrl = Config.MiscellaneousConfiguration.getIndycarNationUrl(activity);
			if (indycarNationUrl != null) {
				FirebaseAnalyticsHelper.trackAction("indycar_nation_link_clicked", "url", indycarNationUrl);
				sendActionViewIntent(activity, indycarNationUrl);
			} else {
				Timber.e("indycar nation url not valid");
			}
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	INDYCAR_STORE(R.string.nav_indycar_store, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			// The store link goes to an outside app, not to WebViewFragment.
			String storeUrl = Config.MiscellaneousConfiguration.getImsStoreLink(activity);
			if (storeUrl != null) {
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
	}),
	PEACOCK_PREMIUM(R.string.nav_peacock_premium, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			// Opens outside the app like INDYCAR_STORE but records no analytics event.
			String peacockUrl = Config.MiscellaneousConfiguration.getNBCGoldPassLink(activity);
			if (peacockUrl != null) {
				sendActionViewIntent(activity, peacockUrl);
			} else {
				Timber.e("gold pass url not valid");
			}
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	NOTIFICATIONS(R.string.nav_notifications, true, true, new OnClickAction() {
		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return NotificationsFragment.class;
		}
	}),
	RECOMMEND_TO_A_FRIEND(R.string.nav_recommend_to_a_friend, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			// Builds a plain-text share intent; createChooser with a null title lets the user pick
			// any app that handles ACTION_SEND.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.recommendation_dialog_message));
			sendIntent.setType("text/plain");
			activity.startActivity(Intent.createChooser(sendIntent, null));
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	RATE_US(R.string.nav_rate_us, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			// The Play Store intent is built only inside this listener, so nothing opens until the
			// dialog invokes it.
			View.OnClickListener rateUsOnClickListener = view -> {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cybemex.indycar"));
				// setPackage limits resolution of the intent to that one package, so a browser
				// does not open the link.
				intent.setPackage("com.android.vending");
				activity.startActivity(intent);
			};
			// The final null passes no listener for the second button.
			UIUtils.showDialogWithButtons(activity, activity.getString(R.string.rating_dialog_title), activity.getString(R.string.rating_dialog_message),
					activity.getString(R.string.rating_dialog_confirm), activity.getString(R.string.rating_dialog_deny), rateUsOnClickListener, null);
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	/**
	 * In-app web view flow, titled with the menu entry's own string.
	 */
	TERMS_OF_USE(R.string.nav_terms_of_use, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			String termsUrl = Config.MiscellaneousConfiguration.getTermsOfUseLink(activity);
			if (termsUrl != null) {
				activity.setFragment(WebViewFragment.class, WebViewFragment.createArgs(termsUrl, activity.getString(R.string.nav_terms_of_use)));
			} else {
				Timber.e("rate us url not valid");
			}
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	/**
	 * Same web view flow as TERMS_OF_USE, with the privacy policy link and title.
	 */
	PRIVACY_POLICY(R.string.nav_privacy_policy, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			String privacyUrl = Config.MiscellaneousConfiguration.getPrivacyPolicyLink(activity);
			if (privacyUrl != null) {
				activity.setFragment(WebViewFragment.class, WebViewFragment.createArgs(privacyUrl, activity.getString(R.string.nav_privacy_policy)));
			} else {
				Timber.e("rate us url not valid");
			}
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	CONTACT_SUPPORT(R.string.nav_contact_support, true, true, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			// Opens outside the app and tracks the click with the URL as a parameter.
			String contactSupportUrl = Config.MiscellaneousConfiguration.getContactSupportLink(activity);
			if (contactSupportUrl != null) {
				FirebaseAnalyticsHelper.trackAction("indycar_contact_support_link_clicked", "url", contactSupportUrl);
				sendActionViewIntent(activity, contactSupportUrl);
			} else {
				Timber.e("contact support url not valid");
			}
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	}),
	/**
	 * Shown only while logged in; it uses the account deletion URL but the same analytics event
	 * name and log message as CONTACT_SUPPORT.
	 */
	DELETE_ACCOUNT(R.string.nav_delete_account, true, false, new OnClickAction() {
		@Override
		public void onClick(HomeActivity activity) {
			String contactSupportUrl = Config.MiscellaneousConfiguration.getAccountDeletionUrl(activity);
			if (contactSupportUrl != null) {
				FirebaseAnalyticsHelper.trackAction("indycar_contact_support_link_clicked", "url", contactSupportUrl);
				sendActionViewIntent(activity, contactSupportUrl);
			} else {
				Timber.e("contact support url not valid");
			}
		}

		@Override
		public Class<? extends BaseFragment> getItemFragmentClass(Context context) {
			return null;
		}
	});

	/**
	 * String resource id for the entry's label, not the text itself.
	 */
	private final int title;
	/**
	 * When true, the entry is shown to a logged-in user.
	 */
	private final boolean loggedIn;
	/**
	 * When true, the entry is shown to a logged-out user; an entry may have both flags set.
	 */
	private final boolean loggedOut;
	private final MoreItem.OnClickAction onClickAction;

	/**
	 * Callers check the URL for null before calling; when no installed app resolves the intent,
	 * the method returns without starting anything.
	 */
	private static void sendActionViewIntent(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(intent);
		}
	}

	/**
	 * A null URL only logs an error; a null event name skips analytics but still opens a non-null
	 * URL.
	 */
	private static void openUrl(Context context, String lightsScheduleUrl, String link) {
		if (lightsScheduleUrl != null) {
			if (link != null) {
				FirebaseAnalyticsHelper.trackAction(link, "url", lightsScheduleUrl);
			}
			sendActionViewIntent(context, lightsScheduleUrl);
		} else {
			Timber.e("lightsScheduleUrl url not valid");
		}
	}

	/**
	 * Enum constructor: stores the four values given in each constant's declaration, which never
	 * change afterwards.
	 */
	MoreItem(int title, boolean loggedIn, boolean loggedOut, OnClickAction onClickAction) {
		this.title = title;
		this.loggedIn = loggedIn;
		this.loggedOut = loggedOut;
		this.onClickAction = onClickAction;
	}

	public int getTitle() {
		return title;
	}

	/**
	 * Read with availableWhenLoggedOut to decide whether an entry is listed for the current login
	 * state.
	 */
	public boolean availableWhenLoggedIn() {
		return loggedIn;
	}

	public boolean availableWhenLoggedOut() {
		return loggedOut;
	}

	/**
	 * Callers run the returned action's onClick to respond to a tap on the entry.
	 */
	public MoreItem.OnClickAction getOnClickAction() {
		return onClickAction;
	}

	/**
	 * Every subclass must supply getItemFragmentClass; entries with other behavior override
	 * onClick and then return null from it.
	 */
	public static abstract class OnClickAction {
		public void onClick(HomeActivity activity) {
			// The activity doubles as the Context that getItemFragmentClass needs for its series
			// and leaderboard lookups.
			activity.setFragment(getItemFragmentClass(activity));
		}

		public abstract Class<? extends BaseFragment> getItemFragmentClass(Context context);
	}
}
