package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cybemex.indycar.R;

/**
 * A view binding class for the views in layout file
 * <code>driver_details_stats_fragment.xml</code>. To get an instance of the binding class, use the
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(android.view.View)} static methods.
 */
public final class DriverDetailsStatsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView CleftImage;

  @NonNull
  public final AppCompatTextView CleftLabel;

  @NonNull
  public final AppCompatTextView CleftValue;

  /**
   * The included layouts averageLay, champLay, pointLay, raceLay, top5s, totalPolesLay,
   * totalStartLay and totalTopsLay are exposed as StatsCareerLayoutBinding objects, not as raw
   * views.
   */
  @NonNull
  public final StatsCareerLayoutBinding averageLay;

  @NonNull
  public final TextView career;

  @NonNull
  public final ConstraintLayout careerLayout;

  @NonNull
  public final StatsCareerLayoutBinding champLay;

  @NonNull
  public final TextView currentSeason;

  @NonNull
  public final TextView currentSeasonNxt;

  @NonNull
  public final ConstraintLayout currentStanding;

  /**
   * Typed as plain View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout imageLay;

  @NonNull
  public final StatsCareerLayoutBinding pointLay;

  @NonNull
  public final StatsCareerLayoutBinding raceLay;

  @NonNull
  public final ConstraintLayout seasonLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutStats;

  @NonNull
  public final StatsCareerLayoutBinding top5s;

  @NonNull
  public final StatsCareerLayoutBinding totalPolesLay;

  @NonNull
  public final StatsCareerLayoutBinding totalStartLay;

  @NonNull
  public final StatsCareerLayoutBinding totalTopsLay;

  /**
   * Private. bind builds an instance only after all twenty lookups and the eight nested binds have
   * succeeded.
   */
  private DriverDetailsStatsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView CleftImage, @NonNull AppCompatTextView CleftLabel,
      @NonNull AppCompatTextView CleftValue, @NonNull StatsCareerLayoutBinding averageLay,
      @NonNull TextView career, @NonNull ConstraintLayout careerLayout,
      @NonNull StatsCareerLayoutBinding champLay, @NonNull TextView currentSeason,
      @NonNull TextView currentSeasonNxt, @NonNull ConstraintLayout currentStanding,
      @NonNull View divider, @NonNull LinearLayout imageLay,
      @NonNull StatsCareerLayoutBinding pointLay, @NonNull StatsCareerLayoutBinding raceLay,
      @NonNull ConstraintLayout seasonLayout, @NonNull ShimmerFrameLayout shimmerLayoutStats,
      @NonNull StatsCareerLayoutBinding top5s, @NonNull StatsCareerLayoutBinding totalPolesLay,
      @NonNull StatsCareerLayoutBinding totalStartLay,
      @NonNull StatsCareerLayoutBinding totalTopsLay) {
    this.rootView = rootView;
    this.CleftImage = CleftImage;
    this.CleftLabel = CleftLabel;
    this.CleftValue = CleftValue;
    this.averageLay = averageLay;
    this.career = career;
    this.careerLayout = careerLayout;
    this.champLay = champLay;
    this.currentSeason = currentSeason;
    this.currentSeasonNxt = currentSeasonNxt;
    this.currentStanding = currentStanding;
    this.divider = divider;
    this.imageLay = imageLay;
    this.pointLay = pointLay;
    this.raceLay = raceLay;
    this.seasonLayout = seasonLayout;
    this.shimmerLayoutStats = shimmerLayoutStats;
    this.top5s = top5s;
    this.totalPolesLay = totalPolesLay;
    this.totalStartLay = totalStartLay;
    this.totalTopsLay = totalTopsLay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the binding class for a view layout file represented by the passed
   * inflater instance.
   * @param inflater The inflater object to inflate the new layout file instance for binding.
   * @return A new instance of the binding class for <code>driver_details_stats_fragment.xml</code>
   * .
   */
  @NonNull
  public static DriverDetailsStatsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the binding class for a view layout file represented by {@code
   * inflater} and attach the layout to the parent {@code root} based on {@code attachToRoot}. For
   * more details, see the documentation on
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)}
   * @param inflater The inflater instance to use for layout inflation.
   * @param root The root parent node of the inflated view hierarchy.
   * @param attachToRoot Whether to attach the inflated view hierarchy to its parent.
   * @return A new instance of the binding class for <code>driver_details_stats_fragment.xml</code>
   * .
   */
  @NonNull
  public static DriverDetailsStatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching; root only supplies layout params. addView below needs a non-null
    // root when attachToRoot is true.
    View view = inflater.inflate(R.layout.driver_details_stats_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind an existing view hierarchy to a new instance of the binding class based on the views
   * present in the layout representation.
   * @param view The root parent node of the view hierarchy corresponding to the layout
   * file associated with the binding class.
   * @return A new instance of the binding class for <code>driver_details_stats_fragment.xml</code>
   * .
   */
  @NonNull
  public static DriverDetailsStatsFragmentBinding bind(@NonNull View view) {
    int id;
    // Lookups run in the order written below. The first missing id ends the block and is the only
    // one reported, even if several are absent.
    missingId: {
      id = R.id.CleftImage;
      AppCompatImageView CleftImage = ViewBindings.findChildViewById(view, id);
      if (CleftImage == null) {
        break missingId;
      }

      id = R.id.CleftLabel;
      AppCompatTextView CleftLabel = ViewBindings.findChildViewById(view, id);
      if (CleftLabel == null) {
        break missingId;
      }

      id = R.id.CleftValue;
      AppCompatTextView CleftValue = ViewBindings.findChildViewById(view, id);
      if (CleftValue == null) {
        break missingId;
      }

      id = R.id.averageLay;
      // An include's root is fetched as a plain View and then handed to
      // StatsCareerLayoutBinding.bind, so its own class is not checked here.
      View averageLay = ViewBindings.findChildViewById(view, id);
      if (averageLay == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws is not caught here
      // and leaves this method unchanged, without this layout's missing-id message.
      StatsCareerLayoutBinding binding_averageLay = StatsCareerLayoutBinding.bind(averageLay);

      id = R.id.career;
      TextView career = ViewBindings.findChildViewById(view, id);
      if (career == null) {
        break missingId;
      }

      id = R.id.careerLayout;
      ConstraintLayout careerLayout = ViewBindings.findChildViewById(view, id);
      if (careerLayout == null) {
        break missingId;
      }

      id = R.id.champLay;
      View champLay = ViewBindings.findChildViewById(view, id);
      if (champLay == null) {
        break missingId;
      }
      StatsCareerLayoutBinding binding_champLay = StatsCareerLayoutBinding.bind(champLay);

      // The resource id is current_season while the field is currentSeason. Search for the id
      // name, not the field name, when matching against the layout.
      id = R.id.current_season;
      TextView currentSeason = ViewBindings.findChildViewById(view, id);
      if (currentSeason == null) {
        break missingId;
      }

      id = R.id.currentSeasonNxt;
      TextView currentSeasonNxt = ViewBindings.findChildViewById(view, id);
      if (currentSeasonNxt == null) {
        break missingId;
      }

      id = R.id.currentStanding;
      ConstraintLayout currentStanding = ViewBindings.findChildViewById(view, id);
      if (currentStanding == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageLay;
      LinearLayout imageLay = ViewBindings.findChildViewById(view, id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.pointLay;
      View pointLay = ViewBindings.findChildViewById(view, id);
      if (pointLay == null) {
        break missingId;
      }
      StatsCareerLayoutBinding binding_pointLay = StatsCareerLayoutBinding.bind(pointLay);

      id = R.id.raceLay;
      View raceLay = ViewBindings.findChildViewById(view, id);
      if (raceLay == null) {
        break missingId;
      }
      StatsCareerLayoutBinding binding_raceLay = StatsCareerLayoutBinding.bind(raceLay);

      id = R.id.seasonLayout;
      ConstraintLayout seasonLayout = ViewBindings.findChildViewById(view, id);
      if (seasonLayout == null) {
        break missingId;
      }

      // The resource id is shimmerLayout_stats while the field is shimmerLayoutStats.
      id = R.id.shimmerLayout_stats;
      // Cast to ShimmerFrameLayout at this call. A view with this id of another class throws
      // ClassCastException rather than being reported as missing.
      ShimmerFrameLayout shimmerLayoutStats = ViewBindings.findChildViewById(view, id);
      if (shimmerLayoutStats == null) {
        break missingId;
      }

      id = R.id.top5s;
      View top5s = ViewBindings.findChildViewById(view, id);
      if (top5s == null) {
        break missingId;
      }
      StatsCareerLayoutBinding binding_top5s = StatsCareerLayoutBinding.bind(top5s);

      id = R.id.totalPolesLay;
      View totalPolesLay = ViewBindings.findChildViewById(view, id);
      if (totalPolesLay == null) {
        break missingId;
      }
      StatsCareerLayoutBinding binding_totalPolesLay = StatsCareerLayoutBinding.bind(totalPolesLay);

      id = R.id.totalStartLay;
      View totalStartLay = ViewBindings.findChildViewById(view, id);
      if (totalStartLay == null) {
        break missingId;
      }
      StatsCareerLayoutBinding binding_totalStartLay = StatsCareerLayoutBinding.bind(totalStartLay);

      id = R.id.totalTopsLay;
      View totalTopsLay = ViewBindings.findChildViewById(view, id);
      if (totalTopsLay == null) {
        break missingId;
      }
      StatsCareerLayoutBinding binding_totalTopsLay = StatsCareerLayoutBinding.bind(totalTopsLay);

      // The include fields receive the binding_ objects, not the raw views. Throws
      // ClassCastException if the root is not a NestedScrollView.
      return new DriverDetailsStatsFragmentBinding((NestedScrollView) view, CleftImage, CleftLabel,
          CleftValue, binding_averageLay, career, careerLayout, binding_champLay, currentSeason,
          currentSeasonNxt, currentStanding, divider, imageLay, binding_pointLay, binding_raceLay,
          seasonLayout, shimmerLayoutStats, binding_top5s, binding_totalPolesLay,
          binding_totalStartLay, binding_totalTopsLay);
    }
    // id holds the failed lookup. For an include, that is the include's own id, not an id inside
    // it.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
