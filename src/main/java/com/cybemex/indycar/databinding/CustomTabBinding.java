package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

/**
 * A view binding class for the views in layout file <code>custom_tab.xml</code>. To get an instance
 * of the binding class, use the {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater,
 * ViewGroup, boolean)}, or {@link #bind(android.view.View)} static methods.
 */
public final class CustomTabBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  /**
   * Private, so instances come only from inflate or bind, and those build one only after every
   * child lookup has succeeded.
   */
  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the binding class for a view layout file represented by the passed
   * inflater instance.
   * @param inflater The inflater object to inflate the new layout file instance for binding.
   * @return A new instance of the binding class for <code>custom_tab.xml</code>.
   */
  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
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
   * @return A new instance of the binding class for <code>custom_tab.xml</code>.
   */
  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Always inflates detached. root is passed only so its layout params apply to the new view. If
    // attachToRoot is true and root is null, addView throws NullPointerException.
    View view = inflater.inflate(R.layout.custom_tab, root, false);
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
   * @return A new instance of the binding class for <code>custom_tab.xml</code>.
   */
  @NonNull
  public static CustomTabBinding bind(@NonNull View view) {
    int id;
    // The label and the String local below are both named missingId. Java keeps labels in their
    // own namespace, so they do not clash. Breaking out of the block means a lookup returned null.
    missingId: {
      id = R.id.tab_icon;
      // Searches the children of view, not view itself, so an id on the root would not match.
      ImageView tabIcon = ViewBindings.findChildViewById(view, id);
      if (tabIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given hierarchy is not a LinearLayout.
      return new CustomTabBinding((LinearLayout) view, tabIcon);
    }
    // id still holds the id of the failed lookup, so the message names that view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
