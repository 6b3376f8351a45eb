/*
 * Binds a bottom-sheet layout rooted in a ConstraintLayout that holds a close image, a header
 * text, a list header included as LeaderboardListHeaderBinding, and a RecyclerView. The inflate
 * overloads build the tree and pass its root to bind, which checks the four IDs in order, binds
 * the include right after finding it, and casts the root last. The first ID not found is named in
 * a NullPointerException.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class FragmentLeaderbordBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView header;

  /**
   * Held as a nested binding built from the view found under leaderboard_header, not as that view
   * itself.
   */
  @NonNull
  public final LeaderboardListHeaderBinding leaderboardHeader;

  @NonNull
  public final RecyclerView leaderboardList;

  private FragmentLeaderbordBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatTextView header,
      @NonNull LeaderboardListHeaderBinding leaderboardHeader,
      @NonNull RecyclerView leaderboardList) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.header = header;
    this.leaderboardHeader = leaderboardHeader;
    this.leaderboardList = leaderboardList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderbordBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderbordBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below so this returns the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_leaderbord_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderbordBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.closeBtn;
      // closeBtn and header are typed as AppCompat widgets, so the views under these IDs must be
      // those classes or subclasses, or the assignment throws ClassCastException.
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.leaderboard_header;
      View leaderboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardHeader == null) {
        break missingId;
      }
      // Bound before leaderboard_list is looked up, so an exception from this nested bind is
      // raised even when the list is also missing.
      LeaderboardListHeaderBinding binding_leaderboardHeader = LeaderboardListHeaderBinding.bind(leaderboardHeader);

      id = R.id.leaderboard_list;
      RecyclerView leaderboardList = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardList == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a wrong root type fails only once
      // all four IDs were found.
      return new FragmentLeaderbordBottomSheetBinding((ConstraintLayout) rootView, closeBtn, header,
          binding_leaderboardHeader, leaderboardList);
    }
    // id is the first of the four IDs whose lookup returned null, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
