/*
 * Hosts the app's main navigation and runs the first-launch flow in front of it. onCreate builds
 * the views, wires the bottom navigation and sidebar, and then either starts the launcher step for
 * the stored AppLauncherStatus or, on recreation, only restores the launcher's visibility. Each
 * finished step calls back through LauncherController, which stores the next status and asks for
 * the next step. Once no step is left, the step is removed, the home fragment is set, and then the
 * deep link, interstitials and rate dialog follow, in that order. Many methods null-check the
 * binding and its optional views.
 */
package com.cybemex.indycar.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.jalnenix.mobile.common.rate.AppRate;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.audio.LiveAudioPlayer;
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.MediaPlayerService;
import com.cybemex.indycar.R;
import com.cybemex.indycar.api.requests.base.PostFavoritesWorker;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.application.IndyApplication;
import com.cybemex.indycar.databinding.HomeActivityBinding;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.adapters.NavigationListAdapter;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.ui.fragments.home.BaseHomeFragment;
import com.cybemex.indycar.ui.fragments.home.PhoneHomeFragmentInterstitial;
import com.cybemex.indycar.ui.fragments.home.PhoneHomeIndyNxtFragmentInterstitial;
import com.cybemex.indycar.ui.fragments.launcher.PromotionalInterstitialDialogFragment;
import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel;
import com.cybemex.indycar.ui.fragments.home.SidebarItem;
import com.cybemex.indycar.ui.fragments.launcher.BaseLauncherFragment;
import com.cybemex.indycar.ui.fragments.launcher.LauncherController;
import com.cybemex.indycar.ui.fragments.launcher.LauncherNotificationsFragment;
import com.cybemex.indycar.ui.fragments.launcher.LauncherPersonalizationFragment;
import com.cybemex.indycar.ui.fragments.launcher.LauncherSelectFavoritesFragment;
import com.cybemex.indycar.ui.fragments.launcher.LauncherSignInFragment;
import com.cybemex.indycar.ui.fragments.launcher.LauncherWiFiNoticeFragment;
import com.cybemex.indycar.ui.fragments.more.MoreFragment;
import com.cybemex.indycar.ui.fragments.more.MoreItem;
import com.cybemex.indycar.utils.DeeplinkUtils;
import com.cybemex.indycar.utils.SharedPreferencesUtils;
import com.cybemex.indycar.utils.UIUtils;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's shell: two toolbars, the fragment container with the bottom navigation's five tabs
 * (home, schedule, standings, latest media, more), the sidebar, the audio player and a
 * full-screen container. Until the launcher status is FINISHED the launcher steps run in the
 * launcher frame above the content; the home tab follows, then the intent's deep link.
 */
public abstract class HomeActivity extends IndyBaseActivity implements LauncherController {

    /**
     * The same unique work name as FavoritesFragment uses, so only the newest favorites post
     * stays queued.
     */
    private static final String POST_FAVORITES_WORK_NAME = "agjhag";
    /**
     * Both live-leaderboard interstitials are added under this tag, so closeInterstitial finds
     * whichever one is shown.
     */
    private static final String INTERSTITIAL_TAG = "INTERSTITIAL";

    /**
     * Stays null until onCreate inflates the layout. Its optional views, such as
     * bottomNavigationView or launcherContentInnerFrame, may be absent from the inflated layout,
     * so they are checked before use.
     */
    @Nullable
    private HomeActivityBinding binding;
    /**
     * A plain flag that other screens read and write through isIndy500 and setIndy500; nothing in
     * this class sets it.
     */
    private boolean isIndy500;

    /**
     * The tablet or the phone variant, as the device is.
     */
    public static Class<? extends HomeActivity> getHomeActivityClass(Context context) {
        // HomeActivity is abstract, so callers use this to choose which subclass to start.
        return Utils.isDeviceTablet(context) ? TabletHomeActivity.class : PhoneHomeActivity.class;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Launcher steps restored by super.onCreate report to this activity again.
        getSupportFragmentManager().addFragmentOnAttachListener((fragmentManager, fragment) -> {
            // Steps created by showLauncherStep pass through the same listener, so every launcher
            // step gets the controller, whether it is new or restored.
            if (fragment instanceof BaseLauncherFragment) {
                ((BaseLauncherFragment) fragment).setLauncherController(this);
            }
        });
        // The listener has to be registered before this call, because super.onCreate restores and
        // attaches saved fragments; registered afterwards, it would miss them.
        super.onCreate(savedInstanceState);
        UIUtils.setActivityOrientationByDevice(this);
        IndyApplication.updateThirdPartiesOnActivityCreate(this);

        // The binding must exist before setupSidebar and the launcher calls below, which do
        // nothing while it is null.
        binding = HomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.homeToolbar);

        // Null when the inflated layout has no bottom navigation, and then no tab listener is set.
        if (binding.bottomNavigationView != null) {
            binding.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
                openTab(item.getItemId());
                // Returning true lets the bottom navigation show the tapped item as selected.
                return true;
            });
        }
        setupSidebar();

        // A fresh start picks the launcher step from the stored status. On recreation the fragment
        // manager has already restored whatever step or tab was showing, so only the launcher
        // frame, the drawer lock and the bottom bar are set again from the status.
        if (savedInstanceState == null) {
            showNextLauncherStep();
        } else {
            setLauncherShown(!isLauncherFinished());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one. While the launcher runs, the link is not
        // processed here; showNextLauncherStep calls processDeeplink once the launcher finishes.
        setIntent(intent);
        if (isLauncherFinished()) {
            DeeplinkUtils.INSTANCE.processDeeplink(this);
        }
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.content_frame;
    }

    @Override
    public void onBackPressed() {
        // An open sidebar takes the back press and closes; only otherwise does the base class
        // handle back.
        if (binding != null && binding.homeDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeSidebar();
            return;
        }
        super.onBackPressed();
    }

    // region launcher

    @Override
    public void onLauncherFragmentCompleted(Class<?> fragmentClass) {
        // The Wi-Fi notice follows the notifications step; it has no status of its own.
        if (fragmentClass == LauncherNotificationsFragment.class) {
            // The stored status stays AT_NOTIFICATIONS while the notice shows, so a fresh start
            // during the notice begins again at the notifications step.
            showLauncherStep(LauncherWiFiNoticeFragment.class);
            return;
        }
        // A class with no following status leaves the stored status unchanged, and
        // showNextLauncherStep then shows the same step again.
        final AppLauncherStatus nextStatus = getStatusAfter(fragmentClass);
        if (nextStatus != null) {
            AppLocalPreferences.AppLauncherStatus.set(this, nextStatus);
        }
        // The next step always comes from the stored status, not from the class that finished. For
        // example, when sign-in completes, AT_PERSONALIZATION is stored and
        // LauncherPersonalizationFragment is shown.
        showNextLauncherStep();
    }

    @Nullable
    private static AppLauncherStatus getStatusAfter(Class<?> fragmentClass) {
        // The order runs sign-in, personalization, favorites, notifications, Wi-Fi notice, then
        // FINISHED. The notifications step has no entry here because onLauncherFragmentCompleted
        // handles it first.
        if (fragmentClass == LauncherSignInFragment.class) {
            return AppLauncherStatus.AT_PERSONALIZATION;
        } else if (fragmentClass == LauncherPersonalizationFragment.class) {
            return AppLauncherStatus.AT_FAVORITES_SELECT;
        } else if (fragmentClass == LauncherSelectFavoritesFragment.class) {
            return AppLauncherStatus.AT_NOTIFICATIONS;
        } else if (fragmentClass == LauncherWiFiNoticeFragment.class) {
            return AppLauncherStatus.FINISHED;
        }
        return null;
    }

    /**
     * The step for the stored status, or null once the launcher is FINISHED.
     */
    @Nullable
    private static Class<?> getLauncherStepClass(AppLauncherStatus status) {
        // AT_TEAM_SELECT maps to the same favorites step as AT_FAVORITES_SELECT. FINISHED, and any
        // status not listed, falls to default, which ends the launcher.
        switch (status) {
            case AT_LICENSE:
                return LauncherSignInFragment.class;
            case AT_PERSONALIZATION:
                return LauncherPersonalizationFragment.class;
            case AT_FAVORITES_SELECT:
            case AT_TEAM_SELECT:
                return LauncherSelectFavoritesFragment.class;
            case AT_NOTIFICATIONS:
                return LauncherNotificationsFragment.class;
            default:
                return null;
        }
    }

    private boolean isLauncherFinished() {
        return AppLocalPreferences.AppLauncherStatus.get(this) == AppLauncherStatus.FINISHED;
    }

    private void showNextLauncherStep() {
        final Class<?> stepClass = getLauncherStepClass(AppLocalPreferences.AppLauncherStatus.get(this));
        if (stepClass != null) {
            showLauncherStep(stepClass);
            return;
        }
        // No step is left, so the launcher is finished. The last step fragment, if one is still in
        // its container, is removed.
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final Fragment step = fragmentManager.findFragmentById(getLauncherContainerId());
        if (step != null) {
            fragmentManager.beginTransaction().remove(step).commit();
        }
        // Unlocks the drawer and shows the bottom bar before the home fragment becomes the first
        // fragment.
        setLauncherShown(false);
        setFirstFragment(BaseHomeFragment.getHomeFragmentClass(this));
        // The home fragment must be in place before a deep link sets a screen above it.
        fragmentManager.executePendingTransactions();
        DeeplinkUtils.INSTANCE.processDeeplink(this);
        // Everything from here runs on every pass through this branch: on each fresh creation once
        // the launcher is finished, and right after the last step. It does not run on recreation.
        showInterstitials();
        AppRate.showRateDialogIfMeetsConditions(getSupportFragmentManager());
    }

    /**
     * Over the phone home: the live-leaderboard interstitial of the selected series while a race
     * is live (app state LIVE), closed by closeInterstitial; then the configured promotional campaign
     * when it may show today.
     */
    private void showInterstitials() {
        final MainConfigurationModel.MainConfiguration mainConfiguration = Config.ApplicationState.get(this);
        // The leaderboard interstitial needs a loaded configuration, app state LIVE and a phone.
        // The promotional check below is independent, so both can appear together.
        if (mainConfiguration != null && mainConfiguration.appState == MainConfigurationModel.MainConfiguration.AppState.LIVE && !Utils.isDeviceTablet(this)) {
            // A stored value of 55 picks PhoneHomeFragmentInterstitial; any other value picks
            // PhoneHomeIndyNxtFragmentInterstitial.
            if (SharedPreferencesUtils.INSTANCE.getSelectedIndyCarSeries(this, "selectedIndyCarSeries") == 55) {
                final PhoneHomeFragmentInterstitial interstitial = new PhoneHomeFragmentInterstitial();
                interstitial.setClickListerForDialog(this::closeInterstitial);
                // Adding it to android.R.id.content puts it above the whole window, not only the
                // content frame.
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, interstitial, INTERSTITIAL_TAG).commit();
            } else {
                final PhoneHomeIndyNxtFragmentInterstitial interstitial = new PhoneHomeIndyNxtFragmentInterstitial();
                interstitial.setClickListerForDialog(this::closeInterstitial);
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, interstitial, INTERSTITIAL_TAG).commit();
            }
        }
        final GeneralConfigurationModel.GeneralConfiguration generalConfiguration = Config.GeneralConfiguration.get(this);
        final GeneralConfigurationModel.GeneralConfiguration.PromotionalInterstitial campaign =
                generalConfiguration == null ? null : generalConfiguration.promotionalInterstitial;
        // Shown only for an active campaign that UserSettings allows today. A missing general
        // configuration or campaign shows nothing.
        if (campaign != null && campaign.active && UserSettings.MarketingCampaigns.checkIfCampaignCouldShowToday(this, campaign, true)) {
            PromotionalInterstitialDialogFragment.newInstance(campaign.name, campaign.imageUrl, campaign.targetUrl)
                    .show(getSupportFragmentManager(), PromotionalInterstitialDialogFragment.TAG);
        }
    }

    private void showLauncherStep(Class<?> stepClass) {
        setLauncherShown(true);
        // The step is built through the fragment factory from its class name, the same way the
        // fragment manager rebuilds it on restore, so each step class must be one the factory can
        // create.
        final Fragment step = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), stepClass.getName());
        // Replace removes the previous step from the container. The class name also serves as the
        // fragment's tag.
        getSupportFragmentManager().beginTransaction()
                .replace(getLauncherContainerId(), step, stepClass.getName())
                .commit();
    }

    private int getLauncherContainerId() {
        // When the layout has an inner frame, steps go into it. Otherwise they go straight into
        // launcher_content_frame, which setLauncherShown shows or hides either way.
        return binding != null && binding.launcherContentInnerFrame != null ? R.id.launcher_content_inner_frame : R.id.launcher_content_frame;
    }

    /**
     * While the launcher runs, it covers the content and the bottom navigation and sidebar are
     * out of reach.
     */
    private void setLauncherShown(boolean isShown) {
        if (binding == null) {
            return;
        }
        binding.launcherContentFrame.setVisibility(isShown ? View.VISIBLE : View.GONE);
        binding.homeDrawerLayout.setDrawerLockMode(isShown ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        showBottomToolBar(!isShown);
    }

    // endregion

    // region tabs and sidebar

    private void openTab(int itemId) {
        // Home is set with setFirstFragment and the other tabs with setFragment. Schedule,
        // standings and latest use the fragment class from MoreItem's click action, so a tab and
        // its More entry open the same screen class.
        if (itemId == R.id.bottom_navigation_home) {
            setFirstFragment(BaseHomeFragment.getHomeFragmentClass(this));
        } else if (itemId == R.id.bottom_navigation_schedule) {
            setFragment(MoreItem.SCHEDULE.getOnClickAction().getItemFragmentClass(this));
        } else if (itemId == R.id.bottom_navigation_standings) {
            setFragment(MoreItem.STANDINGS.getOnClickAction().getItemFragmentClass(this));
        } else if (itemId == R.id.bottom_navigation_latest) {
            setFragment(MoreItem.LATEST_MEDIA.getOnClickAction().getItemFragmentClass(this));
        } else if (itemId == R.id.bottom_navigation_more) {
            // An unknown item id opens nothing, though the listener still returns true.
            setFragment(MoreFragment.class);
        }
    }

    private void setupSidebar() {
        if (binding == null) {
            return;
        }
        final NavigationListAdapter adapter = new NavigationListAdapter(Utils.isDeviceTablet(this));
        binding.navigationItems.setAdapter(adapter);
        binding.navigationItems.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> {
            // The item's own action navigates. The adapter is then given that item's fragment
            // class so it can mark the item selected, and the drawer closes.
            final SidebarItem item = adapter.getChild(groupPosition, childPosition);
            item.getOnClickAction().onClick(this);
            adapter.setSelectedFragmentClass(item.getOnClickAction().getItemFragmentClass(this));
            closeSidebar();
            return true;
        });
    }

    public void closeSidebar() {
        if (binding != null) {
            binding.homeDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    // endregion

    // region toolbars

    public void showToolbar() {
        // All four show/hide methods pass a block and a toolbar; whichever of the two the layout
        // has is the one changed.
        setToolbarVisibility(binding != null ? binding.rToolbar : null, binding != null ? binding.homeToolbar : null, View.VISIBLE);
    }

    public void hideToolbar() {
        setToolbarVisibility(binding != null ? binding.rToolbar : null, binding != null ? binding.homeToolbar : null, View.GONE);
    }

    public void showIndyCarToolbar() {
        setToolbarVisibility(binding != null ? binding.rToolbara : null, binding != null ? binding.homeIndycarToolbar : null, View.VISIBLE);
    }

    public void hideIndyCarToolbar() {
        setToolbarVisibility(binding != null ? binding.rToolbara : null, binding != null ? binding.homeIndycarToolbar : null, View.GONE);
    }

    /**
     * The toolbar's block when the layout has one, else the toolbar itself.
     */
    private static void setToolbarVisibility(@Nullable View block, @Nullable View toolbar, int visibility) {
        final View view = block != null ? block : toolbar;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void blackToolbar() {
        if (binding != null && binding.homeToolbar != null) {
            binding.homeToolbar.setBackgroundColor(Color.BLACK);
        }
    }

    public void primaryColorToolbar() {
        if (binding != null && binding.homeToolbar != null) {
            // Resolves the theme's colorPrimary when called; with resolveRefs true, data holds the
            // resolved color value.
            final TypedValue colorPrimary = new TypedValue();
            getTheme().resolveAttribute(R.attr.colorPrimary, colorPrimary, true);
            binding.homeToolbar.setBackgroundColor(colorPrimary.data);
        }
    }

    public void showBottomToolBar(boolean isShown) {
        if (binding != null && binding.bottomNavigationView != null) {
            binding.bottomNavigationView.setVisibility(isShown ? View.VISIBLE : View.GONE);
        }
    }

    // endregion

    // region audio

    /**
     * Shows the live audio player above the bottom navigation and, unless uiOnly, has the media
     * service play the item. A null item does nothing.
     */
    public void playMediaItem(@Nullable MediaFeedModel.MediaItem mediaItem, boolean uiOnly) {
        // A null binding, or a layout without the audio player container, also does nothing.
        if (mediaItem == null || binding == null || binding.activityAudioPlayerFragment == null) {
            return;
        }
        binding.activityAudioPlayerFragment.setVisibility(View.VISIBLE);
        // The player fragment is created only once and then reused for later items.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_audio_player_fragment) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_audio_player_fragment, new LiveAudioPlayer())
                    .commit();
        }
        // With uiOnly true, only the player UI appears and the service is not sent SET_MEDIA.
        if (!uiOnly) {
            MediaPlayerService.start(this, MediaPlayerService.createIntent(this, MediaPlayerService.PlayerAction.SET_MEDIA, mediaItem));
        }
    }

    /**
     * Stops whatever the media service plays and takes the player away.
     */
    public void stopAudioPlayer() {
        // The service is told to stop even when no player fragment is shown.
        MediaPlayerService.startIntent(this, MediaPlayerService.PlayerAction.STOP);
        final Fragment player = getSupportFragmentManager().findFragmentById(R.id.activity_audio_player_fragment);
        if (player != null) {
            getSupportFragmentManager().beginTransaction().remove(player).commit();
        }
        if (binding != null && binding.activityAudioPlayerFragment != null) {
            binding.activityAudioPlayerFragment.setVisibility(View.GONE);
        }
    }

    // endregion

    /**
     * Removes the live-leaderboard interstitial (a fragment tagged INTERSTITIAL_TAG) when one is
     * shown.
     */
    public void closeInterstitial() {
        final Fragment interstitial = getSupportFragmentManager().findFragmentByTag(INTERSTITIAL_TAG);
        if (interstitial != null) {
            getSupportFragmentManager().beginTransaction().remove(interstitial).commit();
        }
    }

    /**
     * Posts the signed-in user's favorite drivers (as "id,series") and teams, as
     * FavoritesFragment does.
     */
    public void postDriversAndTeams() {
        // Signed-out users post nothing.
        if (!UserSettings.isLogged(this)) {
            return;
        }
        // Reads the list's current value once; a null value means nothing is posted.
        final List<UserFavorite> favorites = new ViewModelProvider(this).get(UserFavoriteViewModel.class).getUserFavoriteList().getValue();
        if (favorites == null) {
            return;
        }
        final List<String> drivers = new ArrayList<>();
        final List<Integer> teams = new ArrayList<>();
        for (UserFavorite favorite : favorites) {
            if (favorite.isDriver()) {
                // A driver goes as id and series joined by a comma: driver 12 in series 3 becomes
                // "12,3". Every favorite that is not a driver counts as a team and is sent by id
                // only.
                drivers.add(favorite.getId() + "," + favorite.getSeriesId());
            } else {
                teams.add(favorite.getId());
            }
        }
        // Data takes a primitive int array for putIntArray, so the boxed list is copied into one.
        final int[] teamIds = new int[teams.size()];
        for (int i = 0; i < teamIds.length; i++) {
            teamIds[i] = teams.get(i);
        }
        final Data data = new Data.Builder()
                .putString("id", SharedPreferencesUtils.INSTANCE.getLoginUnique(this, "login_uid"))
                .putString("dateModified", Instant.now().toString())
                .putStringArray("favoriteDrivers", drivers.toArray(new String[0]))
                .putIntArray("favoriteTeams", teamIds)
                .build();
        // REPLACE cancels any unfinished work under the same name, including work already running,
        // so this newest snapshot is the one sent.
        WorkManager.getInstance(this).enqueueUniqueWork(POST_FAVORITES_WORK_NAME, ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(PostFavoritesWorker.class).setInputData(data).build());
    }

    public boolean isIndy500() {
        return isIndy500;
    }

    public void setIndy500(boolean isIndy500) {
        this.isIndy500 = isIndy500;
    }

    /**
     * The last location the device knows, or null without location permission.
     */
    @Nullable
    public Location getCurrentLocation() {
        // Either fine or coarse permission is enough; the method returns null only when both are
        // denied.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // A missing location service gives null as well.
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        // Checks every enabled provider and keeps the fix with the latest timestamp. For example,
        // a fix at time 1000 and another at 5000 give the one at 5000. With no enabled provider or
        // no cached fix, the result is null.
        for (String provider : locationManager.getProviders(true)) {
            final Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
