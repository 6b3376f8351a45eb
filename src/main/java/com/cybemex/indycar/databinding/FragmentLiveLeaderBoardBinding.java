/*
 * Binds a layout whose ConstraintLayout root holds one required RecyclerView, found by the ID
 * liveLeaderBoardRecyclerview. inflate builds the tree and calls bind, which either returns a
 * binding with that list set or throws a NullPointerException naming the ID when it is absent.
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

public final class FragmentLiveLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView liveLeaderBoardRecyclerview;

  private FragmentLiveLeaderBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView liveLeaderBoardRecyclerview) {
    this.rootView = rootView;
    this.liveLeaderBoardRecyclerview = liveLeaderBoardRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveLeaderBoardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      // The only required ID, so any missing-view error from this class names this one.
      id = R.id.liveLeaderBoardRecyclerview;
      RecyclerView liveLeaderBoardRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (liveLeaderBoardRecyclerview == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a wrong root type still passes the search before
      // failing with ClassCastException.
      return new FragmentLiveLeaderBoardBinding((ConstraintLayout) rootView,
          liveLeaderBoardRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
