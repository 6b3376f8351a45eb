/*
 * Binds the notifications_fragment layout. inflate inflates it without attaching and passes the
 * root to bind, which looks up an enabled-name TextView, an enabled SwitchCompat, two
 * TypefacedTextViews, a header FrameLayout and a RecyclerView under that root. None of these
 * lookups throws, so any of those fields is null when the inflated layout lacks that ID, and
 * callers must check before use. The LinearLayout root is stored twice, privately for getRoot and
 * publicly as rootView.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class NotificationsFragmentBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field; getRoot returns it from here.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  public final TextView notificationEnabledName;

  @Nullable
  public final SwitchCompat notificationEnabledSwitch;

  @Nullable
  public final TypefacedTextView notificationsDoneBtn;

  @Nullable
  public final TypefacedTextView notificationsHeader;

  @Nullable
  public final FrameLayout notificationsHeaderBlock;

  /**
   * Public alias of the root, set from the same cast view as rootLayout, so it is never null in a
   * built binding.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Null when the inflated layout has no rv_notifiations child.
   */
  @Nullable
  public final RecyclerView rvNotifiations;

  private NotificationsFragmentBinding(@NonNull LinearLayout rootLayout,
      @Nullable TextView notificationEnabledName,
      @Nullable SwitchCompat notificationEnabledSwitch,
      @Nullable TypefacedTextView notificationsDoneBtn,
      @Nullable TypefacedTextView notificationsHeader,
      @Nullable FrameLayout notificationsHeaderBlock, @NonNull LinearLayout rootView,
      @Nullable RecyclerView rvNotifiations) {
    this.rootLayout = rootLayout;
    this.notificationEnabledName = notificationEnabledName;
    this.notificationEnabledSwitch = notificationEnabledSwitch;
    this.notificationsDoneBtn = notificationsDoneBtn;
    this.notificationsHeader = notificationsHeader;
    this.notificationsHeaderBlock = notificationsHeaderBlock;
    this.rootView = rootView;
    this.rvNotifiations = rvNotifiations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout's own root rather than parent,
    // and parent, if given, still supplies layout params. The manual add below does the attaching.
    View root = inflater.inflate(R.layout.notifications_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    // All child views are optional and may be null.
    TextView notificationEnabledName = ViewBindings.findChildViewById(rootView,
        R.id.notification_enabled_name);

    SwitchCompat notificationEnabledSwitch = ViewBindings.findChildViewById(rootView,
        R.id.notification_enabled_switch);

    TypefacedTextView notificationsDoneBtn = ViewBindings.findChildViewById(rootView,
        R.id.notifications_done_btn);

    TypefacedTextView notificationsHeader = ViewBindings.findChildViewById(rootView,
        R.id.notifications_header);

    FrameLayout notificationsHeaderBlock = ViewBindings.findChildViewById(rootView,
        R.id.notifications_header_block);

    // Unlike the lookups above, this cast can fail: a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout rootView1 = (LinearLayout) rootView;

    RecyclerView rvNotifiations = ViewBindings.findChildViewById(rootView, R.id.rv_notifiations);

    // rootView1 is passed twice, filling both rootLayout and rootView with the same instance.
    return new NotificationsFragmentBinding(rootView1, notificationEnabledName,
        notificationEnabledSwitch, notificationsDoneBtn, notificationsHeader,
        notificationsHeaderBlock, rootView1, rvNotifiations);
  }
}
