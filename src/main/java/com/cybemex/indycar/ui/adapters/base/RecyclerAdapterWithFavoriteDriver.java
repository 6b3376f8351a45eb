/*
 * Pins the user's favorite driver as an extra first row above the provider's list, and tracks one
 * selected driver by id. getItemCount and getItem both find the favorite by scanning the provider,
 * so the row count and the position mapping shift together. getHeaderId then gives the pinned row
 * a sticky header group of its own. Checked state, enabling and each row's check area all follow
 * from the selected id.
 */
package com.cybemex.indycar.ui.adapters.base;

import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.util.Objects;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

import org.zuzuk.providers.ListProvider;
import org.zuzuk.ui.adapters.CheckableAdapter;
import org.zuzuk.ui.adapters.ProviderRecyclerAdapter;

public abstract class RecyclerAdapterWithFavoriteDriver<TItem, TViewHolder extends RecyclerView.ViewHolder,
        THeaderViewHolder extends RecyclerView.ViewHolder> extends ProviderRecyclerAdapter<TItem, ListProvider<TItem>, TViewHolder>
        implements StickyRecyclerHeadersAdapter<THeaderViewHolder>, CheckableAdapter {

    private Integer favoriteDriverId;
    /**
     * Selection is kept as a driver id rather than a position. It therefore survives the shift
     * when the pinned row appears or disappears, and the favorite's pinned row and its in-list row
     * are checked together.
     */
    private Integer selectedDriverId;

    protected abstract Integer getDriverIdFromItem(TItem item);

    public Integer getSelectedDriverId() {
        return selectedDriverId;
    }

    public Integer getFavoriteDriverId() {
        return favoriteDriverId;
    }

    @Override
    public void setItemChecked(int position, boolean checked, boolean scrollTo) {
        Integer driverId = getDriverIdFromItem(getItem(position));

        if (checked) {
            selectedDriverId = driverId;
        } else {
            // Unchecking clears the selection only if this row holds the selected driver;
            // unchecking any other row leaves it as it is.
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

    @Override
    protected boolean isItemEnabled(TItem item, int position) {
        // A checked row is disabled, so the selected driver can't be picked again.
        return !isItemChecked(position);
    }

    public void setFavoriteDriverId(Integer favoriteDriverId) {
        this.favoriteDriverId = favoriteDriverId;
        notifyDataSetChanged();
    }

    /**
     * Scans the whole provider on each call, and getItemCount and getItem both call it. Returns
     * null when there is no favorite id, no provider or no match.
     */
    public TItem findFavoriteDriverInList() {
        if (favoriteDriverId != null && getProvider() != null) {
            for (int i = 0; i < getProvider().getTotalCount(); i++) {
                TItem item = getProvider().getItem(i);
                if (isFavorite(item)) {
                    return item;
                }
            }
        }

        return null;
    }

    protected boolean isFavorite(TItem driver) {
        return Objects.equal(getDriverIdFromItem(driver), favoriteDriverId);
    }

    @Override
    public void onBindViewHolder(TViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        View itemCheckArea = holder.itemView.findViewById(R.id.item_check_area);
        if (itemCheckArea != null && itemCheckArea instanceof Checkable) {
            ((Checkable) itemCheckArea).setChecked(isItemChecked(position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 provider items with the favorite at index 3 give 6 rows. Row 0 is that item,
        // and row 4 maps to base position 3, so the favorite also appears in place.
        return super.getItemCount() + (findFavoriteDriverInList() != null ? 1 : 0);
    }

    @Override
    public TItem getItem(int position) {
        TItem favoriteDriver = findFavoriteDriverInList();
        if (favoriteDriver != null) {
            if (position == 0) {
                return favoriteDriver;
            }

            return super.getItem(position - 1);
        }

        return super.getItem(position);
    }

    @Override
    public long getHeaderId(int position) {
        // Header 0 groups only the pinned favorite row; every other row shares header 1.
        return position == 0 && isFavorite(getItem(position)) ? 0 : 1;
    }
}
