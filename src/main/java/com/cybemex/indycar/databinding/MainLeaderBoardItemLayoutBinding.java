/*
 * Binds a leaderboard item layout whose ConstraintLayout root holds two RecyclerViews, one for
 * content and one for drivers. inflate builds the tree and hands it to bind, which looks up
 * contentRecyclerView and then driverRecyclerview. bind throws a NullPointerException naming the
 * first id it cannot find, and the binding is constructed only when both views exist.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class MainLeaderBoardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final RecyclerView driverRecyclerview;

  private MainLeaderBoardItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull RecyclerView driverRecyclerview) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.driverRecyclerview = driverRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLeaderBoardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLeaderBoardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; attaching is done by addView
    // below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_leader_board_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLeaderBoardItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // A missing child breaks out of the labelled block with id set to that child's id, so the code
    // after the block reports exactly which one failed.
    missingId: {
      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.driverRecyclerview;
      RecyclerView driverRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (driverRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new MainLeaderBoardItemLayoutBinding((ConstraintLayout) rootView, contentRecyclerView,
          driverRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
