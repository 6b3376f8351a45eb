/*
 * Fills in the driver-specific parts of the generic favourite-selection list: matching an item to
 * the favourite driver id, the display name, the small end-plate image URL and a plain view
 * holder.
 */
package com.cybemex.indycar.ui.adapters;

import android.view.View;

import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel;
import com.cybemex.indycar.ui.adapters.base.SelectFavoriteAdapter;

public class DriversAdapter extends SelectFavoriteAdapter<DriverModel.Driver, SelectFavoriteAdapter.SelectFavoriteAdapterViewHolder> {

    @Override
    protected boolean isFavorite(DriverModel.Driver item, Integer favoriteDriverId) {
        // A driver matches only when both the favourite id and the driver's own id are present and
        // equal; a null favourite means no row is marked.
        return favoriteDriverId != null && item.hasDriverId()
                && favoriteDriverId.equals(item.getDriverId());
    }

    @Override
    protected String getName(DriverModel.Driver dataItem) {
        // A driver without a name yields null rather than an empty string.
        return dataItem.hasName() ? dataItem.getName() : null;
    }

    @Override
    protected SelectFavoriteAdapterViewHolder createViewHolder(View itemView) {
        return new SelectFavoriteAdapterViewHolder(itemView);
    }

    @Override
    protected String getCarNumberUrl(DriverModel.Driver driver) {
        return driver.getEndPlateSmallUrl();
    }
}
