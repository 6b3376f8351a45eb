package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybemex.indycar.R;

/**
 * A view binding class for the views in layout file <code>driver_and_team_fragment.xml</code>. To
 * get an instance of the binding class, use the {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(android.view.View)} static
 * methods.
 */
public final class DriverAndTeamFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This binding holds no child views; the root is its only field.
   */
  private DriverAndTeamFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the binding class for a view layout file represented by the passed
   * inflater instance.
   * @param inflater The inflater object to inflate the new layout file instance for binding.
   * @return A new instance of the binding class for <code>driver_and_team_fragment.xml</code>.
   */
  @NonNull
  public static DriverAndTeamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
   * @return A new instance of the binding class for <code>driver_and_team_fragment.xml</code>.
   */
  @NonNull
  public static DriverAndTeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching, with root used only for layout params. addView then needs a
    // non-null root whenever attachToRoot is true.
    View view = inflater.inflate(R.layout.driver_and_team_fragment, root, false);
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
   * @return A new instance of the binding class for <code>driver_and_team_fragment.xml</code>.
   */
  @NonNull
  public static DriverAndTeamFragmentBinding bind(@NonNull View view) {
    // @NonNull is not enforced at run time, so a null view is rejected here with a
    // NullPointerException naming rootView. No child lookups follow, so this is the only check.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FrameLayout.
    return new DriverAndTeamFragmentBinding((FrameLayout) view);
  }
}
