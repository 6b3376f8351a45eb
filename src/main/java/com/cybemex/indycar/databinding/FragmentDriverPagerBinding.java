/*
 * Binds the fragment_driver_pager layout: a FrameLayout root with one required RecyclerView,
 * rv_drivers, exposed as rvDrivers. Both inflate overloads end in bind, which fails with a
 * NullPointerException naming rv_drivers if it is absent.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class FragmentDriverPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDrivers;

  private FragmentDriverPagerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDrivers) {
    this.rootView = rootView;
    this.rvDrivers = rvDrivers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching happens by addView, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_driver_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_drivers;
      // Searches only below the root, returning null rather than throwing when nothing matches.
      RecyclerView rvDrivers = ViewBindings.findChildViewById(rootView, id);
      if (rvDrivers == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new FragmentDriverPagerBinding((FrameLayout) rootView, rvDrivers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
