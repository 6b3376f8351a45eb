/*
 * Gives typed handles to the message_dialog_face_detection layout, which is bound the same way as
 * the double-action dialog: a LinearLayout root holding a title, a text and two button TextViews.
 * inflate creates the tree and passes the root to bind. bind checks the four children in a fixed
 * order and builds the holder only when all of them exist. dialogBox is the root itself, taken by
 * cast.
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

public final class MessageDialogFaceDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private MessageDialogFaceDetectionBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static MessageDialogFaceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater derive the root's layout params while attachToParent stays
   * false in that call. The later addView is what attaches, and it needs a non-null parent.
   */
  @NonNull
  public static MessageDialogFaceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_dialog_face_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogFaceDetectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout dialogBox = (LinearLayout) rootView;

      id = R.id.message_dialog_negative_btn;
      // Each lookup searches below rootView, and the result is cast to TextView on assignment. A
      // view with this ID but of another type therefore throws ClassCastException rather than
      // breaking out.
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

      return new MessageDialogFaceDetectionBinding((LinearLayout) rootView, dialogBox,
          messageDialogNegativeBtn, messageDialogPositiveBtn, messageDialogText,
          messageDialogTitle);
    }
    // Turns the failing int ID back into its resource name, so the message shows the layout entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
