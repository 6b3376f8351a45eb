/*
 * Holds typed references to the views of the race_item layout, so callers can reach them without
 * repeated lookups. inflate creates the layout and hands its root to bind, which finds each child
 * by ID. Six views must exist: the info, logo and name views, the radio and TV broadcaster images,
 * and the results button. The other eight may be absent and then stay null. Each of the three
 * winner slots is wrapped in a nested RaceWinnerItemBinding when its view is present. If a
 * required view is missing, bind ends with a NullPointerException that names its resource.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class RaceItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the bound view to
     * RelativeLayout, so any other root type fails there.
     */
    @NonNull
    private final RelativeLayout rootView;

    @Nullable
    public final LinearLayout raceItemButtons;

    @Nullable
    public final TypefacedTextView raceItemCity;

    /**
     * Null when no race_item_first_winner view is in the layout; otherwise a nested binding built
     * over that included view. The second and third winner fields follow the same rule.
     */
    @Nullable
    public final RaceWinnerItemBinding raceItemFirstWinner;

    @NonNull
    public final TypefacedTextView raceItemInfo;

    @NonNull
    public final CloudinaryImageView raceItemLogo;

    @NonNull
    public final TypefacedTextView raceItemName;

    @Nullable
    public final TypefacedTextView raceItemRaceExtrasBtn;

    @Nullable
    public final TypefacedTextView raceItemRaceHubBtn;

    @NonNull
    public final CloudinaryImageView raceItemRadioBroadcaster;

    @NonNull
    public final TypefacedTextView raceItemResultsBtn;

    @Nullable
    public final RaceWinnerItemBinding raceItemSecondWinner;

    @Nullable
    public final RaceWinnerItemBinding raceItemThirdWinner;

    @NonNull
    public final CloudinaryImageView raceItemTvBroadcaster;

    @Nullable
    public final LinearLayout raceItemWinnersPart;

    private RaceItemBinding(@NonNull RelativeLayout rootView, @Nullable LinearLayout raceItemButtons,
            @Nullable TypefacedTextView raceItemCity, @Nullable RaceWinnerItemBinding raceItemFirstWinner,
            @NonNull TypefacedTextView raceItemInfo, @NonNull CloudinaryImageView raceItemLogo,
            @NonNull TypefacedTextView raceItemName, @Nullable TypefacedTextView raceItemRaceExtrasBtn,
            @Nullable TypefacedTextView raceItemRaceHubBtn,
            @NonNull CloudinaryImageView raceItemRadioBroadcaster,
            @NonNull TypefacedTextView raceItemResultsBtn,
            @Nullable RaceWinnerItemBinding raceItemSecondWinner,
            @Nullable RaceWinnerItemBinding raceItemThirdWinner,
            @NonNull CloudinaryImageView raceItemTvBroadcaster,
            @Nullable LinearLayout raceItemWinnersPart) {
        this.rootView = rootView;
        this.raceItemButtons = raceItemButtons;
        this.raceItemCity = raceItemCity;
        this.raceItemFirstWinner = raceItemFirstWinner;
        this.raceItemInfo = raceItemInfo;
        this.raceItemLogo = raceItemLogo;
        this.raceItemName = raceItemName;
        this.raceItemRaceExtrasBtn = raceItemRaceExtrasBtn;
        this.raceItemRaceHubBtn = raceItemRaceHubBtn;
        this.raceItemRadioBroadcaster = raceItemRadioBroadcaster;
        this.raceItemResultsBtn = raceItemResultsBtn;
        this.raceItemSecondWinner = raceItemSecondWinner;
        this.raceItemThirdWinner = raceItemThirdWinner;
        this.raceItemTvBroadcaster = raceItemTvBroadcaster;
        this.raceItemWinnersPart = raceItemWinnersPart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached.
     */
    @NonNull
    public static RaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
     * root.
     */
    @NonNull
    public static RaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters that
        // suit parent, while attachment is left to the explicit addView below. This way the
        // inflater returns the layout's own root, never the parent, and bind receives that root.
        View root = inflater.inflate(R.layout.race_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates nothing; it only resolves IDs under an existing race_item root, so it can also be
     * called directly on a view inflated elsewhere.
     */
    @NonNull
    public static RaceItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the ID of the view that
        // was not found.
        int id;
        // Any break leaves this block and falls through to the exception below. The only normal
        // exit is the return at the end of the block.
        missingId: {
            id = R.id.race_item_buttons;
            LinearLayout raceItemButtons = ViewBindings.findChildViewById(rootView, id);

            id = R.id.race_item_city;
            TypefacedTextView raceItemCity = ViewBindings.findChildViewById(rootView, id);

            id = R.id.race_item_first_winner;
            View raceItemFirstWinner = ViewBindings.findChildViewById(rootView, id);
            // Stays null unless the included view was found, so the nested bind runs only on a
            // view that exists.
            RaceWinnerItemBinding raceItemFirstWinnerBinding = null;
            if (raceItemFirstWinner != null) {
                raceItemFirstWinnerBinding = RaceWinnerItemBinding.bind(raceItemFirstWinner);
            }

            id = R.id.race_item_info;
            TypefacedTextView raceItemInfo = ViewBindings.findChildViewById(rootView, id);
            // First required check. Lookups stop at the first absent required view, so if both
            // info and logo are missing, only race_item_info is reported.
            if (raceItemInfo == null) {
                break missingId;
            }

            id = R.id.race_item_logo;
            CloudinaryImageView raceItemLogo = ViewBindings.findChildViewById(rootView, id);
            if (raceItemLogo == null) {
                break missingId;
            }

            id = R.id.race_item_name;
            TypefacedTextView raceItemName = ViewBindings.findChildViewById(rootView, id);
            if (raceItemName == null) {
                break missingId;
            }

            id = R.id.race_item_race_extras_btn;
            // Both race buttons are optional and are not checked, unlike the results button below.
            TypefacedTextView raceItemRaceExtrasBtn = ViewBindings.findChildViewById(rootView, id);

            id = R.id.race_item_race_hub_btn;
            TypefacedTextView raceItemRaceHubBtn = ViewBindings.findChildViewById(rootView, id);

            id = R.id.race_item_radio_broadcaster;
            CloudinaryImageView raceItemRadioBroadcaster = ViewBindings.findChildViewById(rootView, id);
            if (raceItemRadioBroadcaster == null) {
                break missingId;
            }

            id = R.id.race_item_results_btn;
            TypefacedTextView raceItemResultsBtn = ViewBindings.findChildViewById(rootView, id);
            if (raceItemResultsBtn == null) {
                break missingId;
            }

            id = R.id.race_item_second_winner;
            View raceItemSecondWinner = ViewBindings.findChildViewById(rootView, id);
            RaceWinnerItemBinding raceItemSecondWinnerBinding = null;
            if (raceItemSecondWinner != null) {
                raceItemSecondWinnerBinding = RaceWinnerItemBinding.bind(raceItemSecondWinner);
            }

            id = R.id.race_item_third_winner;
            View raceItemThirdWinner = ViewBindings.findChildViewById(rootView, id);
            RaceWinnerItemBinding raceItemThirdWinnerBinding = null;
            if (raceItemThirdWinner != null) {
                raceItemThirdWinnerBinding = RaceWinnerItemBinding.bind(raceItemThirdWinner);
            }

            id = R.id.race_item_tv_broadcaster;
            CloudinaryImageView raceItemTvBroadcaster = ViewBindings.findChildViewById(rootView, id);
            if (raceItemTvBroadcaster == null) {
                break missingId;
            }

            id = R.id.race_item_winners_part;
            LinearLayout raceItemWinnersPart = ViewBindings.findChildViewById(rootView, id);

            // The cast throws ClassCastException if rootView is not a RelativeLayout, even when
            // every child was found.
            return new RaceItemBinding((RelativeLayout) rootView, raceItemButtons, raceItemCity,
                    raceItemFirstWinnerBinding, raceItemInfo, raceItemLogo, raceItemName,
                    raceItemRaceExtrasBtn, raceItemRaceHubBtn, raceItemRadioBroadcaster,
                    raceItemResultsBtn, raceItemSecondWinnerBinding, raceItemThirdWinnerBinding,
                    raceItemTvBroadcaster, raceItemWinnersPart);
        }
        // Example: if race_item_logo is missing, id still equals R.id.race_item_logo here.
        // getResourceName turns it into the full package:id/entry name, which is appended to the
        // fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
