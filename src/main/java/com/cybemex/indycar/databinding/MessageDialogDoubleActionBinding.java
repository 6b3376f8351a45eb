/*
 * Wraps the message_dialog_double_action layout in typed view handles. inflate builds the view
 * tree from the layout and passes its root to bind. bind finds the title, the text and the two
 * button TextViews below a LinearLayout root and stores them in final fields. The root is cast
 * rather than looked up, so getRoot() and dialogBox return the same view. If any of the four
 * children is missing, bind throws instead of returning, so a caller holds either a complete
 * binding or none.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class MessageDialogDoubleActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root, so this is the same object getRoot() returns, not a child of it.
   */
  @NonNull
  public final LinearLayout dialogBox;

  @NonNull
  public final TextView messageDialogNegativeBtn;

  @NonNull
  public final TextView messageDialogPositiveBtn;

  @NonNull
  public final TextView messageDialogText;

  @NonNull
  public final TextView messageDialogTitle;

  /**
   * Private, so instances come only from bind, after each child has been found non-null.
   */
  private MessageDialogDoubleActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogBox, @NonNull TextView messageDialogNegativeBtn,
      @NonNull TextView messageDialogPositiveBtn, @NonNull TextView messageDialogText,
      @NonNull TextView messageDialogTitle) {
    this.rootView = rootView;
    this.dialogBox = dialogBox;
    this.messageDialogNegativeBtn = messageDialogNegativeBtn;
    this.messageDialogPositiveBtn = messageDialogPositiveBtn;
    this.messageDialogText = messageDialogText;
    this.messageDialogTitle = messageDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and comes back
   * detached.
   */
  @NonNull
  public static MessageDialogDoubleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, and gets parent only to build the root's layout
   * params; addView does the attaching afterwards. With attachToParent true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static MessageDialogDoubleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_dialog_double_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogDoubleActionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException, before any child
      // lookup.
      LinearLayout dialogBox = (LinearLayout) rootView;

      id = R.id.message_dialog_negative_btn;
      TextView messageDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.message_dialog_positive_btn;
      TextView messageDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageDialogPositiveBtn == null) {
        break missingId;
      }

      id = R.id.message_dialog_text;
      TextView messageDialogText = ViewBindings.findChildViewById(rootView, id);
      if (messageDialogText == null) {
        break missingId;
      }

      id = R.id.message_dialog_title;
      TextView messageDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageDialogTitle == null) {
        break missingId;
      }

      return new MessageDialogDoubleActionBinding((LinearLayout) rootView, dialogBox,
          messageDialogNegativeBtn, messageDialogPositiveBtn, messageDialogText,
          messageDialogTitle);
    }
    // getResourceName yields "package:type/entry", e.g. "com.cybemex.indycar:id/message_dialog_title",
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
