package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

/**
 * A view binding class for the views in layout file
 * <code>driver_details_stats_list_item.xml</code>. To get an instance of the binding class, use the
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(android.view.View)} static methods.
 */
public final class DriverDetailsStatsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ConstraintLayout statCard1;

  @NonNull
  public final ConstraintLayout statCard2;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * Private, so instances come only from inflate or bind, which first check all eight child views.
   */
  private DriverDetailsStatsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ConstraintLayout statCard1,
      @NonNull ConstraintLayout statCard2, @NonNull TextView type1, @NonNull TextView type2,
      @NonNull TextView value1, @NonNull TextView value2) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.statCard1 = statCard1;
    this.statCard2 = statCard2;
    this.type1 = type1;
    this.type2 = type2;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the binding class for a view layout file represented by the passed
   * inflater instance.
   * @param inflater The inflater object to inflate the new layout file instance for binding.
   * @return A new instance of the binding class for <code>driver_details_stats_list_item.xml</code>
   * .
   */
  @NonNull
  public static DriverDetailsStatsListItemBinding inflate(@NonNull LayoutInflater inflater) {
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
   * @return A new instance of the binding class for <code>driver_details_stats_list_item.xml</code>
   * .
   */
  @NonNull
  public static DriverDetailsStatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching, with root used only for layout params. A RecyclerView adds item
    // views itself, and a view that already has a parent cannot be added again, so an adapter must
    // pass attachToRoot false.
    View view = inflater.inflate(R.layout.driver_details_stats_list_item, root, false);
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
   * @return A new instance of the binding class for <code>driver_details_stats_list_item.xml</code>
   * .
   */
  @NonNull
  public static DriverDetailsStatsListItemBinding bind(@NonNull View view) {
    int id;
    // Lookups run in the order icon_1, icon_2, stat_card_1, stat_card_2, type_1, type_2, value_1,
    // value_2. Only the first missing id is reported.
    missingId: {
      id = R.id.icon_1;
      // Each lookup is cast to its field's class at the call. A view with the right id but another
      // class throws ClassCastException instead of breaking out.
      ImageView icon1 = ViewBindings.findChildViewById(view, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(view, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.stat_card_1;
      ConstraintLayout statCard1 = ViewBindings.findChildViewById(view, id);
      if (statCard1 == null) {
        break missingId;
      }

      id = R.id.stat_card_2;
      ConstraintLayout statCard2 = ViewBindings.findChildViewById(view, id);
      if (statCard2 == null) {
        break missingId;
      }

      id = R.id.type_1;
      TextView type1 = ViewBindings.findChildViewById(view, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type_2;
      TextView type2 = ViewBindings.findChildViewById(view, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.value_1;
      TextView value1 = ViewBindings.findChildViewById(view, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value_2;
      TextView value2 = ViewBindings.findChildViewById(view, id);
      if (value2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given hierarchy is not a ConstraintLayout.
      return new DriverDetailsStatsListItemBinding((ConstraintLayout) view, icon1, icon2, statCard1,
          statCard2, type1, type2, value1, value2);
    }
    // id still holds the lookup that failed, so the message names the first absent view.
    // getResourceName throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
