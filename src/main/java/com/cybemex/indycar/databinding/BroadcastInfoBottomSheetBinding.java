/*
 * Binds the broadcast info bottom sheet layout to typed references: a sheet container, a close
 * button, two text labels and a RecyclerView. The inflate overloads inflate the layout and hand
 * its root to bind. bind checks the five children in a fixed order and throws on the first one
 * missing, otherwise builds the binding through the private constructor.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.NestedScrollView;

/**
 * The root type is NestedScrollView from com.cybemex.indycar.ui.views, not the androidx class. A
 * layout whose root is any other class fails the cast in bind.
 */
public final class BroadcastInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView internationalBroadcast;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private BroadcastInfoBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull ImageView close,
      @NonNull TextView internationalBroadcast, @NonNull RecyclerView recyclerview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.close = close;
    this.internationalBroadcast = internationalBroadcast;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; a true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.broadcast_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastInfoBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run bottom_sheet, close, international_broadcast, recyclerview, title; a break skips
    // the rest, so only the first absent id appears in the message.
    missingId: {
      id = R.id.bottom_sheet;
      RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.international_broadcast;
      TextView internationalBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (internationalBroadcast == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // A view with this id that is not a RecyclerView fails the cast with ClassCastException
      // rather than being reported as missing.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type shows up only when every child
      // exists.
      return new BroadcastInfoBottomSheetBinding((NestedScrollView) rootView, bottomSheet, close,
          internationalBroadcast, recyclerview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // On failure nothing is returned, and a root that inflate already added to a parent remains
    // there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
