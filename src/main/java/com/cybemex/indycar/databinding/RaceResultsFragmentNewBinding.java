/*
 * Binds the race_results_fragment_new layout: a CoordinatorLayout root with an app bar, a
 * collapsing toolbar, banner images and texts, a tab row, a fragment container, and error and
 * refresh views. inflate builds the layout and passes its root to bind, which looks up all sixteen
 * child views by ID and requires every one. The first one not found stops the lookups and raises a
 * NullPointerException naming its resource. An instance is created only when the whole tree
 * resolves.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class RaceResultsFragmentNewBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the bound view to CoordinatorLayout, so any other root
     * type fails with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Holds only the container view reference; this class adds or removes no fragments in it.
     */
    @NonNull
    public final FragmentContainerView fragmentsContainer;

    @NonNull
    public final ImageView layoutGradient;

    @NonNull
    public final ImageView logo1;

    @NonNull
    public final TextView scheduleBannerNextRaceLabel;

    @NonNull
    public final ImageView scheduleBannerPeacockLogo;

    @NonNull
    public final ImageView scheduleBannerRaceLogo;

    @NonNull
    public final TextView scheduleBannerRaceName;

    @NonNull
    public final TextView scheduleBannerRaceTime;

    @NonNull
    public final TypefacedTextView scheduleErrorDescription;

    /**
     * Typed as LinearLayout because that is the type bind assigns the found view to. Using another
     * widget type needs a matching change here and in bind.
     */
    @NonNull
    public final LinearLayout scheduleRefreshBtn;

    /**
     * Typed as plain View, so any view class under separator_1 is accepted, but bind still
     * requires it to exist.
     */
    @NonNull
    public final View separator1;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Private and reached only through bind, so every argument has been checked as non-null before
     * it is stored.
     */
    private RaceResultsFragmentNewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
            @NonNull RelativeLayout bannerLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull FragmentContainerView fragmentsContainer,
            @NonNull ImageView layoutGradient, @NonNull ImageView logo1,
            @NonNull TextView scheduleBannerNextRaceLabel,
            @NonNull ImageView scheduleBannerPeacockLogo,
            @NonNull ImageView scheduleBannerRaceLogo, @NonNull TextView scheduleBannerRaceName,
            @NonNull TextView scheduleBannerRaceTime,
            @NonNull TypefacedTextView scheduleErrorDescription,
            @NonNull LinearLayout scheduleRefreshBtn, @NonNull View separator1,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.back = back;
        this.bannerLayout = bannerLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.fragmentsContainer = fragmentsContainer;
        this.layoutGradient = layoutGradient;
        this.logo1 = logo1;
        this.scheduleBannerNextRaceLabel = scheduleBannerNextRaceLabel;
        this.scheduleBannerPeacockLogo = scheduleBannerPeacockLogo;
        this.scheduleBannerRaceLogo = scheduleBannerRaceLogo;
        this.scheduleBannerRaceName = scheduleBannerRaceName;
        this.scheduleBannerRaceTime = scheduleBannerRaceTime;
        this.scheduleErrorDescription = scheduleErrorDescription;
        this.scheduleRefreshBtn = scheduleRefreshBtn;
        this.separator1 = separator1;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the layout detached, with no container to supply layout parameters.
     */
    @NonNull
    public static RaceResultsFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent is dereferenced to add the
     * root.
     */
    @NonNull
    public static RaceResultsFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than parent, while
        // still using parent to build suitable layout parameters. Attachment happens only through
        // the explicit addView below.
        View root = inflater.inflate(R.layout.race_results_fragment_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates nothing; it only resolves IDs under rootView, so it also works on a root created
     * elsewhere.
     */
    @NonNull
    public static RaceResultsFragmentNewBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it names the view that was not found.
        int id;
        // Every break jumps past the return to the exception code below. Finishing the block
        // normally means all sixteen views were found.
        missingId: {
            // Lookups run in the order of the fields. If both back and tab_layout are missing, the
            // break happens at back, and only that ID is reported.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.banner_layout;
            RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.fragments_container;
            FragmentContainerView fragmentsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentsContainer == null) {
                break missingId;
            }

            id = R.id.layout_gradient;
            ImageView layoutGradient = ViewBindings.findChildViewById(rootView, id);
            if (layoutGradient == null) {
                break missingId;
            }

            id = R.id.logo_1;
            ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
            if (logo1 == null) {
                break missingId;
            }

            id = R.id.schedule_banner_next_race_label;
            TextView scheduleBannerNextRaceLabel = ViewBindings.findChildViewById(rootView, id);
            if (scheduleBannerNextRaceLabel == null) {
                break missingId;
            }

            id = R.id.schedule_banner_peacock_logo;
            ImageView scheduleBannerPeacockLogo = ViewBindings.findChildViewById(rootView, id);
            if (scheduleBannerPeacockLogo == null) {
                break missingId;
            }

            id = R.id.schedule_banner_race_logo;
            ImageView scheduleBannerRaceLogo = ViewBindings.findChildViewById(rootView, id);
            if (scheduleBannerRaceLogo == null) {
                break missingId;
            }

            id = R.id.schedule_banner_race_name;
            TextView scheduleBannerRaceName = ViewBindings.findChildViewById(rootView, id);
            if (scheduleBannerRaceName == null) {
                break missingId;
            }

            id = R.id.schedule_banner_race_time;
            TextView scheduleBannerRaceTime = ViewBindings.findChildViewById(rootView, id);
            if (scheduleBannerRaceTime == null) {
                break missingId;
            }

            id = R.id.schedule_error_description;
            TypefacedTextView scheduleErrorDescription = ViewBindings.findChildViewById(rootView, id);
            if (scheduleErrorDescription == null) {
                break missingId;
            }

            id = R.id.schedule_refresh_btn;
            LinearLayout scheduleRefreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (scheduleRefreshBtn == null) {
                break missingId;
            }

            id = R.id.separator_1;
            // The lookup returns a plain View here, so this null check is the only constraint on
            // separator_1.
            View separator1 = ViewBindings.findChildViewById(rootView, id);
            if (separator1 == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast can still throw
            // ClassCastException for a root that is not a CoordinatorLayout.
            return new RaceResultsFragmentNewBinding((CoordinatorLayout) rootView, appBarLayout,
                    back, bannerLayout, collapsingToolbar, fragmentsContainer, layoutGradient,
                    logo1, scheduleBannerNextRaceLabel, scheduleBannerPeacockLogo,
                    scheduleBannerRaceLogo, scheduleBannerRaceName, scheduleBannerRaceTime,
                    scheduleErrorDescription, scheduleRefreshBtn, separator1, tabLayout);
        }
        // id holds the last value set before the break. getResourceName turns it into a full
        // package:id/entry string, for example the one for schedule_refresh_btn when that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
