/*
 * Binds the personalization_fragment layout, a FrameLayout root holding buttons, text views, edit
 * texts, a checkbox, an image view, frame layouts and a radio group. inflate inflates it without
 * attaching, optionally adds the root to parent, and then bind looks up each child by its ID. bind
 * enforces only personalization_progress_bar: it throws if that view is missing, while every other
 * lookup may give null, so callers must null-check all the other child fields. The root is stored
 * in both rootLayout and rootView.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.typefaces.TypefacedEditText;

public final class PersonalizationFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same FrameLayout as the public rootView field.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * btnPersonalizationSubmit and personalizationSubmitBtn come from two separate IDs, and either,
   * both or neither may be present in a given layout.
   */
  @Nullable
  public final Button btnPersonalizationSubmit;

  /**
   * Looked up by personalisation_text_error, and null when the layout has no view with that ID.
   */
  @Nullable
  public final TextView personalisationTextError;

  @Nullable
  public final LinearLayout personalizationContent;

  @Nullable
  public final TypefacedTextView personalizationDeclineBtn;

  /**
   * Two email inputs are bound: this TypefacedEditText and the plain EditText
   * personalizationUserEmail, each from its own ID and each possibly null.
   */
  @Nullable
  public final TypefacedEditText personalizationEmail;

  @Nullable
  public final TypefacedTextView personalizationEmailText;

  @Nullable
  public final TypefacedTextView personalizationHeader;

  @Nullable
  public final CheckBox personalizationIncludeEmail;

  @Nullable
  public final ImageView personalizationIndyNationLogo;

  @Nullable
  public final TextView personalizationInfoContent;

  @Nullable
  public final TextView personalizationInviteContent;

  /**
   * Optional, unlike personalizationProgressBar below, even though both are FrameLayouts.
   */
  @Nullable
  public final FrameLayout personalizationProgress;

  /**
   * The only child field marked NonNull, because bind refuses to build a binding without this
   * view.
   */
  @NonNull
  public final FrameLayout personalizationProgressBar;

  @Nullable
  public final TypefacedTextView personalizationSubmitBtn;

  @Nullable
  public final EditText personalizationUserEmail;

  /**
   * The two radio buttons and rgPersonalizationAction are looked up independently, and bind does
   * not check that the buttons sit inside the group.
   */
  @Nullable
  public final RadioButton rbPersonalizationAccept;

  @Nullable
  public final RadioButton rbPersonalizationDecline;

  @Nullable
  public final RadioGroup rgPersonalizationAction;

  /**
   * Public alias for the root, the same instance as rootLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  private PersonalizationFragmentBinding(@NonNull FrameLayout rootLayout,
      @Nullable Button btnPersonalizationSubmit, @Nullable TextView personalisationTextError,
      @Nullable LinearLayout personalizationContent,
      @Nullable TypefacedTextView personalizationDeclineBtn,
      @Nullable TypefacedEditText personalizationEmail,
      @Nullable TypefacedTextView personalizationEmailText,
      @Nullable TypefacedTextView personalizationHeader,
      @Nullable CheckBox personalizationIncludeEmail,
      @Nullable ImageView personalizationIndyNationLogo,
      @Nullable TextView personalizationInfoContent,
      @Nullable TextView personalizationInviteContent,
      @Nullable FrameLayout personalizationProgress,
      @NonNull FrameLayout personalizationProgressBar,
      @Nullable TypefacedTextView personalizationSubmitBtn,
      @Nullable EditText personalizationUserEmail,
      @Nullable RadioButton rbPersonalizationAccept,
      @Nullable RadioButton rbPersonalizationDecline,
      @Nullable RadioGroup rgPersonalizationAction, @NonNull FrameLayout rootView) {
    this.rootLayout = rootLayout;
    this.btnPersonalizationSubmit = btnPersonalizationSubmit;
    this.personalisationTextError = personalisationTextError;
    this.personalizationContent = personalizationContent;
    this.personalizationDeclineBtn = personalizationDeclineBtn;
    this.personalizationEmail = personalizationEmail;
    this.personalizationEmailText = personalizationEmailText;
    this.personalizationHeader = personalizationHeader;
    this.personalizationIncludeEmail = personalizationIncludeEmail;
    this.personalizationIndyNationLogo = personalizationIndyNationLogo;
    this.personalizationInfoContent = personalizationInfoContent;
    this.personalizationInviteContent = personalizationInviteContent;
    this.personalizationProgress = personalizationProgress;
    this.personalizationProgressBar = personalizationProgressBar;
    this.personalizationSubmitBtn = personalizationSubmitBtn;
    this.personalizationUserEmail = personalizationUserEmail;
    this.rbPersonalizationAccept = rbPersonalizationAccept;
    this.rbPersonalizationDecline = rbPersonalizationDecline;
    this.rgPersonalizationAction = rgPersonalizationAction;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PersonalizationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalizationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the fragment's own root so bind gets it; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.personalization_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalizationFragmentBinding bind(@NonNull View rootView) {
    // Only the progress bar is required; all other child views may be null.
    Button btnPersonalizationSubmit = ViewBindings.findChildViewById(rootView,
        R.id.btn_personalization_submit);

    TextView personalisationTextError = ViewBindings.findChildViewById(rootView,
        R.id.personalisation_text_error);

    LinearLayout personalizationContent = ViewBindings.findChildViewById(rootView,
        R.id.personalization_content);

    TypefacedTextView personalizationDeclineBtn = ViewBindings.findChildViewById(rootView,
        R.id.personalization_decline_btn);

    TypefacedEditText personalizationEmail = ViewBindings.findChildViewById(rootView,
        R.id.personalization_email);

    TypefacedTextView personalizationEmailText = ViewBindings.findChildViewById(rootView,
        R.id.personalization_email_text);

    TypefacedTextView personalizationHeader = ViewBindings.findChildViewById(rootView,
        R.id.personalization_header);

    CheckBox personalizationIncludeEmail = ViewBindings.findChildViewById(rootView,
        R.id.personalization_include_email);

    ImageView personalizationIndyNationLogo = ViewBindings.findChildViewById(rootView,
        R.id.personalizationIndyNationLogo);

    TextView personalizationInfoContent = ViewBindings.findChildViewById(rootView,
        R.id.personalization_info_content);

    TextView personalizationInviteContent = ViewBindings.findChildViewById(rootView,
        R.id.personalization_invite_content);

    FrameLayout personalizationProgress = ViewBindings.findChildViewById(rootView,
        R.id.personalization_progress);

    FrameLayout personalizationProgressBar = ViewBindings.findChildViewById(rootView,
        R.id.personalization_progress_bar);
    // Checked at once rather than after all the lookups, so a missing progress bar throws before
    // any later lookup runs, and the message names personalization_progress_bar.
    if (personalizationProgressBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.personalization_progress_bar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TypefacedTextView personalizationSubmitBtn = ViewBindings.findChildViewById(rootView,
        R.id.personalization_submit_btn);

    EditText personalizationUserEmail = ViewBindings.findChildViewById(rootView,
        R.id.personalization_user_email);

    RadioButton rbPersonalizationAccept = ViewBindings.findChildViewById(rootView,
        R.id.rb_personalization_accept);

    RadioButton rbPersonalizationDecline = ViewBindings.findChildViewById(rootView,
        R.id.rb_personalization_decline);

    RadioGroup rgPersonalizationAction = ViewBindings.findChildViewById(rootView,
        R.id.rg_personalization_action);

    // The cast runs after every lookup, so a root that is not a FrameLayout throws
    // ClassCastException only once the required progress bar has been found.
    FrameLayout rootView1 = (FrameLayout) rootView;

    // rootView1 fills both the first and the last constructor arguments, that is rootLayout and
    // rootView.
    return new PersonalizationFragmentBinding(rootView1, btnPersonalizationSubmit,
        personalisationTextError, personalizationContent, personalizationDeclineBtn,
        personalizationEmail, personalizationEmailText, personalizationHeader,
        personalizationIncludeEmail, personalizationIndyNationLogo, personalizationInfoContent,
        personalizationInviteContent, personalizationProgress, personalizationProgressBar,
        personalizationSubmitBtn, personalizationUserEmail, rbPersonalizationAccept,
        rbPersonalizationDecline, rgPersonalizationAction, rootView1);
  }
}
