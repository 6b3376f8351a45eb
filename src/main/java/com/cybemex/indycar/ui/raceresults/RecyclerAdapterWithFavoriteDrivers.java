/*
 * Lays out one list in three groups in a row: on-track drivers, then favourite drivers, then every
 * entry from the provider, so a favourite appears both in its group and in the full list. getItem
 * and getHeaderId turn an adapter position into a group and an index within it, and getItemCount
 * adds the three sizes. The favourites group is rebuilt whenever the data, the favourite id, the
 * following list or the user favourites change. followingDriversInList is null until one of those
 * runs, and getItemCount reads it. Selection is kept as a driver id rather than a position, so it
 * matches every row that shows that driver.
 */
package com.cybemex.indycar.ui.raceresults;

import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.util.Objects;
import com.jalnenix.mobile.vzw.indycar.data.nano.EntryModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite;
import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

import org.zuzuk.providers.ListProvider;
import org.zuzuk.ui.adapters.CheckableAdapter;
import org.zuzuk.ui.adapters.ProviderRecyclerAdapter;

/**
 * Driver list with "on track" and "favorites" sticky header groups placed before the
 * full list.
 * <p/>
 * The user can pick one (or no) driver from the list by clicking on a certain checkbox.
 */
public abstract class RecyclerAdapterWithFavoriteDrivers<TViewHolder extends RecyclerView.ViewHolder, THeaderViewHolder extends RecyclerView.ViewHolder>
        extends ProviderRecyclerAdapter<EntryModel.Entry, ListProvider<EntryModel.Entry>, TViewHolder>
        implements StickyRecyclerHeadersAdapter<THeaderViewHolder>, CheckableAdapter {

    /**
     * Set directly or built from the user favourites; when it has content, the favourites scan
     * runs.
     */
    private List<String> followingDrivers;
    /**
     * Source for isFavorite, compared by driver id.
     */
    private List<UserFavorite> userFavoriteList;
    protected List<EntryModel.Entry> followingDriversInList;
    private List<EntryModel.Entry> onTrackDrivers = null;
    protected Integer favoriteDriverId;
    private Integer selectedDriverId;

    /**
     * @return selected driver id or null
     */
    public Integer getSelectedDriverId() {
        return selectedDriverId;
    }

    protected abstract Integer getDriverIdFromItem(EntryModel.Entry item);

    protected abstract String getDriverCarIdForItem(EntryModel.Entry item);

    @Override
    protected boolean isItemEnabled(EntryModel.Entry item, int position) {
        return true;
    }

    /**
     * Checking replaces any earlier selection whatever resetOthers says; unchecking clears it only
     * when this row's driver is the selected one, so unchecking another row keeps the selection.
     */
    @Override
    public void setItemChecked(int position, boolean checked, boolean resetOthers) {
        EntryModel.Entry item = getItem(position);
        final Integer itemDriverId = getDriverIdFromItem(item);
        if (checked) {
            selectedDriverId = itemDriverId;
        } else if (Objects.equal(itemDriverId, selectedDriverId)) {
            selectedDriverId = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isItemChecked(int position) {
        if (selectedDriverId == null) {
            return false;
        }
        EntryModel.Entry item = getItem(position);
        final Integer itemDriverId = getDriverIdFromItem(item);
        return selectedDriverId.equals(itemDriverId);
    }

    /**
     * Can return more than one position, since the selected driver may sit in the favourites group
     * and in the full list, for example positions 3 and 10.
     */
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
        this.followingDriversInList = findFollowingDriversInList();
        notifyDataSetChanged();
    }

    /**
     * Returns early only when the old and new ids are both non-null and equal; null to null still
     * rebuilds and rebinds. The id only decides whether the favourites scan runs, while isFavorite
     * decides membership.
     */
    public void setFavoriteDriverId(Integer favoriteDriverId) {
        if (this.favoriteDriverId != null && favoriteDriverId != null && this.favoriteDriverId.equals(favoriteDriverId)) {
            return;
        }
        this.favoriteDriverId = favoriteDriverId;
        this.followingDriversInList = findFollowingDriversInList();
        notifyDataSetChanged();
    }

    /**
     * Both groups are rebuilt before the base handler runs, so any count or item read during it
     * sees the new groups.
     */
    @Override
    public void onDataSetChanged() {
        this.followingDriversInList = findFollowingDriversInList();
        this.onTrackDrivers = findOnTrackDrivers();
        super.onDataSetChanged();
    }

    protected abstract List<EntryModel.Entry> findOnTrackDrivers();


    /**
     * Empty when there is neither a favourite id nor a non-empty following list, or when no
     * provider is set; otherwise every provider entry is tested with isFavorite, keeping provider
     * order.
     */
    public List<EntryModel.Entry> findFollowingDriversInList() {
        final List<EntryModel.Entry> followingDriversInList = new ArrayList<>();
        if (favoriteDriverId != null || (followingDrivers != null && !followingDrivers.isEmpty())) {
            if (getProvider() == null) {
                return followingDriversInList;
            }
            for (int i = 0; i < getProvider().getTotalCount(); i++) {
                EntryModel.Entry item = getProvider().getItem(i);
                if (isFavorite(item)) {
                    followingDriversInList.add(item);
                }
            }
        }
        return followingDriversInList;
    }

    protected boolean isFollowing(EntryModel.Entry item) {
        return followingDrivers != null && followingDrivers.contains(getDriverCarIdForItem(item));
    }

    /**
     * Linear scan over the user favourites; false when none are set.
     */
    protected boolean isFavorite(EntryModel.Entry item) {
        if (userFavoriteList != null) {
            for (UserFavorite userFavorite : userFavoriteList) {
                if (userFavorite.getId() == item.getDriverId()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(TViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Rows with no item_check_area, or whose view is not Checkable, are left as they are.
        View itemCheckArea = holder.itemView.findViewById(R.id.item_check_area);
        if (itemCheckArea instanceof Checkable) {
            ((Checkable) itemCheckArea).setChecked(isItemChecked(position));
        }
    }

    private int trackDriversSize() {
        if (onTrackDrivers != null) {
            return onTrackDrivers.size();
        }
        return 0;
    }

    /**
     * Sum of the three groups, so 2 on track, 3 favourites and 20 entries give 25.
     */
    @Override
    public int getItemCount() {
        return trackDriversSize() + super.getItemCount() + this.followingDriversInList.size();
    }

    /**
     * Example with 2 on-track and 3 favourite drivers: positions 0 and 1 read the on-track list,
     * positions 2 to 4 read the favourites at position minus 2, and position 5 maps to provider
     * index 0 after both group sizes are subtracted.
     */
    @Override
    public EntryModel.Entry getItem(int position) {
        if (onTrackDrivers != null && position < trackDriversSize()) {
            return onTrackDrivers.get(position);
        }
        if (!followingDriversInList.isEmpty()) {
            if (position - trackDriversSize() < followingDriversInList.size()) {
                return followingDriversInList.get(position - trackDriversSize());
            }
            return super.getItem(position - followingDriversInList.size() - trackDriversSize());
        }
        return super.getItem(position - trackDriversSize());
    }

    /**
     * Returns 0, 1 or 2 for on-track, favourite and full-list rows, matching the groups getItem
     * uses; when the favourites group is empty, every row that is not on track gets 2.
     */
    @Override
    public long getHeaderId(int position) {
        if (onTrackDrivers != null && position < trackDriversSize()) {
            return 0L;
        }
        if (position - trackDriversSize() < followingDriversInList.size()) {
            return 1L;
        }
        return 2L;
    }

    /**
     * Turns each favourite id into a string, so ids 7 and 21 become "7" and "21", and passes them
     * to setFollowingDrivers, which rebuilds the favourites group and rebinds; favorites must not
     * be null.
     */
    public void setUserFavorites(List<UserFavorite> favorites) {
        this.userFavoriteList = favorites;
        List<String > driverCarNumberList = new ArrayList<>();
        for(int i = 0; i<favorites.size();i++){
            driverCarNumberList.add(String.valueOf(favorites.get(i).getId()));
        }
        this.setFollowingDrivers(driverCarNumberList);
    }
}
