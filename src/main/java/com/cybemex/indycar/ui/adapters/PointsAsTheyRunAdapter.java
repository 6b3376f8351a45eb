/*
 * Lists overall points standings with each driver's rank, car-number image, name, optional
 * favourite star, points and gap to the leader. Setters supply the driver map and the rank list;
 * onDataSetChanged recomputes the highest points total, which the gap column measures against. The
 * section header reads "favorite driver" or "driver" depending on the header id from the base
 * class.
 */
package com.cybemex.indycar.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils;
import com.cybemex.indycar.ui.adapters.base.RecyclerAdapterWithFavoriteDriver;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

import java.util.HashMap;
import java.util.List;

public class PointsAsTheyRunAdapter extends RecyclerAdapterWithFavoriteDriver<ErpMessageModel.ErpOverallResults, PointsAsTheyRunAdapter.RaceResultsAdapterViewHolder, RecyclerView.ViewHolder> {

    /**
     * Keyed by driver id; starts empty, so lookups give null and rows show no car image until
     * setDrivers.
     */
    private HashMap<Integer, DriverModel.Driver> drivers = new HashMap<>();
    /**
     * Points totals in rank order. Setting it does not refresh the list, so it takes effect on the
     * next bind.
     */
    private List<Integer> driversRanks;
    /**
     * Leader's points total, recomputed whenever the data set changes.
     */
    private int maxBehindValue;

    public void setDriversRanks(List<Integer> driversRanks) {
        this.driversRanks = driversRanks;
    }

    public void setDrivers(HashMap<Integer, DriverModel.Driver> drivers) {
        this.drivers = drivers;
        notifyDataSetChanged();
    }

    @Override
    protected Integer getDriverIdFromItem(ErpMessageModel.ErpOverallResults data) {
        return data.getDriverId();
    }


    @NonNull
    @Override
    public RaceResultsAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.points_as_they_run_item, parent, false);
        return new RaceResultsAdapterViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RaceResultsAdapterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ErpMessageModel.ErpOverallResults item = getItem(position);
        DriverModel.Driver driver = null;
        if (item.hasDriverId()) {
            driver = drivers.get(item.getDriverId());
        }
        if (driversRanks != null) {
            // Rank is the first index of this row's total plus one, so equal totals share a rank:
            // with [520, 480, 480], 480 shows "2". A total missing from the list shows "0".
            holder.positionView.setText(Integer.toString(driversRanks.indexOf(item.totalDriverPoints) + 1));
        }
        // Clearing with null stops a recycled row from keeping the previous driver's image.
        if (driver != null && driver.hasEndPlateSmallUrl()) {
            holder.carNumberView.setImageUrl(driver.getEndPlateSmallUrl());
        } else {
            holder.carNumberView.setImageUrl(null);
        }
        holder.driverNameView.setText(DriversAndTeamsUtils.getFullName(item));
        if (isFavorite(item)) {
            // The trailing space separates the name from the star; non-favourites get the drawable
            // cleared because holders are recycled.
            holder.driverNameView.setText(holder.driverNameView.getText() + " ");
            holder.driverNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.fav_star, 0);
        } else {
            holder.driverNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.pointsView.setText(String.valueOf(item.totalDriverPoints));
        // Gap is points minus the leader's points, so zero or below: leader 520 and row 480 show
        // "-40".
        holder.behindView.setText(String.valueOf(item.totalDriverPoints - maxBehindValue));
    }

    @Override
    public void onDataSetChanged() {
        super.onDataSetChanged();
        // Starts at 0, so an empty provider leaves the reference at 0.
        maxBehindValue = 0;
        for (int i = 0; i < getProvider().getTotalCount(); i++) {
            final ErpMessageModel.ErpOverallResults item = getProvider().getItem(i);
            if (item.totalDriverPoints > maxBehindValue) {
                maxBehindValue = item.totalDriverPoints;
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.points_as_they_run_list_header, parent, false);
        // Anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header id 0 gets the favourite-driver label; any other id gets the plain driver label.
        if (getHeaderId(position) == 0) {
            ((TextView) holder.itemView.findViewById(R.id.points_as_they_run_header_driver_name)).setText(R.string.favorite_driver);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.points_as_they_run_header_driver_name)).setText(R.string.driver);
        }
    }

    public class RaceResultsAdapterViewHolder extends RecyclerView.ViewHolder {

        final TextView positionView;
        final CloudinaryImageView carNumberView;
        final TextView driverNameView;
        final TextView pointsView;
        final TextView behindView;

        public RaceResultsAdapterViewHolder(View itemView) {
            super(itemView);
            positionView = itemView.findViewById(R.id.points_as_they_run_item_position);
            carNumberView = itemView.findViewById(R.id.points_as_they_run_item_car_number);
            driverNameView = itemView.findViewById(R.id.points_as_they_run_item_driver_name);
            pointsView = itemView.findViewById(R.id.points_as_they_run_item_points);
            behindView = itemView.findViewById(R.id.points_as_they_run_item_behind);
        }
    }
}
