/*
 * Gives typed access to the nine child views of the list_item_broadcast_info layout, which has a
 * RelativeLayout root. The inflate overloads build the tree and pass it to bind. bind resolves
 * every child by ID in a fixed order and constructs the holder only when all nine exist. All
 * fields are final and non-null, so once a binding exists callers can use any field without
 * checks.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class ListItemBroadcastInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView broadcastInfo5;

  @NonNull
  public final ImageView broadcastInfo6;

  @NonNull
  public final ImageView broadcastInfoBroadcasterLogo;

  @NonNull
  public final ImageView broadcastInfoIndyLiveLogo;

  @NonNull
  public final ImageView broadcastInfoIndyRadioLogo;

  @NonNull
  public final TextView broadcastInfoSessionDate;

  @NonNull
  public final TextView broadcastInfoSessionName;

  @NonNull
  public final TextView broadcastInfoSessionTime;

  @NonNull
  public final ImageView broadcastInfoSiriusXmLogo;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ListItemBroadcastInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView broadcastInfo5, @NonNull ImageView broadcastInfo6,
      @NonNull ImageView broadcastInfoBroadcasterLogo, @NonNull ImageView broadcastInfoIndyLiveLogo,
      @NonNull ImageView broadcastInfoIndyRadioLogo, @NonNull TextView broadcastInfoSessionDate,
      @NonNull TextView broadcastInfoSessionName, @NonNull TextView broadcastInfoSessionTime,
      @NonNull ImageView broadcastInfoSiriusXmLogo) {
    this.rootView = rootView;
    this.broadcastInfo5 = broadcastInfo5;
    this.broadcastInfo6 = broadcastInfo6;
    this.broadcastInfoBroadcasterLogo = broadcastInfoBroadcasterLogo;
    this.broadcastInfoIndyLiveLogo = broadcastInfoIndyLiveLogo;
    this.broadcastInfoIndyRadioLogo = broadcastInfoIndyRadioLogo;
    this.broadcastInfoSessionDate = broadcastInfoSessionDate;
    this.broadcastInfoSessionName = broadcastInfoSessionName;
    this.broadcastInfoSessionTime = broadcastInfoSessionTime;
    this.broadcastInfoSiriusXmLogo = broadcastInfoSiriusXmLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBroadcastInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBroadcastInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it for layout params without attaching the view.
    // Adding it is a separate step, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_broadcast_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBroadcastInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that could not be found.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first missing view. If both broadcast_info_5 and
      // broadcast_info_6 are absent, the error reports broadcast_info_5 because its check comes
      // first.
      id = R.id.broadcast_info_5;
      ImageView broadcastInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (broadcastInfo5 == null) {
        break missingId;
      }

      id = R.id.broadcast_info_6;
      ImageView broadcastInfo6 = ViewBindings.findChildViewById(rootView, id);
      if (broadcastInfo6 == null) {
        break missingId;
      }

      id = R.id.broadcast_info_broadcaster_logo;
      ImageView broadcastInfoBroadcasterLogo = ViewBindings.findChildViewById(rootView, id);
      if (broadcastInfoBroadcasterLogo == null) {
        break missingId;
      }

      id = R.id.broadcast_info_indy_live_logo;
      ImageView broadcastInfoIndyLiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (broadcastInfoIndyLiveLogo == null) {
        break missingId;
      }

      id = R.id.broadcast_info_indy_radio_logo;
      ImageView broadcastInfoIndyRadioLogo = ViewBindings.findChildViewById(rootView, id);
      if (broadcastInfoIndyRadioLogo == null) {
        break missingId;
      }

      id = R.id.broadcast_info_session_date;
      TextView broadcastInfoSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastInfoSessionDate == null) {
        break missingId;
      }

      id = R.id.broadcast_info_session_name;
      TextView broadcastInfoSessionName = ViewBindings.findChildViewById(rootView, id);
      if (broadcastInfoSessionName == null) {
        break missingId;
      }

      id = R.id.broadcast_info_session_time;
      TextView broadcastInfoSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (broadcastInfoSessionTime == null) {
        break missingId;
      }

      // This is the last required check; reaching the return below means all nine lookups
      // succeeded.
      id = R.id.broadcast_info_sirius_xm_logo;
      ImageView broadcastInfoSiriusXmLogo = ViewBindings.findChildViewById(rootView, id);
      if (broadcastInfoSiriusXmLogo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments share
      // the ImageView or TextView type, so a swap would still compile but wire the wrong view to a
      // field.
      return new ListItemBroadcastInfoBinding((RelativeLayout) rootView, broadcastInfo5,
          broadcastInfo6, broadcastInfoBroadcasterLogo, broadcastInfoIndyLiveLogo,
          broadcastInfoIndyRadioLogo, broadcastInfoSessionDate, broadcastInfoSessionName,
          broadcastInfoSessionTime, broadcastInfoSiriusXmLogo);
    }
    // Reached only through a break. getResourceName renders the failing ID as a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout that lacks a required view before any binding
    // object can be created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
