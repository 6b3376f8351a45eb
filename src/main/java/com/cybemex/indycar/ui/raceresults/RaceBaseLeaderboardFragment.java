/*
 * Shows a race leaderboard as a list with a header row that follows the rows' horizontal scroll.
 * It keeps a live ERP connection open while the fragment is resumed and the leaderboard screen is
 * available. The heartbeats from that connection and a driver feed loaded at startup are passed to
 * the list adapter. Subclasses supply the entries through updateHeaderColumns. That call filters
 * the entries, publishes them through the shared provider and releases the latch that a loading
 * task blocks on, so loading completes only once results have been set or the fragment is
 * destroyed.
 */
package com.cybemex.indycar.ui.raceresults;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.EntryModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.feeds.DriversRequest;
import com.cybemex.indycar.databinding.LeaderboardFragmentRaceResultBinding;
import com.cybemex.indycar.erp.ErpDataHandlers;
import com.cybemex.indycar.erp.ErpManager;
import com.cybemex.indycar.model.enums.TrackType;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.fragments.base.DeviceDependentRecyclerViewFragment;
import com.cybemex.indycar.ui.views.ObservableHorizontalScrollView;
import com.cybemex.indycar.ui.views.OnFollowingDriverClickedListener;
import com.cybemex.indycar.ui.views.ScrollViewListener;
import com.cybemex.indycar.ui.views.stickyheaderslayout.LeaderboardStickyRecyclerHeadersDecoration;
import com.cybemex.indycar.utils.FeatureScreenUtils;
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.providers.ListProvider;
import org.zuzuk.tasks.aggregationtask.AggregationTaskStage;
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;
import org.zuzuk.tasks.local.LocalTask;
import org.zuzuk.utils.Lc;

/**
 * These two event names are the ones onEvent switches on.
 */
@BroadcastEvents({
        @EventAnnotation("favorite_driver"),
        @EventAnnotation("sign_in")
})
public abstract class RaceBaseLeaderboardFragment
        extends DeviceDependentRecyclerViewFragment<ErpMessageModel.ErpOverallResults>
        implements OnRaceAndFeaturesChangedListener, ErpDataHandlers.ErpHeartbeatHandler, ScrollViewListener {

    // The bundle key for the adapter's horizontal scroll value. It is written in
    // onSaveInstanceState and read back in onCreate and onViewCreated.
    private static final String SCROLL_POSITION = "SCROLL_POSITION";

    // The adapter is given this same provider. Replacing its items is how new results reach the
    // list.
    private final ListProvider<EntryModel.Entry> resultsProvider = new ListProvider<>();
    // This is counted down once results are set, or in onDestroy. A task started by load() waits
    // on it until then.
    private final CountDownLatch dataWaiter = new CountDownLatch(1);
    // Feed drivers, keyed by driver ID. Drivers without an ID are skipped. The map is emptied in
    // onDestroyView.
    private final SparseArray<DriverModel.Driver> drivers = new SparseArray<>();
    private RecyclerView recyclerView;
    protected View toolbar;
    private LeaderboardFragmentRaceResultBinding binding;
    private ErpManager erpManager;
    private RaceResultsLeaderboardAdapter adapter;
    private RaceBaseLeaderboardAdapterViewHolder headerHolder;
    private LinearLayout headerLayoutView;
    private int currentScrollPosition;

    @Override
    public boolean isLoaded() {
        // Without an ERP connection, the fragment counts as loaded, so load() adds no waiting
        // task. With a connection, it is loaded only once the results provider is initialized.
        return erpManager == null || resultsProvider.isInitialized();
    }

    protected RaceResultsLeaderboardAdapter getLeaderboardAdapter() {
        return adapter;
    }

    protected ListProvider<EntryModel.Entry> getLeaderboardData() {
        return resultsProvider;
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_leaderboard);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is read again in onViewCreated, which covers a view recreated from saved
        // state.
        currentScrollPosition = (savedInstanceState != null) ? savedInstanceState.getInt(SCROLL_POSITION) : 0;
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The screen is kept on only while the fragment is started. onStop switches it back off.
        if (getView() != null)
            getView().setKeepScreenOn(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getView() != null) {
            getView().setKeepScreenOn(false);
            // Clear toolbar's custom view when fragment is stopped
            getBaseActivity().getSupportActionBar().setCustomView(null);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater,
                                     ViewGroup container,
                                     Bundle savedInstanceState) {
        binding = LeaderboardFragmentRaceResultBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The headerHolder check lets a holder survive; onDestroyView nulls it, so each new view
        // gets a fresh holder bound to its own header.
        currentScrollPosition = (savedInstanceState != null) ? savedInstanceState.getInt(SCROLL_POSITION) : 0;

        headerLayoutView = v.findViewById(R.id.leaderboard_header);
        if (headerHolder == null) {
            headerHolder = new RaceBaseLeaderboardAdapterViewHolder(findViewById(R.id.leaderboard_header));
        }

        adapter = new RaceResultsLeaderboardAdapter(v.getContext(), this);
        // The following list is taken from stored user settings before the click listener is
        // attached.
        updateFollowingDrivers(UserSettings.getFollowingDrivers(getContext()));
        adapter.setOnFollowingButtonClickListener(new OnFollowingDriverClickedListener() {
            @Override
            public void onFollowingDeleted(String driverCarId) {
                // After each change, the list is read back from UserSettings, so the adapter shows
                // exactly what was stored.
                UserSettings.removeFollowingDriver(driverCarId, getContext());
                adapter.setFollowingDrivers(UserSettings.getFollowingDrivers(getContext()));
            }

            @Override
            public void onFollowingAdded(String driverCarId) {
                UserSettings.addFollowingDriver(driverCarId, getContext());
                adapter.setFollowingDrivers(UserSettings.getFollowingDrivers(getContext()));
            }
        });
        // The saved horizontal offset is handed to the adapter, so rows can restore their scroll
        // while the header is reset to the left.
        adapter.setCurrentScrollValue(currentScrollPosition);
        getPostHandler().post(new Runnable() {
            @Override
            public void run() {
                headerHolder.horizontallScrollView.scrollTo(0, 0);
            }
        });
        // The header cannot be scrolled by touch. It moves only through onScrollChanged, mirroring
        // the rows.
        headerHolder.horizontallScrollView.setTouchable(false);
        adapter.setProvider(resultsProvider);
        recyclerView = (RecyclerView) findViewById(R.id.leaderboard_list);
        LeaderboardStickyRecyclerHeadersDecoration headersDecoration = new LeaderboardStickyRecyclerHeadersDecoration(adapter);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(headersDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));

    }

    @Override
    public void onResume() {
        super.onResume();
        // This may open the ERP connection if the leaderboard screen is currently available.
        updateErpManagerConnection(true);
        updateFavoriteDriver();
        getIndyActivity().addRaceAndFeaturesListener(this);
    }

    @Override
    protected void loadFragment(RequestAndTaskExecutor taskExecutor) {
        // Only entries with a driver ID are indexed. The adapter is null between onDestroyView and
        // the next onViewCreated, so the feed then only refills the map.
        taskExecutor.executeRequest(new DriversRequest(getActivity()),
                new SuccessListener<DriverFeedModel.DriverFeed>() {
                    @Override
                    public void onRequestSuccess(DriverFeedModel.DriverFeed data) {
                        for (DriverModel.Driver driver : data.drivers) {
                            if (driver.hasDriverId()) {
                                drivers.put(driver.getDriverId(), driver);
                            }
                        }
                        if (adapter != null) {
                            adapter.setDriversFromFeed(drivers);
                        }
                    }
                });
    }

    @Override
    public void load(RequestAndTaskExecutor taskExecutor, AggregationTaskStageState taskStageState) {
        super.load(taskExecutor, taskStageState);
        // This happens only in the REAL_LOADING stage and only while isLoaded() is false. It adds
        // a task that blocks its worker until dataWaiter reaches zero. The latch is released by
        // updateHeaderColumns with data, or by onDestroy.
        if (taskStageState.getTaskStage() == AggregationTaskStage.REAL_LOADING && !isLoaded()) {
            taskExecutor.executeTask(new LocalTask<Void>() {
                @Override
                public Void execute() throws Exception {
                    dataWaiter.await();
                    return null;
                }
            });
        }
    }

    // Opens a connection when none exists, the fragment is resumed, isResume is true and the
    // screen status is AVAILABLE. Closes it when one exists and either isResume is false or the
    // status is not AVAILABLE. All other combinations leave it unchanged. For example, onPause
    // passes false, so an open connection is always stopped there.
    private void updateErpManagerConnection(boolean isResume) {

        FeatureScreenUtils.ScreenVisibilityStatus status = FeatureScreenUtils.getLeaderboardScreenVisibilityStatus(getActivity());

        if (erpManager == null && isResumed() && isResume
                && status == FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE) {
            erpManager = new ErpManager(getActivity());
            // The heartbeat subscription is made before listening starts.
            erpManager.subscribeToHeartbeat(this);

            try {
                erpManager.startListening();
                // Once erpManager is set, isLoaded() depends on the results provider, so this
                // reload can wait for results.
                reload();
            } catch (IllegalStateException e) {
                // Dropping the failed manager lets a later call, such as the next resume or state
                // change, try again.
                erpManager = null;
                Lc.e("error on erpManager.startListening()", e);
            }
        } else if (erpManager != null
                && (!isResume || status != FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE)) {
            erpManager.stopListening();
            erpManager = null;
        }
    }

    @Override
    public void onErpHeartbeat(ErpMessageModel.ErpHeartBeat heartBeat) {
        // Heartbeats are forwarded to the adapter.
        adapter.setHeartbeat(heartBeat);
    }

    @Override
    public void onEvent(Context context, String name, Intent data) {
        super.onEvent(context, name, data);
        switch (name) {
            case "favorite_driver":
                updateFavoriteDriver();
                break;
            case "sign_in":
                // A sign-in can change the screen status, so the connection rules are applied
                // again.
                updateErpManagerConnection(true);
                break;
        }
    }

    private void updateFavoriteDriver() {
        // Always passes null, so no favorite driver ID is set on the adapter from here.
        adapter.setFavoriteDriverId(null);
    }

    private void updateFollowingDrivers(List<String> carIds) {
        adapter.setFollowingDrivers(carIds);
    }

    private void updateFavoriteDrivers(List<String> carIds) {
        adapter.setFollowingDrivers(carIds);
    }

    @Override
    public void onPause() {
        // The listener is removed and the connection closed before super.onPause.
        getIndyActivity().removeRaceAndFeaturesListener(this);
        updateErpManagerConnection(false);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The map is cleared with the view. loadFragment fills it again on the next load.
        drivers.clear();

        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }

        headerHolder = null;
        recyclerView = null;

        // The adapter is detached from the RecyclerView first, then disposed and cleared. This is
        // why onSaveInstanceState and loadFragment check it for null.
        adapter.dispose();
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any loading task still waiting, so it does not stay blocked after the fragment
        // is gone.
        if (dataWaiter.getCount() > 0) {
            dataWaiter.countDown();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the view is already destroyed, 0 is saved instead of the adapter's scroll value.
        outState.putInt(SCROLL_POSITION, (adapter != null) ? adapter.getCurrentScrollValue() : 0);

    }

    @Override
    public void onRaceStateChanged(RaceModel.Race race) {
        updateErpManagerConnection(true);
        if (getView() != null) {
            // The screen stays on only while the leaderboard screen is available.
            getView().setKeepScreenOn(FeatureScreenUtils.getLeaderboardScreenVisibilityStatus(getContext()) == FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE);
        }
    }

    @Override
    public void onFeaturesConfigurationChanged(RaceModel.Race race) {
        updateErpManagerConnection(true);
        if (getView() != null) {
            getView().setKeepScreenOn(FeatureScreenUtils.getLeaderboardScreenVisibilityStatus(getContext()) == FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE);
        }
    }

    @Override
    protected boolean checkItemsEquality(ErpMessageModel.ErpOverallResults item1, ErpMessageModel.ErpOverallResults item2) {
        // Two nulls are equal, and a null never matches a non-null item. Otherwise items match by
        // car number.
        if (item1 == null)
            return item2 == null;
        else if (item2 == null)
            return false;
        else return item2.carNumber.equals(item1.carNumber);
    }

    // Only the horizontal offset is mirrored; y is ignored. It relies on headerHolder, which
    // exists only between onViewCreated and onDestroyView.
    @Override
    public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldX,
                                int oldY) {
        // Apply scroll to header container
        headerHolder.horizontallScrollView.scrollTo(x, 0);
    }

    // Hides the whole header and its scroll parts. The provider is rebound without changing its
    // items, and the latch is not released here.
    protected void updateHeaderColumns(RaceResultLeaderboardType leaderboardType) {
        headerHolder.horizontalItemsHolder.setVisibility(View.GONE);
        adapter.setProvider(resultsProvider);
        headerHolder.updateColumns(leaderboardType);
        getLeaderboardAdapter().modifyColumns(leaderboardType);
        headerHolder.horizontalScrollColumnView.setVisibility(View.GONE);
        headerHolder.horizontallScrollView.setVisibility(View.GONE);
        headerLayoutView.setVisibility(View.GONE);
    }


    // Shows the header and keeps only entries that have a driver with a non-zero driver ID. For
    // example, with three entries, one without a driver and one with ID 0, a single row remains.
    // The results are then replaced and the latch released. The track type is set before the
    // provider is rebound and the columns updated.
    protected void updateHeaderColumns(RaceResultLeaderboardType leaderboardType, ListProvider<EntryModel.Entry> data, TrackType trackType) {
        headerHolder.horizontalItemsHolder.setVisibility(View.VISIBLE);
        headerHolder.horizontalScrollColumnView.setVisibility(View.VISIBLE);
        headerHolder.horizontallScrollView.setVisibility(View.VISIBLE);
        headerLayoutView.setVisibility(View.VISIBLE);
        List<EntryModel.Entry> items = new ArrayList<>(data.getTotalCount());

        for (int i = 0; i < data.getTotalCount(); i++) {
            EntryModel.Entry agenda = data.getItem(i);
            if (agenda.hasDriver()) {
                if (agenda.getDriverId() != 0) {
                    items.add(data.getItem(i));
                }
            }
        }

        resultsProvider.setItems(items);
        // The latch starts at one, so only the first result set releases it.
        if (dataWaiter.getCount() > 0) {
            dataWaiter.countDown();
        }
        adapter.setTrackType(trackType);
        adapter.setProvider(resultsProvider);
        headerHolder.updateColumns(leaderboardType, trackType);
        getLeaderboardAdapter().modifyColumns(leaderboardType);
    }

    public int convertDpToPx(Context context, Float dp) {
        // The pixel value is dp times the display density, truncated. For example, 10 dp at
        // density 2.75 gives 27.5, which becomes 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

}
