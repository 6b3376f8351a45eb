/*
 * Builds an AlertDialog from the RateDialogOptions that AppRate holds when the fragment is
 * created. Title and message each come from a text or a resource id. Each of the positive, neutral
 * and negative slots gets a button only when it has a type and a text. A click maps the slot's
 * button type to a remind mode. The store button first tries a market URI and falls back to the
 * web store page.
 */
package com.jalnenix.mobile.common.rate;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shows the options of {@link AppRate#getDialogOptions()}: theme, title, message and up to three
 * buttons, each acting by its button type. Every way of leaving the dialog is reported with
 * {@link AppRate#completeRateDialog}.
 */
public class RateDialog extends DialogFragment {

    private static final String MARKET_URL = "market://details?id=";
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    /**
     * Slots in the order they are checked; each slot constant also keys the lookup of its button
     * type and text.
     */
    private static final int[] BUTTONS = {
            DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE
    };

    /**
     * Options this dialog was created with; AppRate compares them to tell a stale dialog.
     */
    RateDialogOptions dialogOptions = AppRate.getDialogOptions();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set from the options; when this is false, back presses and outside touches do not cancel
        // the dialog, so onCancel is not reached.
        setCancelable(dialogOptions.isCancelable());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final RateDialogOptions options = dialogOptions;
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), options.getThemeId());

        // A string title wins over a resource id; with neither, the dialog has no title. The
        // message follows the same rule.
        if (options.getTitle() != null) {
            builder.setTitle(options.getTitle());
        } else if (options.getTitleResId() != 0) {
            builder.setTitle(options.getTitleResId());
        }
        if (options.getMessage() != null) {
            builder.setMessage(options.getMessage());
        } else if (options.getMessageResId() != 0) {
            builder.setMessage(options.getMessageResId());
        }

        // One listener serves all slots: which names the clicked slot, and its type is looked up
        // again at click time from the same options object.
        final DialogInterface.OnClickListener listener = (dialog, which) -> onButtonClick(options.getButtonType(which));
        for (int which : BUTTONS) {
            if (options.getButtonType(which) == RateDialogOptions.BUTTON_TYPE_NONE) {
                continue;
            }
            CharSequence text = options.getButtonTexts(which);
            // A literal text wins over its resource id; a slot with neither is left out even when
            // it has a type.
            if (text == null && options.getButtonTextIds(which) != 0) {
                text = getString(options.getButtonTextIds(which));
            }
            if (text == null) {
                continue;
            }
            if (which == DialogInterface.BUTTON_POSITIVE) {
                builder.setPositiveButton(text, listener);
            } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                builder.setNeutralButton(text, listener);
            } else {
                builder.setNegativeButton(text, listener);
            }
        }
        return builder.create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press or an outside touch is reported the same way as the remind-later button.
        AppRate.completeRateDialog(AppRate.REMIND_MODE_LATER);
    }

    private void onButtonClick(@RateDialogOptions.ButtonType int buttonType) {
        switch (buttonType) {
            case RateDialogOptions.BUTTON_TYPE_OPEN_GOOGLE_PLAY:
                // The store page is opened before the result is reported; choosing to rate is
                // recorded as never remind.
                openGooglePlay();
                AppRate.completeRateDialog(AppRate.REMIND_MODE_NEVER);
                break;
            case RateDialogOptions.BUTTON_TYPE_REMIND_LATER:
                AppRate.completeRateDialog(AppRate.REMIND_MODE_LATER);
                break;
            case RateDialogOptions.BUTTON_TYPE_REMIND_NEVER:
                AppRate.completeRateDialog(AppRate.REMIND_MODE_NEVER);
                break;
            default:
                // Any other type, including an unknown one, reports REMIND_MODE_NONE.
                AppRate.completeRateDialog(AppRate.REMIND_MODE_NONE);
                break;
        }
    }

    /**
     * Opens the app's page in the Play Store app, or in a browser if there is no store app.
     */
    private void openGooglePlay() {
        final Context context = requireContext();
        // An empty or null package name in the options falls back to this app's own package.
        final String packageName = TextUtils.isEmpty(dialogOptions.getPackageName())
                ? context.getPackageName() : dialogOptions.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles market: links; the https URL of the same page opens in a
            // browser instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + packageName)));
        }
    }
}
