/*
 * Binds the team drivers layout, rooted in a RelativeLayout, to five typed children: two
 * RecyclerViews, their two title TextViews and a no-driver message. inflate inflates the layout
 * unattached, optionally adds the root to a parent and calls bind. bind looks up each child in a
 * fixed order and throws, naming the first one it cannot find.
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

public final class FragmentTeamsDriverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noDriverMsg;

  @NonNull
  public final RecyclerView rvDrivers;

  @NonNull
  public final RecyclerView rvDriversIndyNxt;

  @NonNull
  public final TextView rvDriversIndyNxtTitle;

  @NonNull
  public final TextView rvDriversTitle;

  /**
   * Private; only bind calls it. Four of the five view arguments form same-typed pairs, so a
   * swapped RecyclerView or TextView argument in bind would still compile.
   */
  private FragmentTeamsDriverBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noDriverMsg, @NonNull RecyclerView rvDrivers,
      @NonNull RecyclerView rvDriversIndyNxt, @NonNull TextView rvDriversIndyNxtTitle,
      @NonNull TextView rvDriversTitle) {
    this.rootView = rootView;
    this.noDriverMsg = noDriverMsg;
    this.rvDrivers = rvDrivers;
    this.rvDriversIndyNxt = rvDriversIndyNxt;
    this.rvDriversIndyNxtTitle = rvDriversIndyNxtTitle;
    this.rvDriversTitle = rvDriversTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teams_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsDriverBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A miss breaks out with id left at the ID being searched, so the message names exactly that
    // view.
    missingId: {
      id = R.id.no_driver_msg;
      TextView noDriverMsg = ViewBindings.findChildViewById(rootView, id);
      if (noDriverMsg == null) {
        break missingId;
      }

      id = R.id.rv_drivers;
      RecyclerView rvDrivers = ViewBindings.findChildViewById(rootView, id);
      if (rvDrivers == null) {
        break missingId;
      }

      id = R.id.rv_drivers_indy_nxt;
      RecyclerView rvDriversIndyNxt = ViewBindings.findChildViewById(rootView, id);
      if (rvDriversIndyNxt == null) {
        break missingId;
      }

      id = R.id.rv_drivers_indy_nxt_title;
      TextView rvDriversIndyNxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvDriversIndyNxtTitle == null) {
        break missingId;
      }

      id = R.id.rv_drivers_title;
      TextView rvDriversTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvDriversTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView must be a RelativeLayout for the
      // cast.
      return new FragmentTeamsDriverBinding((RelativeLayout) rootView, noDriverMsg, rvDrivers,
          rvDriversIndyNxt, rvDriversIndyNxtTitle, rvDriversTitle);
    }
    // For example, if rv_drivers_indy_nxt and rv_drivers_title are both absent, the error names
    // rv_drivers_indy_nxt, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
