/*
 * Binds the race schedule item layout, a FrameLayout root holding two ImageViews and two
 * TextViews, to typed fields. inflate inflates race_schedule_item and passes the result to bind.
 * bind finds each child by id in a fixed order and throws a NullPointerException naming the first
 * one absent, so every field of a built instance is non-null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class RaceScheduleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView agendaItemBroadcasterLogo;

  @NonNull
  public final TextView agendaItemSessionName;

  @NonNull
  public final TextView agendaItemSessionTime;

  @NonNull
  public final ImageView agendaItemViewResultsBtn;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private RaceScheduleItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView agendaItemBroadcasterLogo, @NonNull TextView agendaItemSessionName,
      @NonNull TextView agendaItemSessionTime, @NonNull ImageView agendaItemViewResultsBtn) {
    this.rootView = rootView;
    this.agendaItemBroadcasterLogo = agendaItemBroadcasterLogo;
    this.agendaItemSessionName = agendaItemSessionName;
    this.agendaItemSessionTime = agendaItemSessionTime;
    this.agendaItemViewResultsBtn = agendaItemViewResultsBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root without being returned by the inflater. addView
    // then attaches the root only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.race_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaceScheduleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it names the view that was not found;
    // lookups after the missing one are skipped.
    missingId: {
      id = R.id.agenda_item_broadcaster_logo;
      ImageView agendaItemBroadcasterLogo = ViewBindings.findChildViewById(rootView, id);
      if (agendaItemBroadcasterLogo == null) {
        break missingId;
      }

      id = R.id.agenda_item_session_name;
      TextView agendaItemSessionName = ViewBindings.findChildViewById(rootView, id);
      if (agendaItemSessionName == null) {
        break missingId;
      }

      id = R.id.agenda_item_session_time;
      TextView agendaItemSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (agendaItemSessionTime == null) {
        break missingId;
      }

      id = R.id.agenda_item_view_results_btn;
      ImageView agendaItemViewResultsBtn = ViewBindings.findChildViewById(rootView, id);
      if (agendaItemViewResultsBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new RaceScheduleItemBinding((FrameLayout) rootView, agendaItemBroadcasterLogo,
          agendaItemSessionName, agendaItemSessionTime, agendaItemViewResultsBtn);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
