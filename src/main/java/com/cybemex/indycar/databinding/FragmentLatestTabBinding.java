/*
 * Holds typed references to the views of the fragment_latest_tab layout: a LinearLayout root, two
 * TabLayouts and a ViewPager2. Both inflate overloads end in bind, which looks up each child by id
 * once and stores it in a final field, so callers reach the views through fields instead of
 * repeated lookups.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cybemex.indycar.R;

public final class FragmentLatestTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout indySelector;

  @NonNull
  public final TabLayout mediaTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLatestTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout indySelector, @NonNull TabLayout mediaTabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indySelector = indySelector;
    this.mediaTabLayout = mediaTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatestTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatestTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // params; attaching is done separately below. If attachToParent is true while parent is null,
    // the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_latest_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatestTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the
    // block with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.indySelector;
      TabLayout indySelector = ViewBindings.findChildViewById(rootView, id);
      if (indySelector == null) {
        break missingId;
      }

      id = R.id.mediaTabLayout;
      TabLayout mediaTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentLatestTabBinding((LinearLayout) rootView, indySelector, mediaTabLayout,
          viewPager);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
