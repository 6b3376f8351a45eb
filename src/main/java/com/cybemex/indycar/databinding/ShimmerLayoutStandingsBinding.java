/*
 * Binds the shimmer_layout_standings layout, whose root is a RelativeLayout, to 28 public final
 * fields: fifteen TextViews, six ShapeableImageViews, four RelativeLayouts and three
 * LinearLayouts. Either inflate overload expands the layout and passes its root to bind. bind
 * looks up all 28 IDs in a fixed order and throws a NullPointerException for the first one
 * missing; otherwise it hands every found view, plus the cast root, to the private constructor.
 * Nothing changes a field after construction, so a binding reflects the view tree exactly as bind
 * found it, reached through these fields and getRoot.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cybemex.indycar.R;

public final class ShimmerLayoutStandingsBinding implements ViewBinding {
    /**
     * Kept as RelativeLayout rather than View, so getRoot can return the narrower type without a
     * cast at the call site.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field below, this is never null once construction completes, because bind
     * refuses to build an instance unless each lookup returned a view.
     */
    @NonNull
    public final ShapeableImageView shimmerCloseDriverDetail;

    /**
     * The four RelativeLayout and three LinearLayout fields are containers somewhere under the
     * root; bind reaches nested views directly from the root, so a field's view may sit inside one
     * of them without the binding recording that nesting.
     */
    @NonNull
    public final RelativeLayout shimmerDetailLayout;

    @NonNull
    public final RelativeLayout shimmerDriveNameLayout;

    @NonNull
    public final LinearLayout shimmerDriverInfoLayout;

    @NonNull
    public final RelativeLayout shimmerDriverStatsLayout;

    @NonNull
    public final RelativeLayout shimmerLayoutDriverFullBio;

    /**
     * Declared as plain TextView, so any TextView subclass at this ID binds, while a view of an
     * unrelated class does not.
     */
    @NonNull
    public final TextView shimmerOverallPointsTitle;

    @NonNull
    public final TextView shimmerRoadWinsTitle;

    @NonNull
    public final TextView shimmerStandingsDetailBehind;

    /**
     * The ShapeableImageView fields need that class or a subclass at the matching ID; a plain
     * ImageView there makes bind throw ClassCastException instead of the missing-view
     * NullPointerException.
     */
    @NonNull
    public final ShapeableImageView shimmerStandingsDetailDriverCountry;

    @NonNull
    public final TextView shimmerStandingsDetailDriverName;

    @NonNull
    public final TextView shimmerStandingsDetailDriverRank;

    @NonNull
    public final TextView shimmerStandingsDetailPoints;

    @NonNull
    public final TextView shimmerStandingsDetailPoles;

    @NonNull
    public final TextView shimmerStandingsDetailWins;

    @NonNull
    public final ShapeableImageView shimmerStandingsDetailsHeroShot;

    @NonNull
    public final LinearLayout shimmerStandingsDetailsLayoutWins;

    @NonNull
    public final TextView shimmerStandingsDriverBehind;

    @NonNull
    public final ShapeableImageView shimmerStandingsDriverEndPlate;

    @NonNull
    public final ShapeableImageView shimmerStandingsDriverHeroShot;

    @NonNull
    public final TextView shimmerStandingsDriverName;

    @NonNull
    public final TextView shimmerStandingsDriverPoints;

    @NonNull
    public final TextView shimmerStandingsDriverRank;

    @NonNull
    public final ShapeableImageView shimmerStandingsEndPlateImg;

    @NonNull
    public final TextView shimmerStatsPolesTitle;

    @NonNull
    public final LinearLayout shimmerStatsWinsLayout;

    @NonNull
    public final TextView shimmerTextRank;

    @NonNull
    public final TextView shimmerTotalBehindTitle;

    /**
     * Takes the root and all 28 views in the same order bind looks them up; being private, it is
     * reachable only from bind, which guarantees that no argument is null.
     */
    private ShimmerLayoutStandingsBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView shimmerCloseDriverDetail,
            @NonNull RelativeLayout shimmerDetailLayout,
            @NonNull RelativeLayout shimmerDriveNameLayout,
            @NonNull LinearLayout shimmerDriverInfoLayout,
            @NonNull RelativeLayout shimmerDriverStatsLayout,
            @NonNull RelativeLayout shimmerLayoutDriverFullBio,
            @NonNull TextView shimmerOverallPointsTitle, @NonNull TextView shimmerRoadWinsTitle,
            @NonNull TextView shimmerStandingsDetailBehind,
            @NonNull ShapeableImageView shimmerStandingsDetailDriverCountry,
            @NonNull TextView shimmerStandingsDetailDriverName,
            @NonNull TextView shimmerStandingsDetailDriverRank,
            @NonNull TextView shimmerStandingsDetailPoints,
            @NonNull TextView shimmerStandingsDetailPoles,
            @NonNull TextView shimmerStandingsDetailWins,
            @NonNull ShapeableImageView shimmerStandingsDetailsHeroShot,
            @NonNull LinearLayout shimmerStandingsDetailsLayoutWins,
            @NonNull TextView shimmerStandingsDriverBehind,
            @NonNull ShapeableImageView shimmerStandingsDriverEndPlate,
            @NonNull ShapeableImageView shimmerStandingsDriverHeroShot,
            @NonNull TextView shimmerStandingsDriverName,
            @NonNull TextView shimmerStandingsDriverPoints,
            @NonNull TextView shimmerStandingsDriverRank,
            @NonNull ShapeableImageView shimmerStandingsEndPlateImg,
            @NonNull TextView shimmerStatsPolesTitle,
            @NonNull LinearLayout shimmerStatsWinsLayout, @NonNull TextView shimmerTextRank,
            @NonNull TextView shimmerTotalBehindTitle) {
        // Plain assignments only: no view is configured here, so all visual state comes from the
        // inflated XML.
        this.rootView = rootView;
        this.shimmerCloseDriverDetail = shimmerCloseDriverDetail;
        this.shimmerDetailLayout = shimmerDetailLayout;
        this.shimmerDriveNameLayout = shimmerDriveNameLayout;
        this.shimmerDriverInfoLayout = shimmerDriverInfoLayout;
        this.shimmerDriverStatsLayout = shimmerDriverStatsLayout;
        this.shimmerLayoutDriverFullBio = shimmerLayoutDriverFullBio;
        this.shimmerOverallPointsTitle = shimmerOverallPointsTitle;
        this.shimmerRoadWinsTitle = shimmerRoadWinsTitle;
        this.shimmerStandingsDetailBehind = shimmerStandingsDetailBehind;
        this.shimmerStandingsDetailDriverCountry = shimmerStandingsDetailDriverCountry;
        this.shimmerStandingsDetailDriverName = shimmerStandingsDetailDriverName;
        this.shimmerStandingsDetailDriverRank = shimmerStandingsDetailDriverRank;
        this.shimmerStandingsDetailPoints = shimmerStandingsDetailPoints;
        this.shimmerStandingsDetailPoles = shimmerStandingsDetailPoles;
        this.shimmerStandingsDetailWins = shimmerStandingsDetailWins;
        this.shimmerStandingsDetailsHeroShot = shimmerStandingsDetailsHeroShot;
        this.shimmerStandingsDetailsLayoutWins = shimmerStandingsDetailsLayoutWins;
        this.shimmerStandingsDriverBehind = shimmerStandingsDriverBehind;
        this.shimmerStandingsDriverEndPlate = shimmerStandingsDriverEndPlate;
        this.shimmerStandingsDriverHeroShot = shimmerStandingsDriverHeroShot;
        this.shimmerStandingsDriverName = shimmerStandingsDriverName;
        this.shimmerStandingsDriverPoints = shimmerStandingsDriverPoints;
        this.shimmerStandingsDriverRank = shimmerStandingsDriverRank;
        this.shimmerStandingsEndPlateImg = shimmerStandingsEndPlateImg;
        this.shimmerStatsPolesTitle = shimmerStatsPolesTitle;
        this.shimmerStatsWinsLayout = shimmerStatsWinsLayout;
        this.shimmerTextRank = shimmerTextRank;
        this.shimmerTotalBehindTitle = shimmerTotalBehindTitle;
    }

    /**
     * Returns the same RelativeLayout that bind received, narrowed from the View type that
     * ViewBinding declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerLayoutStandingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes produce no LayoutParams until the
        // caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerLayoutStandingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent; parent still supplies LayoutParams, and attaching happens on the next line when
        // asked.
        View root = inflater.inflate(R.layout.shimmer_layout_standings, parent, false);
        // parent may be null only when attachToParent is false; true with a null parent throws
        // NullPointerException at addView before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws while the root is already a
        // child of parent.
        return bind(root);
    }

    @NonNull
    public static ShimmerLayoutStandingsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.shimmer_close_driver_detail;
            // Resolves against any view under rootView but not rootView itself; if rootView is not
            // a ViewGroup, every lookup returns null, and bind fails on
            // shimmer_close_driver_detail, the first ID tried.
            ShapeableImageView shimmerCloseDriverDetail = ViewBindings.findChildViewById(rootView, id);
            if (shimmerCloseDriverDetail == null) {
                break missingId;
            }

            // Lookups stop at the first failure: with shimmer_detail_layout and shimmer_text_rank
            // both absent, the block breaks here with id still holding shimmer_detail_layout, so
            // that name is reported and shimmer_text_rank is never searched.
            id = R.id.shimmer_detail_layout;
            RelativeLayout shimmerDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerDetailLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_drive_name_layout;
            RelativeLayout shimmerDriveNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerDriveNameLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_driver_info_layout;
            LinearLayout shimmerDriverInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerDriverInfoLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_driver_stats_layout;
            RelativeLayout shimmerDriverStatsLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerDriverStatsLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_layout_driver_full_bio;
            RelativeLayout shimmerLayoutDriverFullBio = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutDriverFullBio == null) {
                break missingId;
            }

            id = R.id.shimmer_overall_points_title;
            TextView shimmerOverallPointsTitle = ViewBindings.findChildViewById(rootView, id);
            if (shimmerOverallPointsTitle == null) {
                break missingId;
            }

            id = R.id.shimmer_road_wins_title;
            TextView shimmerRoadWinsTitle = ViewBindings.findChildViewById(rootView, id);
            if (shimmerRoadWinsTitle == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_detail_behind;
            TextView shimmerStandingsDetailBehind = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDetailBehind == null) {
                break missingId;
            }

            // The IDs are tried in alphabetical order, so the one reported is always the
            // alphabetically earliest ID that is absent.
            id = R.id.shimmer_standings_detail_driver_country;
            ShapeableImageView shimmerStandingsDetailDriverCountry = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDetailDriverCountry == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_detail_driver_name;
            TextView shimmerStandingsDetailDriverName = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDetailDriverName == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_detail_driver_rank;
            TextView shimmerStandingsDetailDriverRank = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDetailDriverRank == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_detail_points;
            TextView shimmerStandingsDetailPoints = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDetailPoints == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_detail_poles;
            TextView shimmerStandingsDetailPoles = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDetailPoles == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_detail_wins;
            TextView shimmerStandingsDetailWins = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDetailWins == null) {
                break missingId;
            }

            // findChildViewById's result is cast to the local's type, so a wrong view class throws
            // ClassCastException on an assignment like this one, before later IDs are checked.
            id = R.id.shimmer_standings_details_hero_shot;
            ShapeableImageView shimmerStandingsDetailsHeroShot = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDetailsHeroShot == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_details_layout_wins;
            LinearLayout shimmerStandingsDetailsLayoutWins = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDetailsLayoutWins == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_driver_behind;
            TextView shimmerStandingsDriverBehind = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDriverBehind == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_driver_end_plate;
            ShapeableImageView shimmerStandingsDriverEndPlate = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDriverEndPlate == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_driver_hero_shot;
            ShapeableImageView shimmerStandingsDriverHeroShot = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDriverHeroShot == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_driver_name;
            TextView shimmerStandingsDriverName = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDriverName == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_driver_points;
            TextView shimmerStandingsDriverPoints = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDriverPoints == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_driver_rank;
            TextView shimmerStandingsDriverRank = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsDriverRank == null) {
                break missingId;
            }

            id = R.id.shimmer_standings_end_plate_img;
            ShapeableImageView shimmerStandingsEndPlateImg = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStandingsEndPlateImg == null) {
                break missingId;
            }

            id = R.id.shimmer_stats_poles_title;
            TextView shimmerStatsPolesTitle = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStatsPolesTitle == null) {
                break missingId;
            }

            id = R.id.shimmer_stats_wins_layout;
            LinearLayout shimmerStatsWinsLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerStatsWinsLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_text_rank;
            TextView shimmerTextRank = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTextRank == null) {
                break missingId;
            }

            id = R.id.shimmer_total_behind_title;
            TextView shimmerTotalBehindTitle = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTotalBehindTitle == null) {
                break missingId;
            }

            // Reached only after all 28 lookups succeed; the cast also requires the root itself to
            // be a RelativeLayout, else ClassCastException even though every child was found.
            return new ShimmerLayoutStandingsBinding((RelativeLayout) rootView,
                    shimmerCloseDriverDetail, shimmerDetailLayout, shimmerDriveNameLayout,
                    shimmerDriverInfoLayout, shimmerDriverStatsLayout, shimmerLayoutDriverFullBio,
                    shimmerOverallPointsTitle, shimmerRoadWinsTitle, shimmerStandingsDetailBehind,
                    shimmerStandingsDetailDriverCountry, shimmerStandingsDetailDriverName,
                    shimmerStandingsDetailDriverRank, shimmerStandingsDetailPoints,
                    shimmerStandingsDetailPoles, shimmerStandingsDetailWins,
                    shimmerStandingsDetailsHeroShot, shimmerStandingsDetailsLayoutWins,
                    shimmerStandingsDriverBehind, shimmerStandingsDriverEndPlate,
                    shimmerStandingsDriverHeroShot, shimmerStandingsDriverName,
                    shimmerStandingsDriverPoints, shimmerStandingsDriverRank,
                    shimmerStandingsEndPlateImg, shimmerStatsPolesTitle, shimmerStatsWinsLayout,
                    shimmerTextRank, shimmerTotalBehindTitle);
        }
        // Runs only after a break, with id left at the failed lookup; getResourceName expands it
        // to the package:id/entry form, for example ending in id/shimmer_total_behind_title when
        // only the last view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException rather than a null return, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
