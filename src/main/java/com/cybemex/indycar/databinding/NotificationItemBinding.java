/*
 * Binds the notification_item layout. The static inflate methods inflate it and pass its root to
 * bind, which finds the divider view, the name TextView and the SwitchCompat under that root and
 * wraps them with the root in an immutable holder. bind throws when any of the three is absent, so
 * every returned binding has all fields set.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class NotificationItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View notificationDividerView;

  @NonNull
  public final TextView notificationName;

  @NonNull
  public final SwitchCompat notificationValue;

  private NotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull View notificationDividerView, @NonNull TextView notificationName,
      @NonNull SwitchCompat notificationValue) {
    this.rootView = rootView;
    this.notificationDividerView = notificationDividerView;
    this.notificationName = notificationName;
    this.notificationValue = notificationValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, so bind
    // receives the right view; a non-null parent still supplies layout params. The attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing ID is reported.
    int id;
    // A break from this labeled block skips the constructor and lands on the throw, with id still
    // holding the ID just searched. For example, if notification_name is missing, the error names
    // that resource and notification_value is never looked up.
    missingId: {
      id = R.id.notification_divider_view;
      View notificationDividerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationDividerView == null) {
        break missingId;
      }

      id = R.id.notification_name;
      TextView notificationName = ViewBindings.findChildViewById(rootView, id);
      if (notificationName == null) {
        break missingId;
      }

      id = R.id.notification_value;
      SwitchCompat notificationValue = ViewBindings.findChildViewById(rootView, id);
      if (notificationValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new NotificationItemBinding((LinearLayout) rootView, notificationDividerView,
          notificationName, notificationValue);
    }
    // getResourceName turns the numeric ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
