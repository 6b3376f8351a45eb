/*
 * Wraps the home_media_card layout, whose root is a LinearLayout, and exposes its seven required
 * children as typed fields. The fields include the app's TypefacedTextView header and footer and a
 * FullHeightListView for the items. inflate always finishes in bind, and bind resolves the ids one
 * at a time and stops at the first one it cannot find.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.FullHeightListView;

/**
 * Holds views only, with no data; callers fill the header, footer and list through these fields.
 */
public final class HomeMediaCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnViewAllStandings;

  @NonNull
  public final TypefacedTextView homeMediaCardFooter;

  @NonNull
  public final TypefacedTextView homeMediaCardHeader;

  @NonNull
  public final FullHeightListView homeMediaCardItems;

  @NonNull
  public final LinearLayout standingHeaderLayout;

  @NonNull
  public final TextView standingLabel;

  @NonNull
  public final TextView standingViewAllLabel;

  /**
   * Assigns each view as passed; bind has already ensured that none is null.
   */
  private HomeMediaCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnViewAllStandings, @NonNull TypefacedTextView homeMediaCardFooter,
      @NonNull TypefacedTextView homeMediaCardHeader, @NonNull FullHeightListView homeMediaCardItems,
      @NonNull LinearLayout standingHeaderLayout, @NonNull TextView standingLabel,
      @NonNull TextView standingViewAllLabel) {
    this.rootView = rootView;
    this.btnViewAllStandings = btnViewAllStandings;
    this.homeMediaCardFooter = homeMediaCardFooter;
    this.homeMediaCardHeader = homeMediaCardHeader;
    this.homeMediaCardItems = homeMediaCardItems;
    this.standingHeaderLayout = standingHeaderLayout;
    this.standingLabel = standingLabel;
    this.standingViewAllLabel = standingViewAllLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMediaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMediaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.home_media_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMediaCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If standing_label is absent, the block is left with id equal to R.id.standing_label, and the
    // four views found before it are discarded.
    missingId: {
      id = R.id.btn_view_all_standings;
      ImageView btnViewAllStandings = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllStandings == null) {
        break missingId;
      }

      id = R.id.home_media_card_footer;
      TypefacedTextView homeMediaCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (homeMediaCardFooter == null) {
        break missingId;
      }

      id = R.id.home_media_card_header;
      TypefacedTextView homeMediaCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeMediaCardHeader == null) {
        break missingId;
      }

      id = R.id.home_media_card_items;
      // The assignment casts the found view to FullHeightListView, so a view of another type under
      // this id throws a ClassCastException rather than being skipped.
      FullHeightListView homeMediaCardItems = ViewBindings.findChildViewById(rootView, id);
      if (homeMediaCardItems == null) {
        break missingId;
      }

      id = R.id.standing_header_layout;
      LinearLayout standingHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (standingHeaderLayout == null) {
        break missingId;
      }

      id = R.id.standing_label;
      TextView standingLabel = ViewBindings.findChildViewById(rootView, id);
      if (standingLabel == null) {
        break missingId;
      }

      id = R.id.standing_view_all_label;
      TextView standingViewAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (standingViewAllLabel == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new HomeMediaCardBinding((LinearLayout) rootView, btnViewAllStandings,
          homeMediaCardFooter, homeMediaCardHeader, homeMediaCardItems, standingHeaderLayout,
          standingLabel, standingViewAllLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
