/*
 * Looks up the child views of one standings row once, in the constructor, and keeps them in final
 * fields so binding the row later needs no further searches.
 */
package com.jalnenix.mobile.vzw.indycar.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

/**
 * Caches the child views of a standings row (layout standings_item_row).
 */
public final class StandingsViewHolder {
    public final TextView position;
    public final TextView driverName;
    public final TextView points;
    public final TextView poles;
    public final TextView wins;
    public final TextView positionsGained;
    public final CloudinaryImageView carNumber;

    /**
     * The view should be inflated from the standings row layout: findViewById gives null for an id
     * it lacks, leaving that field null, and a child of the wrong type makes its cast throw
     * ClassCastException.
     */
    public StandingsViewHolder(View view) {
        position = (TextView) view.findViewById(R.id.standings_item_position);
        driverName = (TextView) view.findViewById(R.id.standings_item_driver_name);
        points = (TextView) view.findViewById(R.id.standings_item_points);
        poles = (TextView) view.findViewById(R.id.text_poles);
        wins = (TextView) view.findViewById(R.id.text_wins);
        positionsGained = (TextView) view.findViewById(R.id.text_positions_gained);
        carNumber = (CloudinaryImageView) view.findViewById(R.id.standings_item_car_number);
    }
}
