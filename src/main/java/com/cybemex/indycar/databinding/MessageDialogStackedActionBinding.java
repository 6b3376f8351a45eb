/*
 * Binds the message_dialog_stacked_action layout. Unlike the other message dialogs here, it has a
 * FrameLayout root with the LinearLayout dialog box nested inside it. inflate creates the tree and
 * passes the root to bind. bind looks up the dialog box first, then the four TextViews, and stops
 * at the first one missing with a NullPointerException that names it. The root itself is exposed
 * twice, as getRoot() and as dialogFrame.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class MessageDialogStackedActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dialogBox;

  /**
   * Same object as rootView; bind takes it by casting the root, never by ID.
   */
  @NonNull
  public final FrameLayout dialogFrame;

  @NonNull
  public final TextView messageDialogNegativeBtn;

  @NonNull
  public final TextView messageDialogPositiveBtn;

  @NonNull
  public final TextView messageDialogText;

  @NonNull
  public final TextView messageDialogTitle;

  /**
   * Private; the FrameLayout root and the looked-up children arrive only through bind.
   */
  private MessageDialogStackedActionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dialogBox, @NonNull FrameLayout dialogFrame,
      @NonNull TextView messageDialogNegativeBtn, @NonNull TextView messageDialogPositiveBtn,
      @NonNull TextView messageDialogText, @NonNull TextView messageDialogTitle) {
    this.rootView = rootView;
    this.dialogBox = dialogBox;
    this.dialogFrame = dialogFrame;
    this.messageDialogNegativeBtn = messageDialogNegativeBtn;
    this.messageDialogPositiveBtn = messageDialogPositiveBtn;
    this.messageDialogText = messageDialogText;
    this.messageDialogTitle = messageDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogStackedActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches the root. With attachToParent true, addView adds the root
   * to parent, so parent must then be non-null.
   */
  @NonNull
  public static MessageDialogStackedActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_dialog_stacked_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogStackedActionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_box;
      // In this layout dialog_box is a child rather than the root. It is checked like any other
      // required view, and it is reported first when absent.
      LinearLayout dialogBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogBox == null) {
        break missingId;
      }

      // This cast comes after the dialog_box check, so a missing dialog box is reported before the
      // root's type is tested. A root that is not a FrameLayout then throws ClassCastException
      // here.
      FrameLayout dialogFrame = (FrameLayout) rootView;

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

      return new MessageDialogStackedActionBinding((FrameLayout) rootView, dialogBox, dialogFrame,
          messageDialogNegativeBtn, messageDialogPositiveBtn, messageDialogText,
          messageDialogTitle);
    }
    // The first missing ID in the order above becomes the message, e.g. "Missing required view
    // with ID: com.cybemex.indycar:id/dialog_box".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never see a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
