/*
 * Picker screen that lists either drivers or teams so the user can choose a favorite. The type
 * passed through createArguments is read in onCreate. It then decides which list child fragment is
 * attached, which title is shown and which screen name analytics records. When the list reports a
 * selection, phones open the matching detail fragment through pickFragment; on tablets these
 * callbacks do nothing.
 */
package com.jalnenix.mobile.vzw.indycar.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.DeviceDependPickerFragment;
import com.jalnenix.mobile.vzw.indycar.ui.util.FavoritesType;
import com.cybemex.indycar.R;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.ui.fragments.driversandteams.DriverFragment;
import com.cybemex.indycar.ui.fragments.driversandteams.DriversFragment;
import com.cybemex.indycar.ui.fragments.driversandteams.TeamFragment;
import com.cybemex.indycar.ui.fragments.driversandteams.TeamsFragment;

/**
 * Screen displaying drivers or teams data.<br>
 * This fragment is dependent of device type and it will have a phone or tablet design.
 */
public class FavoriteSelectFragment extends DeviceDependPickerFragment implements OnDriverSelectedListener,
    OnTeamSelectedListener
{

  public static final String TAG = "FavoriteSelectFragment";

  /**
   * Read once in onCreate. Every check here compares only against DRIVER, so any other value, null
   * included, is treated as the team case.
   */
  private FavoritesType mType;

  /**
   * Creates fragment arguments bundle with provided content of FavoritesType (DRIVER / TEAM)
   *
   * @param type FavoritesType (DRIVER / TEAM)
   * @return bundle.
   */
  public static Bundle createArguments(FavoritesType type)
  {
    Bundle args = new Bundle();
    // The key must match the one onCreate reads; the enum is stored as a Serializable.
    args.putSerializable("BUNDLE_FAVORITES_TYPE", type);
    return args;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Requires arguments made by createArguments; without an arguments bundle this line throws.
    mType = (FavoritesType) getArguments().getSerializable("BUNDLE_FAVORITES_TYPE");
  }

  @Override
  protected View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.favorite_select_activity, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Only on first creation. After recreation the child fragment manager restores the previous
    // list, and skipping this block keeps that list instead of replacing it.
    if (savedInstanceState == null)
    {
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      Fragment list;
      String tag;
      if (mType == FavoritesType.DRIVER)
      {
        list = Fragment.instantiate(getActivity(), DriversFragment.class.getName());
        tag = "DriversFragment";
      }
      else
      {
        list = Fragment.instantiate(getActivity(), TeamsFragment.class.getName());
        tag = "TeamsFragment";
      }
      // The list goes into favorite_frame under a tag that names its class, so it can be found
      // later by tag.
      transaction.replace(R.id.favorite_frame, list, tag);
      transaction.commit();
    }
  }

  @Override
  public String getTitle()
  {
    return getString(mType == FavoritesType.DRIVER ? R.string.pick_fav_driver : R.string.pick_fav_team);
  }

  @Override
  public void onDriverSelected(int position)
  {
    // The list position is passed on unchanged to build the detail arguments; tablets take no
    // action here.
    if (!Utils.isDeviceTablet(getActivity()))
    {
      pickFragment(DriverFragment.class, DriverFragment.createArgs(position));
    }
  }

  @SuppressWarnings("unused")
  private void popBackStack()
  {
    if (!Utils.isDeviceTablet(getActivity()))
    {
      getActivity().getSupportFragmentManager().popBackStack();
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // The recorded screen name follows the same DRIVER-or-team choice as the list and the title.
    if (mType == FavoritesType.DRIVER)
      FirebaseAnalyticsHelper.trackScreen("Select Favorite Driver");
    else
      FirebaseAnalyticsHelper.trackScreen("Select Favorite Team");
  }

  @Override
  public void onTeamSelected(int position)
  {
    // Same phone-only rule as for drivers: the team position becomes the TeamFragment arguments.
    if (!Utils.isDeviceTablet(getActivity()))
    {
      pickFragment(TeamFragment.class, TeamFragment.createArgs(position));
    }
  }
}
