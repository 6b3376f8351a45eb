/*
 * Gives typed access to the views of the multicast_actionable_view layout: a RelativeLayout root
 * with an ImageView action button and two TypefacedTextView labels. The constructor is private, so
 * instances come only from the static factories. inflate builds the layout and hands its root to
 * bind, and bind looks up each child by id. A binding is constructed only after all three lookups
 * succeed, so its public fields are never null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class MulticastActionableViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final TypefacedTextView subtitle;

  @NonNull
  public final TypefacedTextView title;

  private MulticastActionableViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionButton, @NonNull TypefacedTextView subtitle,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MulticastActionableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MulticastActionableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own RelativeLayout, which
    // bind casts. The parent, if any, still supplies the root's layout params. A true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.multicast_actionable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MulticastActionableViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first absent
    // child.
    missingId: {
      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TypefacedTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout.
      return new MulticastActionableViewBinding((RelativeLayout) rootView, actionButton, subtitle,
          title);
    }
    // For example, a layout lacking the subtitle child ends here with id equal to R.id.subtitle,
    // and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
