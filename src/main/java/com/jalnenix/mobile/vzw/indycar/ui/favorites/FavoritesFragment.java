/*
 * Favorites screen with a driver tab and a team tab. onViewCreated compares the stored favorite
 * ids with the cached ones and drops a cached model whose id changed. isLoadingNeeded and
 * loadFragment then fetch only the missing models from the driver and team feeds. A favorite not
 * found in its feed is flagged as disappeared. After loading, initTabs picks a real favorite
 * fragment or a placeholder for each tab and attaches the selected one. The disappeared flags then
 * drive a one-time dialog that clears the stored favorite when dismissed. The selected tab index
 * survives recreation through the saved state.
 */
package com.jalnenix.mobile.vzw.indycar.ui.favorites;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.api.client.util.Objects;
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel;
import com.jalnenix.mobile.vzw.indycar.ui.NoFavoritesFragment;
import com.jalnenix.mobile.vzw.indycar.ui.util.FavoritesType;
import com.jalnenix.mobile.vzw.indycar.ui.util.FontHelper;
import com.cybemex.indycar.R;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.feeds.DriversRequest;
import com.cybemex.indycar.api.requests.feeds.TeamsRequest;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.ui.fragments.base.IndyLoadingFragment;
import com.cybemex.indycar.ui.fragments.driversandteams.FavoriteDriverFragment;
import com.cybemex.indycar.ui.fragments.driversandteams.FavoriteTeamFragment;
import com.cybemex.indycar.utils.UIUtils;

import org.zuzuk.tasks.aggregationtask.AggregationTaskStage;
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;

/**
 * Favorites screen with a favorite driver tab and a favorite team tab.
 */
public class FavoritesFragment extends IndyLoadingFragment
{
  public static final String TAG = "FavoritesFragment";

  /**
   * Saved-state key for mSelectedTab.
   */
  public static final String TAB_INDEX = "tab_index";

  private RadioButton firstTab;
  private RadioButton secondTab;

  /**
   * 0 selects the driver tab and 1 the team tab; initTabs, the tab listeners and onLoaded(state)
   * all rely on this mapping.
   */
  private int mSelectedTab = 0;

  /**
   * A null model with a non-null id means the favorite still has to be fetched, or was not found
   * in the feed.
   */
  private DriverModel.Driver favoriteDriver;
  private Integer favoriteDriverId;
  private TeamFeedModel.Team favoriteTeam;
  private Integer favoriteTeamId;

  /**
   * Set when loadFragment finds no matching entry in the feed. It is reset after the dialog is
   * shown, so the dialog appears at most once per load.
   */
  private boolean favoriteDriverDisappeared = false;
  private boolean favoriteTeamDisappeared = false;

  /**
   * These tab fragments are kept in fields, so they outlive view recreation and initTabs can reuse
   * them.
   */
  private Fragment driverInfoFragmentFavorite;
  private Fragment teamContainerFragmentFavorite;

  @Override
  public String getTitle()
  {
    return getString(R.string.favorites);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.favorites_activity, container, false);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    if (savedInstanceState != null)
    {
      // Restores the tab chosen before recreation; it defaults to the driver tab.
      mSelectedTab = savedInstanceState.getInt(TAB_INDEX, 0);
    }

    // Objects.equal treats two nulls as equal. For example, a cached id of 12 with a stored
    // setting of 7 sets the id to 7 and clears the driver, which makes isLoadingNeeded true. If
    // both are null, nothing changes.
    if (!Objects.equal(favoriteDriverId, UserSettings.FavoriteDriver.getValue(getActivity())))
    {
      favoriteDriverId = UserSettings.FavoriteDriver.getValue(view.getContext());
      favoriteDriver = null;
    }

    if (!Objects.equal(favoriteTeamId, UserSettings.FavoriteTeam.getValue(getActivity())))
    {
      favoriteTeamId = UserSettings.FavoriteTeam.getValue(view.getContext());
      favoriteTeam = null;
    }

    firstTab = (RadioButton) view.findViewById(R.id.first_tab);
    secondTab = (RadioButton) view.findViewById(R.id.second_tab);

    FontHelper.setFont(firstTab, FontHelper.Font.UNIVERSE_LT_STD_BOLD);
    FontHelper.setFont(secondTab, FontHelper.Font.UNIVERSE_LT_STD_BOLD);
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // The views are released because the fragment can outlive its view.
    firstTab = null;
    secondTab = null;
  }

  private void initTabs()
  {
    Bundle driverBundle = new Bundle();
    Bundle teamBundle = new Bundle();
    // A new fragment is made only when none exists yet or the existing one is the placeholder. So
    // a real favorite fragment is reused, and a placeholder is upgraded once the favorite has
    // loaded.
    if (driverInfoFragmentFavorite == null || driverInfoFragmentFavorite instanceof NoFavoritesFragment)
    {
      if (favoriteDriver != null)
      {
        driverInfoFragmentFavorite = Fragment.instantiate(getActivity(), FavoriteDriverFragment.class.getName());
      }
      else
      {
        // The placeholder gets the type as the enum name string.
        driverBundle.putString("BUNDLE_FAVORITES_TYPE", FavoritesType.DRIVER.name());
        driverInfoFragmentFavorite = Fragment.instantiate(getActivity(), NoFavoritesFragment
                .class.getName(), driverBundle);
      }
    }

    if (teamContainerFragmentFavorite == null || teamContainerFragmentFavorite instanceof NoFavoritesFragment)
    {
      if (favoriteTeam != null)
      {
        teamContainerFragmentFavorite = Fragment.instantiate(getActivity(), FavoriteTeamFragment.class.getName());
      }
      else
      {
        teamBundle.putString("BUNDLE_FAVORITES_TYPE", FavoritesType.TEAM.name());
        teamContainerFragmentFavorite = Fragment.instantiate(getActivity(),
            NoFavoritesFragment.class.getName(), teamBundle);
      }
    }

    // setChecked does not fire the click listeners, so the initial content comes from the
    // transaction at the end of this method.
    if (mSelectedTab == 0)
    {
      firstTab.setChecked(true);
    }
    else
    {
      secondTab.setChecked(true);
    }

    firstTab.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {

        // Each tab click swaps the container content, records the tab and may show that tab's
        // pending disappeared dialog.
        getChildFragmentManager().beginTransaction().replace(R.id.fragments_container, driverInfoFragmentFavorite)
            .commit();
        mSelectedTab = 0;
        checkAndDisplayFavoriteDriverDisappeared();
      }
    });

    secondTab.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        getChildFragmentManager().beginTransaction().replace(R.id.fragments_container, teamContainerFragmentFavorite)
            .commit();
        mSelectedTab = 1;
        checkAndDisplayFavoriteTeamDisappeared();
      }
    });

    // Attaches the fragment for whichever tab was restored or selected.
    getChildFragmentManager().beginTransaction()
        .replace(R.id.fragments_container, (mSelectedTab == 0 ? driverInfoFragmentFavorite : teamContainerFragmentFavorite))
        .commit();
  }

  private void checkAndDisplayFavoriteDriverDisappeared()
  {
    // The stored favorite is cleared only when the dialog is dismissed; the flag is cleared right
    // away so a later click does not show the dialog again.
    if (favoriteDriverDisappeared)
    {
      CharSequence driverDisappearedMessage =
              Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(), UiMessageInfo.DRIVER_NO_LONGER_PARTICIPATES);
      UIUtils.showMessageDialog(getActivity(), driverDisappearedMessage, new DialogInterface.OnDismissListener()
      {
        @Override
        public void onDismiss(DialogInterface dialogInterface)
        {
          // Clearing the setting means the next onViewCreated sees a changed id and drops the
          // cached driver.
          UserSettings.FavoriteDriver.setGenericValue(getActivity(), null);
        }
      });
      FirebaseAnalyticsHelper
          .trackAlert("", "ok", "alert", null, UiMessageInfo.DRIVER_NO_LONGER_PARTICIPATES, getActivity());

      favoriteDriverDisappeared = false;
    }
  }

  private void checkAndDisplayFavoriteTeamDisappeared()
  {
    if (favoriteTeamDisappeared)
    {
      CharSequence teamDisappearedMessage =
              Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(), UiMessageInfo.TEAM_NO_LONGER_PARTICIPATES);
      UIUtils.showMessageDialog(getActivity(), teamDisappearedMessage, new DialogInterface.OnDismissListener()
      {
        @Override
        public void onDismiss(DialogInterface dialogInterface)
        {
          UserSettings.FavoriteTeam.setGenericValue(getActivity(), null);
        }
      });
      FirebaseAnalyticsHelper
          .trackAlert("", "ok", "alert", null, UiMessageInfo.TEAM_NO_LONGER_PARTICIPATES, getActivity());

      favoriteTeamDisappeared = false;
    }
  }

  @Override
  public boolean isLoadingNeeded()
  {
    // For example, a driver id of 5 with no loaded driver gives true; with no favorites stored,
    // both ids are null and nothing is loaded.
    return (favoriteDriver == null && favoriteDriverId != null) ||
        (favoriteTeam == null && favoriteTeamId != null);
  }

  @Override
  protected void loadFragment(RequestAndTaskExecutor executor)
  {
    // Each feed is requested only for a favorite that is set but not yet loaded; both requests run
    // on the same executor.
    if (favoriteDriver == null && favoriteDriverId != null)
    {
      executor.executeRequest(new DriversRequest(getActivity()), new SuccessListener<DriverFeedModel.DriverFeed>()
      {
        @Override
        public void onRequestSuccess(DriverFeedModel.DriverFeed response)
        {
          if (response.drivers != null)
          {
            for (DriverModel.Driver driver : response.drivers)
            {
              // The first driver whose id equals the stored id is kept and the search stops.
              if (Objects.equal(driver.getDriverId(), favoriteDriverId))
              {
                favoriteDriver = driver;
                break;
              }
            }
          }
          // A null driver list or no match marks the driver as disappeared; the flag changes only
          // when the request succeeds.
          favoriteDriverDisappeared = favoriteDriver == null;
        }
      });
    }
    if (favoriteTeam == null && favoriteTeamId != null)
    {
      executor.executeRequest(new TeamsRequest(getActivity()), new SuccessListener<TeamFeedModel.TeamFeed>()
      {
        @Override
        public void onRequestSuccess(TeamFeedModel.TeamFeed response)
        {
          if (response.teams != null)
          {
            for (TeamFeedModel.Team team : response.teams)
            {
              if (Objects.equal(team.getTeamId(), favoriteTeamId))
              {
                favoriteTeam = team;
                break;
              }
            }
          }
          // The team is flagged the same way: no list or no matching id means it disappeared.
          favoriteTeamDisappeared = favoriteTeam == null;
        }
      });
    }
  }

  @Override
  public void onLoaded()
  {
    super.onLoaded();
    // The tabs are built only after loading, so the loaded models decide between a real favorite
    // fragment and a placeholder.
    initTabs();
  }

  @Override
  public void onLoaded(AggregationTaskStageState state)
  {
    super.onLoaded(state);
    // The dialog is shown only after the real loading stage, and only for the selected tab; the
    // other tab's dialog waits until that tab is clicked.
    if (state.getTaskStage() == AggregationTaskStage.REAL_LOADING)
    {
      if (mSelectedTab == 0)
      {
        checkAndDisplayFavoriteDriverDisappeared();
      }
      else
      {
        checkAndDisplayFavoriteTeamDisappeared();
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Stores the tab index that onViewCreated restores.
    outState.putInt(TAB_INDEX, mSelectedTab);
  }
}
