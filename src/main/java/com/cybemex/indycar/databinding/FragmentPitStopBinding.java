/*
 * Holds final references to the three required children of the fragment_pit_stop view tree, two
 * TextViews and a RecyclerView, under a RelativeLayout root. inflate builds the tree and passes
 * its root to bind, which returns an instance only when all three ids are found and otherwise
 * throws, naming the first missing one.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class FragmentPitStopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView points;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView team;

  private FragmentPitStopBinding(@NonNull RelativeLayout rootView, @NonNull TextView points,
      @NonNull RecyclerView recyclerview, @NonNull TextView team) {
    this.rootView = rootView;
    this.points = points;
    this.recyclerview = recyclerview;
    this.team = team;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPitStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPitStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and then added by hand. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pit_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPitStopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is points, recyclerview, team. If points and team are both missing, the
    // message names points because the break comes at the first miss.
    missingId: {
      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.team;
      TextView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout, such as when a child view
      // is passed instead of the root.
      return new FragmentPitStopBinding((RelativeLayout) rootView, points, recyclerview, team);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
