/*
 * Lays out driver results in three sticky-header sections: on-track drivers first, then the
 * followed drivers picked out of the provider, then the full provider list. The two derived lists
 * are rebuilt from the provider in onDataSetChanged and whenever the followed car ids or the
 * favorite id change. getItemCount, getItem and getHeaderId all use the same offsets. Selection is
 * held as one driver id. Favorite checks run against a separately supplied list of user favorites.
 */
package com.cybemex.indycar.ui.adapters.base;

import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.util.Objects;
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.erp.ItemErpOverallResults;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite;
import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

import org.zuzuk.providers.ListProvider;
import org.zuzuk.ui.adapters.CheckableAdapter;
import org.zuzuk.ui.adapters.ProviderRecyclerAdapter;

public abstract class RecyclerAdapterWithFollowingDrivers<TViewHolder extends RecyclerView.ViewHolder,
        THeaderViewHolder extends RecyclerView.ViewHolder> extends ProviderRecyclerAdapter<ItemErpOverallResults,
        ListProvider<ItemErpOverallResults>, TViewHolder>
        implements StickyRecyclerHeadersAdapter<THeaderViewHolder>, CheckableAdapter {

    protected Integer favoriteDriverId;
    private List<String> followingDrivers;
    /**
     * Provider items whose car id is in followingDrivers, kept in provider order and rebuilt by
     * findFollowingDriversInList.
     */
    protected List<ItemErpOverallResults> followingDriversInList;
    private List<ItemErpOverallResults> onTrackDrivers;
    private Integer selectedDriverId;
    private List<UserFavorite> userFavoriteList;
    protected abstract Integer getDriverIdFromItem(ItemErpOverallResults item);

    protected abstract String getDriverCarIdForItem(ItemErpOverallResults item);

    public Integer getSelectedDriverId() {
        return selectedDriverId;
    }

    @Override
    protected boolean isItemEnabled(ItemErpOverallResults item, int position) {
        // Every row stays enabled, including the checked one.
        return true;
    }

    @Override
    public void setItemChecked(int position, boolean checked, boolean scrollTo) {
        Integer driverId = getDriverIdFromItem(getItem(position));

        if (checked) {
            selectedDriverId = driverId;
        } else {
            if (Objects.equal(driverId, selectedDriverId)) {
                selectedDriverId = null;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public boolean isItemChecked(int position) {
        return selectedDriverId != null && selectedDriverId.equals(getDriverIdFromItem(getItem(position)));
    }

    @Override
    public List<Integer> getCheckedPositions() {
        final List<Integer> checkedPositions = new ArrayList<>();
        if (selectedDriverId != null) {
            for (int i = 0; i < getItemCount(); i++) {
                if (isItemChecked(i)) {
                    checkedPositions.add(i);
                }
            }
        }
        return checkedPositions;
    }

    @Override
    public void clearChecks() {
        selectedDriverId = null;
        notifyDataSetChanged();
    }

    public void setFollowingDrivers(List<String> followingDrivers) {
        this.followingDrivers = followingDrivers;
        followingDriversInList = findFollowingDriversInList();
        notifyDataSetChanged();
    }

    public void setFavoriteDriverId(Integer favoriteDriverId) {
        // Setting the same non-null id again returns early and skips the rescan and redraw;
        // passing null always rescans.
        if (this.favoriteDriverId != null && favoriteDriverId != null  && this.favoriteDriverId.equals(favoriteDriverId))
            return;
        this.favoriteDriverId = favoriteDriverId;
        followingDriversInList = findFollowingDriversInList();
        notifyDataSetChanged();
    }

    @Override
    public void onDataSetChanged() {
        // Both derived lists are rebuilt before super.onDataSetChanged, so counts and positions
        // reported afterwards match the new provider data.
        followingDriversInList = findFollowingDriversInList();
        onTrackDrivers = findOnTrackDrivers();
        super.onDataSetChanged();
    }

    protected abstract List<ItemErpOverallResults> findOnTrackDrivers();

    public List<ItemErpOverallResults> findFollowingDriversInList() {
        List<ItemErpOverallResults> drivers = new ArrayList<>();
        // The favorite id only lets the scan start, and membership is decided by isFollowing
        // alone. With a favorite but no followed car ids, the result is empty.
        if (favoriteDriverId != null || (followingDrivers != null && !followingDrivers.isEmpty())) {
            if (getProvider() != null) {
                for (int i = 0; i < getProvider().getTotalCount(); i++) {
                    ItemErpOverallResults item = getProvider().getItem(i);
                    if (isFollowing(item)) {
                        drivers.add(item);
                    }
                }
            }
        }
        return drivers;
    }


    protected boolean isFollowing(ItemErpOverallResults driver) {
        // Matches on the car id string, not on the driver id.
        return followingDrivers != null && followingDrivers.contains(getDriverCarIdForItem(driver));
    }

    protected boolean isFavorite(ItemErpOverallResults driver) {
        if (userFavoriteList != null) {
            for (UserFavorite userFavorite : userFavoriteList) {
                if (userFavorite.getId() == driver.getResult().getDriverId())
                    return true;
            }
        }
        return false;
    }

    protected boolean isFavorite(DriverModel.Driver driver) {
        if (userFavoriteList != null) {
            for (UserFavorite userFavorite : userFavoriteList) {
                if (userFavorite.getId() == driver.getDriverId())
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(TViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        View itemCheckArea = holder.itemView.findViewById(R.id.item_check_area);
        if (itemCheckArea instanceof Checkable) {
            ((Checkable) itemCheckArea).setChecked(isItemChecked(position));
        }
    }

    private int trackDriversSize() {
        if (onTrackDrivers != null)
            return onTrackDrivers.size();
        return 0;
    }

    @Override
    public int getItemCount() {
        // Followed drivers are counted twice, once in their own section and once in the full list.
        // Example: 2 on-track drivers, 3 followed drivers and 10 provider items give 15 rows.
        return trackDriversSize() + super.getItemCount() + followingDriversInList.size();
    }

    public int getDriversOnTrackSize() {
        // With the same example this gives 2 + 10 - 3 = 9.
        return trackDriversSize() + super.getItemCount() - followingDriversInList.size();
    }

    @Override
    public ItemErpOverallResults getItem(int position) {
        if (onTrackDrivers != null && position < trackDriversSize())
            return onTrackDrivers.get(position);

        if (!followingDriversInList.isEmpty()) {
            int sizeOfOnTrack = trackDriversSize();
            // Continuing the example, position 3 gives followed index 1, and position 6 falls
            // through to base position 6 - 3 - 2 = 1.
            if (position - sizeOfOnTrack < followingDriversInList.size())
                return followingDriversInList.get(position - sizeOfOnTrack);
            else
                return super.getItem(position - followingDriversInList.size() - sizeOfOnTrack);
        }
        return super.getItem(position - trackDriversSize());
    }

    @Override
    public long getHeaderId(int position) {
        if (onTrackDrivers != null && position < trackDriversSize())
            return 0;
        int sizeOfOnTrack = trackDriversSize();
        // In the example, positions 0-1 get header 0, positions 2-4 get header 1, and position 5
        // onward gets header 2.
        if (followingDriversInList != null && (position - sizeOfOnTrack) < followingDriversInList.size())
            return 1;
        return 2;
    }

    public int getFollowingDriverSize() {
        // Counts the car ids supplied, not the matching rows found in the provider.
        if (followingDrivers != null)
            return followingDrivers.size();
        return 0;
    }

    public void setUserFavorites(List<UserFavorite> userFavoriteList) {
        // Triggers no redraw, so rows already bound keep their previous favorite state until they
        // are rebound.
        this.userFavoriteList = userFavoriteList;
    }
}
