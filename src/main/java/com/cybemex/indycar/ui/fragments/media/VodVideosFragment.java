/*
 * Shows on-demand videos for the selected media category and opens a picked video in
 * VodVideoFragment. The parent class drives loading through createCategoriesRequest and
 * loadCategoryContent. The adapter built in onViewCreated reads from the same vodVideosProvider
 * that the request callbacks fill and resetFragmentState clears. The adapter's loaded-page count
 * is captured in onPause, saved in onSaveInstanceState, restored in onCreate and passed to the
 * next adapter's constructor. A feature-visibility view is refreshed on resume and again whenever
 * the configuration broadcast arrives.
 */
package com.cybemex.indycar.ui.fragments.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.feeds.media.CategoriesRequest;
import com.cybemex.indycar.api.requests.feeds.media.VodVideoCategoriesRequest;
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByCategoryRequest;
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByDriverRequest;
import com.cybemex.indycar.api.requests.feeds.media.VodVideosByTeamRequest;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.CrashlyticsHelper;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.adapters.MediaListAdapter;
import com.cybemex.indycar.ui.adapters.base.CutAdapterWithMoreButton;
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView;
import com.cybemex.indycar.utils.CollapsingTabletFragment;

import java.util.Arrays;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.providers.ListProvider;
import org.zuzuk.providers.base.ItemsProvider;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;

@ScreenName("Videos")
@BroadcastEvents(@EventAnnotation("GENERAL_CONFIGURATION_v2"))
public class VodVideosFragment extends MediaCategorizedFragment implements CollapsingTabletFragment {
  /**
   * Bundle key for the loaded-page count; it is written with putSerializable and read back with
   * getInt.
   */
  private static final String ADAPTER_LOADED_PAGES_EXTRA = "ADAPTER_LOADED_PAGES_EXTRA";

  MediaListAdapter adapter;
  private FeatureVisibilityControlView featureVisibilityControlView;

  /**
   * Single item source shared by the adapter, the request callbacks and onItemSelected; isLoaded
   * reports whether it has been initialized.
   */
  private ListProvider<MediaFeedModel.MediaItem> vodVideosProvider = new ListProvider<>();

  @Override
  public boolean isLoaded() {
    return vodVideosProvider.isInitialized();
  }

  @Override
  public CharSequence getTitle() {
    return getString(R.string.nav_videos);
  }

  @Override
  protected ItemsProvider<MediaFeedModel.MediaItem> getItemsProvider() {
    return vodVideosProvider;
  }

  /**
   * Page count handed to each new adapter; onPause refreshes it so onSaveInstanceState stores the
   * latest value.
   */
  private int adapterLoadedPagesForSave;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A fresh start without a saved bundle begins with one page.
    adapterLoadedPagesForSave = savedInstanceState != null
        ? savedInstanceState.getInt(ADAPTER_LOADED_PAGES_EXTRA)
        : 1;
  }

  @Override
  protected View createContentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    return layoutInflater.inflate(R.layout.fragment_blockable_media_list, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Marks the fourth bottom-navigation item (index 3) as checked; any failure, including a null
    // view when the activity has no such id, is only printed, so the list below is still set up.
    try {
      ((BottomNavigationView) getActivity().findViewById(R.id.bottomNavigationView)).getMenu().getItem(3).setChecked(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    featureVisibilityControlView = (FeatureVisibilityControlView) findViewById(R.id.live_part_visibility_control_view);
    setOnRationaleClickListener(featureVisibilityControlView);

    // A new adapter is built for every view creation, seeded with the count restored in onCreate
    // or captured in the last onPause.
    adapter = new MediaListAdapter(20, adapterLoadedPagesForSave);
    adapter.setProvider(vodVideosProvider);

    ListView listView = findViewByType(ListView.class, view);

    listView.setAdapter(adapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Repeated in onEvent so the control view follows configuration changes while the screen is
    // showing.
    featureVisibilityControlView.setVisibilityStatusAndTrackContent(HandsetAndPremiumFeature.VOD_VIDEO, null);
  }

  @Override
  public void onEvent(Context context, String event, Intent extra) {
    super.onEvent(context, event, extra);
    if (event.equals("GENERAL_CONFIGURATION_v2")) {
      featureVisibilityControlView.setVisibilityStatusAndTrackContent(HandsetAndPremiumFeature.VOD_VIDEO, null);
    }
  }

  @Override
  protected CategoriesRequest createCategoriesRequest() {
    return new VodVideoCategoriesRequest(getActivity());
  }

  @Override
  protected void loadCategoryContent(RequestAndTaskExecutor requestAndTaskExecutor, final CategoryFeedModel.Category category) {
    // The empty-state text is set before any request runs, so it is in place whatever the request
    // returns.
    CharSequence noVideos = Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(), UiMessageInfo.NoVideosAvailable);
    ((TextView)findViewById(R.id.message_text)).setText(noVideos);

    // -2 and -3 are the favorite driver and favorite team categories
    switch (category.id) {
      // The favorite driver is read from user settings at load time, so a changed favorite takes
      // effect on the next load.
      case -2:
        VodVideosByDriverRequest driverRequest = new VodVideosByDriverRequest(getActivity(), UserSettings.FavoriteDriver.getValue(getActivity()));
        requestAndTaskExecutor.executeRequest(driverRequest, new SuccessListener<MediaFeedModel.VodVideo>() {
          @Override
          public void onRequestSuccess(MediaFeedModel.VodVideo payload) {
            // Each success replaces the provider's whole item list with the payload's items; the
            // same holds for the team and category branches.
            vodVideosProvider.setItems(Arrays.asList(payload.items));
          }
        });
      break;
      case -3:
        VodVideosByTeamRequest teamRequest = new VodVideosByTeamRequest(getActivity(), UserSettings.FavoriteTeam.getValue(getActivity()));
        requestAndTaskExecutor.executeRequest(teamRequest, new SuccessListener<MediaFeedModel.VodVideo>() {
          @Override
          public void onRequestSuccess(MediaFeedModel.VodVideo payload) {
          vodVideosProvider.setItems(Arrays.asList(payload.items));
        }
      });
      break;
      // Every id other than -2 and -3 is fetched as an ordinary category.
      default:
        VodVideosByCategoryRequest request = new VodVideosByCategoryRequest(getActivity(), category);
        requestAndTaskExecutor.executeRequest(request, new SuccessListener<MediaFeedModel.VodVideo>() {
          @Override
          public void onRequestSuccess(MediaFeedModel.VodVideo payload) {
          vodVideosProvider.setItems(Arrays.asList(payload.items));
        }
      });
   }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores the value captured in onPause, not a fresh read from the adapter.
    outState.putSerializable(ADAPTER_LOADED_PAGES_EXTRA, adapterLoadedPagesForSave);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Reads the page count from the adapter the parent exposes, cast to CutAdapterWithMoreButton.
    adapterLoadedPagesForSave = ((CutAdapterWithMoreButton) getAdapter()).getLoadedPages();
  }

  @Override
  protected void resetFragmentState() {
    super.resetFragmentState();

    // Empties the shared provider after the parent's own reset, so stale videos are not shown for
    // the next category.
    vodVideosProvider.reset();
  }

  @Override
  protected void onSelectNotFoundItem(MediaFeedModel.MediaItem item, String id) {
    super.onSelectNotFoundItem(item, id);
    // The item wins over the id, and nothing opens when both are null; the final true is the same
    // flag onItemSelected passes for a user tap.
    if(item != null)
      pickFragment(VodVideoFragment.class, VodVideoFragment.createArgs(item, getSelectedCategory().name, true));
    else if(id != null)
      pickFragment(VodVideoFragment.class, VodVideoFragment.createArgs(id, getSelectedCategory().name, true));
  }

  @Override
  protected void onItemSelected(int position, boolean autoSelect) {
    MediaFeedModel.MediaItem item = vodVideosProvider.getItem(position);
    CrashlyticsHelper.INSTANCE.createEvent("Video selected:", item);
    // The flag is the inverse of autoSelect: a user tap (autoSelect false) passes true, and an
    // automatic selection passes false.
    pickFragment(VodVideoFragment.class, VodVideoFragment.createArgs(item, getSelectedCategory().name, !autoSelect));
  }

  @Override
  public void setContentCollapsed(boolean collapsed) {
    View view = getView();
    // Returns early when the view has not been created yet or has already been destroyed.
    if (view == null) return;
    // Collapsing hides the three side panels with GONE, so they also give up their layout space.
    int vis = collapsed ? View.GONE : View.VISIBLE;
    view.findViewById(R.id.left_side_content_frame).setVisibility(vis);
    view.findViewById(R.id.latest_event_frame).setVisibility(vis);
    view.findViewById(R.id.vertical_divider).setVisibility(vis);
  }
}
