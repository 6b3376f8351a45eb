/*
 * Binds the views of the leaderboard_item_revised layout to typed final fields, so callers reach
 * each child without doing their own ID lookups. Both inflate methods build the view tree from
 * that layout and pass its root to bind. bind looks up every required child by ID, casts the root
 * to RelativeLayout, and hands all of them to the private constructor. Once built, the object only
 * holds references and never re-inflates or refreshes them, so each binding belongs to the one
 * view tree it was made from. If any child is missing, bind throws instead of returning a partly
 * filled binding.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.ObservableHorizontalScrollView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.CheckableFrameLayout;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout. Every
 * public field is final and set exactly once, so it never changes after bind returns.
 */
public final class LeaderboardItemRevisedBinding implements ViewBinding {
    /**
     * Kept private because getRoot exposes it. It is the very view passed to bind, cast to
     * RelativeLayout, and is not a child looked up by ID.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field below is filled from a lookup in bind. Its declared type must match
     * the widget in the layout, because the generic lookup result is cast to this type on
     * assignment and a mismatch throws ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout horizontalItemsHolder;

    @NonNull
    public final CheckableFrameLayout itemCheckArea;

    @NonNull
    public final CloudinaryImageView leaderboardCarImageColumn;

    @NonNull
    public final TypefacedTextView leaderboardColumnAvgSpeed;

    @NonNull
    public final TypefacedTextView leaderboardColumnBatteryPercent;

    @NonNull
    public final TypefacedTextView leaderboardColumnBestLapSpeed;

    @NonNull
    public final TypefacedTextView leaderboardColumnBestLapTime;

    @NonNull
    public final TypefacedTextView leaderboardColumnComment;

    @NonNull
    public final TypefacedTextView leaderboardColumnDeployRegen;

    @NonNull
    public final TypefacedTextView leaderboardColumnDiff;

    @NonNull
    public final CloudinaryImageView leaderboardColumnEngine;

    /**
     * Declared as a plain ImageView, so a subclass placed in the layout still matches. Only
     * ImageView methods are reachable through this field.
     */
    @NonNull
    public final ImageView leaderboardColumnFollowBtn;

    @NonNull
    public final TypefacedTextView leaderboardColumnGap;

    @NonNull
    public final ImageView leaderboardColumnHaveVideo;

    @NonNull
    public final TypefacedTextView leaderboardColumnLap1;

    @NonNull
    public final TypefacedTextView leaderboardColumnLap2;

    @NonNull
    public final TypefacedTextView leaderboardColumnLap3;

    @NonNull
    public final TypefacedTextView leaderboardColumnLap4;

    @NonNull
    public final TypefacedTextView leaderboardColumnLastLapSpeed;

    @NonNull
    public final TypefacedTextView leaderboardColumnLastLapTime;

    @NonNull
    public final TypefacedTextView leaderboardColumnPositionDelta;

    @NonNull
    public final TypefacedTextView leaderboardColumnPushToPass;

    @NonNull
    public final TypefacedTextView leaderboardColumnSincePit;

    @NonNull
    public final TypefacedTextView leaderboardColumnStartingPosition;

    @NonNull
    public final CloudinaryImageView leaderboardColumnTireType;

    @NonNull
    public final TypefacedTextView leaderboardColumnTotalLaps;

    @NonNull
    public final TypefacedTextView leaderboardColumnTotalTime;

    @NonNull
    public final TypefacedTextView leaderboardColumnWarmup;

    /**
     * Typed as plain TextView, unlike the column fields, so only TextView methods are reachable
     * through it.
     */
    @NonNull
    public final TextView leaderboardItemDriverFirstName;

    @NonNull
    public final ImageView leaderboardItemDriverIsFavorite;

    @NonNull
    public final TextView leaderboardItemDriverLastName;

    @NonNull
    public final CloudinaryImageView leaderboardItemDriverNumber;

    @NonNull
    public final TextView leaderboardItemPosition;

    /**
     * A RelativeLayout found below the root by R.id.mainLayout. It is a different object from
     * rootView even though both have the same type, so use getRoot for the outer one.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final ObservableHorizontalScrollView scrollablePartContainer;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     * The constructor itself does no checks and just stores each reference.
     */
    private LeaderboardItemRevisedBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout horizontalItemsHolder, @NonNull CheckableFrameLayout itemCheckArea,
            @NonNull CloudinaryImageView leaderboardCarImageColumn,
            @NonNull TypefacedTextView leaderboardColumnAvgSpeed,
            @NonNull TypefacedTextView leaderboardColumnBatteryPercent,
            @NonNull TypefacedTextView leaderboardColumnBestLapSpeed,
            @NonNull TypefacedTextView leaderboardColumnBestLapTime,
            @NonNull TypefacedTextView leaderboardColumnComment,
            @NonNull TypefacedTextView leaderboardColumnDeployRegen,
            @NonNull TypefacedTextView leaderboardColumnDiff,
            @NonNull CloudinaryImageView leaderboardColumnEngine,
            @NonNull ImageView leaderboardColumnFollowBtn,
            @NonNull TypefacedTextView leaderboardColumnGap,
            @NonNull ImageView leaderboardColumnHaveVideo,
            @NonNull TypefacedTextView leaderboardColumnLap1,
            @NonNull TypefacedTextView leaderboardColumnLap2,
            @NonNull TypefacedTextView leaderboardColumnLap3,
            @NonNull TypefacedTextView leaderboardColumnLap4,
            @NonNull TypefacedTextView leaderboardColumnLastLapSpeed,
            @NonNull TypefacedTextView leaderboardColumnLastLapTime,
            @NonNull TypefacedTextView leaderboardColumnPositionDelta,
            @NonNull TypefacedTextView leaderboardColumnPushToPass,
            @NonNull TypefacedTextView leaderboardColumnSincePit,
            @NonNull TypefacedTextView leaderboardColumnStartingPosition,
            @NonNull CloudinaryImageView leaderboardColumnTireType,
            @NonNull TypefacedTextView leaderboardColumnTotalLaps,
            @NonNull TypefacedTextView leaderboardColumnTotalTime,
            @NonNull TypefacedTextView leaderboardColumnWarmup,
            @NonNull TextView leaderboardItemDriverFirstName,
            @NonNull ImageView leaderboardItemDriverIsFavorite,
            @NonNull TextView leaderboardItemDriverLastName,
            @NonNull CloudinaryImageView leaderboardItemDriverNumber,
            @NonNull TextView leaderboardItemPosition, @NonNull RelativeLayout mainLayout,
            @NonNull ObservableHorizontalScrollView scrollablePartContainer) {
        this.rootView = rootView;
        this.horizontalItemsHolder = horizontalItemsHolder;
        this.itemCheckArea = itemCheckArea;
        this.leaderboardCarImageColumn = leaderboardCarImageColumn;
        this.leaderboardColumnAvgSpeed = leaderboardColumnAvgSpeed;
        this.leaderboardColumnBatteryPercent = leaderboardColumnBatteryPercent;
        this.leaderboardColumnBestLapSpeed = leaderboardColumnBestLapSpeed;
        this.leaderboardColumnBestLapTime = leaderboardColumnBestLapTime;
        this.leaderboardColumnComment = leaderboardColumnComment;
        this.leaderboardColumnDeployRegen = leaderboardColumnDeployRegen;
        this.leaderboardColumnDiff = leaderboardColumnDiff;
        this.leaderboardColumnEngine = leaderboardColumnEngine;
        this.leaderboardColumnFollowBtn = leaderboardColumnFollowBtn;
        this.leaderboardColumnGap = leaderboardColumnGap;
        this.leaderboardColumnHaveVideo = leaderboardColumnHaveVideo;
        this.leaderboardColumnLap1 = leaderboardColumnLap1;
        this.leaderboardColumnLap2 = leaderboardColumnLap2;
        this.leaderboardColumnLap3 = leaderboardColumnLap3;
        this.leaderboardColumnLap4 = leaderboardColumnLap4;
        this.leaderboardColumnLastLapSpeed = leaderboardColumnLastLapSpeed;
        this.leaderboardColumnLastLapTime = leaderboardColumnLastLapTime;
        this.leaderboardColumnPositionDelta = leaderboardColumnPositionDelta;
        this.leaderboardColumnPushToPass = leaderboardColumnPushToPass;
        this.leaderboardColumnSincePit = leaderboardColumnSincePit;
        this.leaderboardColumnStartingPosition = leaderboardColumnStartingPosition;
        this.leaderboardColumnTireType = leaderboardColumnTireType;
        this.leaderboardColumnTotalLaps = leaderboardColumnTotalLaps;
        this.leaderboardColumnTotalTime = leaderboardColumnTotalTime;
        this.leaderboardColumnWarmup = leaderboardColumnWarmup;
        this.leaderboardItemDriverFirstName = leaderboardItemDriverFirstName;
        this.leaderboardItemDriverIsFavorite = leaderboardItemDriverIsFavorite;
        this.leaderboardItemDriverLastName = leaderboardItemDriverLastName;
        this.leaderboardItemDriverNumber = leaderboardItemDriverNumber;
        this.leaderboardItemPosition = leaderboardItemPosition;
        this.mainLayout = mainLayout;
        this.scrollablePartContainer = scrollablePartContainer;
    }

    /**
     * Returns the outer RelativeLayout of the item. When the binding was inflated with
     * attachToParent false, the caller must add this view to a parent itself.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a parent and the layout_ attributes
     * on the root element are not applied. The result is also not attached anywhere.
     */
    @NonNull
    public static LeaderboardItemRevisedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is then called on
     * it. When it is false, parent only supplies layout params and may be null.
     */
    @NonNull
    public static LeaderboardItemRevisedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false. LayoutInflater returns the parent instead of the new
        // view when it attaches, and bind needs the new view itself. Passing parent still lets the
        // root's layout params be generated for that parent type.
        View root = inflater.inflate(R.layout.leaderboard_item_revised, parent, false);
        // Attaching after inflation with the single-argument addView places the root as the
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a child is missing the exception is thrown with
        // the root already added to the parent.
        return bind(root);
    }

    /**
     * Accepts any view inflated from leaderboard_item_revised, not only one made by inflate above.
     * rootView must be a RelativeLayout, otherwise the cast in the final return throws
     * ClassCastException, and that happens only after every lookup succeeded.
     */
    @NonNull
    public static LeaderboardItemRevisedBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Labelled block: any failed lookup breaks out of it, skipping the return and falling
        // through to the throw below. At that point id still holds the ID that failed.
        missingId: {
            // Example: if horizontal_items_holder is absent, the break leaves id =
            // R.id.horizontal_items_holder, and no other child is looked up at all.
            id = R.id.horizontal_items_holder;
            // findChildViewById searches the children of rootView for the ID. Null means no view
            // with that ID exists there, so the block is left.
            LinearLayout horizontalItemsHolder = ViewBindings.findChildViewById(rootView, id);
            if (horizontalItemsHolder == null) {
                break missingId;
            }

            id = R.id.item_check_area;
            CheckableFrameLayout itemCheckArea = ViewBindings.findChildViewById(rootView, id);
            if (itemCheckArea == null) {
                break missingId;
            }

            // Every following step repeats the same pattern: assign id, look up, test for null.
            // The assignment must come before the lookup, or a failure would report the previous
            // child's ID.
            id = R.id.leaderboard_car_image_column;
            CloudinaryImageView leaderboardCarImageColumn = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardCarImageColumn == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_avg_speed;
            TypefacedTextView leaderboardColumnAvgSpeed = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnAvgSpeed == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_battery_percent;
            TypefacedTextView leaderboardColumnBatteryPercent = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnBatteryPercent == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_best_lap_speed;
            TypefacedTextView leaderboardColumnBestLapSpeed = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnBestLapSpeed == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_best_lap_time;
            TypefacedTextView leaderboardColumnBestLapTime = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnBestLapTime == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_comment;
            TypefacedTextView leaderboardColumnComment = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnComment == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_deploy_regen;
            TypefacedTextView leaderboardColumnDeployRegen = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnDeployRegen == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_diff;
            TypefacedTextView leaderboardColumnDiff = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnDiff == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_engine;
            CloudinaryImageView leaderboardColumnEngine = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnEngine == null) {
                break missingId;
            }

            // Looked up as ImageView, so any ImageView subclass with this ID in the layout is
            // accepted.
            id = R.id.leaderboard_column_follow_btn;
            ImageView leaderboardColumnFollowBtn = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnFollowBtn == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_gap;
            TypefacedTextView leaderboardColumnGap = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnGap == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_have_video;
            ImageView leaderboardColumnHaveVideo = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnHaveVideo == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_lap1;
            TypefacedTextView leaderboardColumnLap1 = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnLap1 == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_lap2;
            TypefacedTextView leaderboardColumnLap2 = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnLap2 == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_lap3;
            TypefacedTextView leaderboardColumnLap3 = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnLap3 == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_lap4;
            TypefacedTextView leaderboardColumnLap4 = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnLap4 == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_last_lap_speed;
            TypefacedTextView leaderboardColumnLastLapSpeed = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnLastLapSpeed == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_last_lap_time;
            TypefacedTextView leaderboardColumnLastLapTime = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnLastLapTime == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_position_delta;
            TypefacedTextView leaderboardColumnPositionDelta = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnPositionDelta == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_push_to_pass;
            TypefacedTextView leaderboardColumnPushToPass = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnPushToPass == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_since_pit;
            TypefacedTextView leaderboardColumnSincePit = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnSincePit == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_starting_position;
            TypefacedTextView leaderboardColumnStartingPosition = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnStartingPosition == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_tire_type;
            CloudinaryImageView leaderboardColumnTireType = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnTireType == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_total_laps;
            TypefacedTextView leaderboardColumnTotalLaps = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnTotalLaps == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_total_time;
            TypefacedTextView leaderboardColumnTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnTotalTime == null) {
                break missingId;
            }

            id = R.id.leaderboard_column_warmup;
            TypefacedTextView leaderboardColumnWarmup = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardColumnWarmup == null) {
                break missingId;
            }

            // The lookup only checks the ID. Any view with this ID that is a TextView or a
            // subclass of it passes.
            id = R.id.leaderboard_item_driver_first_name;
            TextView leaderboardItemDriverFirstName = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardItemDriverFirstName == null) {
                break missingId;
            }

            id = R.id.leaderboard_item_driver_is_favorite;
            ImageView leaderboardItemDriverIsFavorite = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardItemDriverIsFavorite == null) {
                break missingId;
            }

            id = R.id.leaderboard_item_driver_last_name;
            TextView leaderboardItemDriverLastName = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardItemDriverLastName == null) {
                break missingId;
            }

            id = R.id.leaderboard_item_driver_number;
            CloudinaryImageView leaderboardItemDriverNumber = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardItemDriverNumber == null) {
                break missingId;
            }

            id = R.id.leaderboard_item_position;
            TextView leaderboardItemPosition = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardItemPosition == null) {
                break missingId;
            }

            // This lookup and the next run only after all earlier children were found, because
            // each failure leaves the block at once.
            id = R.id.mainLayout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            // Last lookup in the order. When several children are missing, the exception names the
            // first one in this sequence, and this ID is reported only if everything before it was
            // found.
            id = R.id.scrollable_part_container;
            ObservableHorizontalScrollView scrollablePartContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollablePartContainer == null) {
                break missingId;
            }

            // Reached only when all 35 lookups returned non-null views. The arguments follow the
            // constructor's parameter order, so adding a child means updating the field, the
            // parameter, the assignment and this call together.
            return new LeaderboardItemRevisedBinding((RelativeLayout) rootView, horizontalItemsHolder,
                    itemCheckArea, leaderboardCarImageColumn, leaderboardColumnAvgSpeed,
                    leaderboardColumnBatteryPercent, leaderboardColumnBestLapSpeed,
                    leaderboardColumnBestLapTime, leaderboardColumnComment, leaderboardColumnDeployRegen,
                    leaderboardColumnDiff, leaderboardColumnEngine, leaderboardColumnFollowBtn,
                    leaderboardColumnGap, leaderboardColumnHaveVideo, leaderboardColumnLap1,
                    leaderboardColumnLap2, leaderboardColumnLap3, leaderboardColumnLap4,
                    leaderboardColumnLastLapSpeed, leaderboardColumnLastLapTime, leaderboardColumnPositionDelta,
                    leaderboardColumnPushToPass, leaderboardColumnSincePit, leaderboardColumnStartingPosition,
                    leaderboardColumnTireType, leaderboardColumnTotalLaps, leaderboardColumnTotalTime,
                    leaderboardColumnWarmup, leaderboardItemDriverFirstName, leaderboardItemDriverIsFavorite,
                    leaderboardItemDriverLastName, leaderboardItemDriverNumber, leaderboardItemPosition,
                    mainLayout, scrollablePartContainer);
        }
        // getResourceName turns the numeric ID into its full name in package:type/entry form. For
        // example, a missing item_check_area gives a message ending in ":id/item_check_area".
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view surfaces as a failure at bind time with a named ID, rather than later
        // when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
