/*
 * Binds the six child views of a checkable agenda row, with a RelativeLayout root, to typed
 * fields. Either inflate overload inflates agenda_checkable_item and passes the root to bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only after all six
 * are found, so a returned binding has every field non-null. It holds the same five agenda views
 * as AgendaItemBinding, plus itemCheckArea.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.CheckableFrameLayout;

public final class AgendaCheckableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CloudinaryImageView agendaItemBroadcastLogo;

  @NonNull
  public final TypefacedTextView agendaItemSessionDate;

  @NonNull
  public final TypefacedTextView agendaItemSessionName;

  @NonNull
  public final TypefacedTextView agendaItemSessionResultsBtn;

  @NonNull
  public final TypefacedTextView agendaItemSessionTime;

  /**
   * The one view this binding has beyond AgendaItemBinding. A layout without item_check_area fails
   * in bind even if the other five views are present.
   */
  @NonNull
  public final CheckableFrameLayout itemCheckArea;

  /**
   * Stores the views bind has found, unchanged; its parameters must stay in step with the argument
   * list bind passes.
   */
  private AgendaCheckableItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CloudinaryImageView agendaItemBroadcastLogo,
      @NonNull TypefacedTextView agendaItemSessionDate,
      @NonNull TypefacedTextView agendaItemSessionName,
      @NonNull TypefacedTextView agendaItemSessionResultsBtn,
      @NonNull TypefacedTextView agendaItemSessionTime,
      @NonNull CheckableFrameLayout itemCheckArea) {
    this.rootView = rootView;
    this.agendaItemBroadcastLogo = agendaItemBroadcastLogo;
    this.agendaItemSessionDate = agendaItemSessionDate;
    this.agendaItemSessionName = agendaItemSessionName;
    this.agendaItemSessionResultsBtn = agendaItemSessionResultsBtn;
    this.agendaItemSessionTime = agendaItemSessionTime;
    this.itemCheckArea = itemCheckArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaCheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params. Attaching is done through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static AgendaCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agenda_checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaCheckableItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Lookups run in a fixed order. If the broadcast logo and the session date are both absent,
    // the error names agenda_item_broadcast_logo, because it is checked first.
    missingId: {
      id = R.id.agenda_item_broadcast_logo;
      // findChildViewById looks only below rootView. If a view of the wrong type carries this id,
      // the assignment throws ClassCastException rather than taking the missing-id path.
      CloudinaryImageView agendaItemBroadcastLogo = ViewBindings.findChildViewById(rootView, id);
      if (agendaItemBroadcastLogo == null) {
        break missingId;
      }

      id = R.id.agenda_item_session_date;
      TypefacedTextView agendaItemSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (agendaItemSessionDate == null) {
        break missingId;
      }

      id = R.id.agenda_item_session_name;
      TypefacedTextView agendaItemSessionName = ViewBindings.findChildViewById(rootView, id);
      if (agendaItemSessionName == null) {
        break missingId;
      }

      id = R.id.agenda_item_session_results_btn;
      TypefacedTextView agendaItemSessionResultsBtn = ViewBindings.findChildViewById(rootView, id);
      if (agendaItemSessionResultsBtn == null) {
        break missingId;
      }

      id = R.id.agenda_item_session_time;
      TypefacedTextView agendaItemSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (agendaItemSessionTime == null) {
        break missingId;
      }

      id = R.id.item_check_area;
      CheckableFrameLayout itemCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckArea == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the same ids under a root of any other type would
      // throw ClassCastException here.
      return new AgendaCheckableItemBinding((RelativeLayout) rootView, agendaItemBroadcastLogo,
          agendaItemSessionDate, agendaItemSessionName, agendaItemSessionResultsBtn,
          agendaItemSessionTime, itemCheckArea);
    }
    // Turns the last assigned id, the one that failed, into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
