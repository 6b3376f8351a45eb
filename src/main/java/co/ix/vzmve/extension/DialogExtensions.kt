package co.ix.vzmve.extension

import android.content.Context
import android.content.DialogInterface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.ix.vzmve.R

/**
 * Shows dialog as AlertDialog.
 *
 * @param message Dialog message text
 * @param positiveButtonText Positive button text
 * @param negativeButtonText Negative button text
 * @param autoDismissEnabled Whether the dialog is dismissed after a button click
 * @param fontSize Text size of dialog message
 * @param positiveButtonAction An action for positive button click
 * @param negativeButtonAction An action for negative button click
 */
fun Context.showAlertDialog(
    message: CharSequence,
    positiveButtonText: String,
    negativeButtonText: String? = null,
    autoDismissEnabled: Boolean = false,
    fontSize: Int = DEFAULT_FONT_SIZE,
    positiveButtonAction: (() -> Unit)? = null,
    negativeButtonAction: (() -> Unit)? = null
): AlertDialog {
    // Both spans cover the whole message. The size is in dp because the span's dip flag is true.
    val alignCenterSpan = AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
    val textSizeSpan = AbsoluteSizeSpan(fontSize, true)
    val messageSpanned = SpannableStringBuilder(message).apply {
        setSpanWholeText(textSizeSpan)
        setSpanWholeText(alignCenterSpan)
    }
    val positiveButtonTextSpannable = getFormattedButtonText(positiveButtonText)
    val negativeButtonTextSpannable = negativeButtonText?.run { getFormattedButtonText(negativeButtonText) }
    // Not cancelable, so back and outside taps do not close the dialog; only the buttons can.
    val dialog = AlertDialog.Builder(this, R.style.BaseAlertDialog)
        .setMessage(messageSpanned)
        .setCancelable(false)
        .setPositiveButton(positiveButtonTextSpannable)
        { dialogInterface: DialogInterface, _: Int ->
            positiveButtonAction?.invoke()
            if (autoDismissEnabled) dialogInterface.dismiss()
        }
        .setNegativeButton(negativeButtonTextSpannable)
        { dialogInterface: DialogInterface, _: Int ->
            negativeButtonAction?.invoke()
            if (autoDismissEnabled) dialogInterface.dismiss()
        }
        .show()
    // Must run after show(), because the message view exists only then. It makes link spans in the
    // message clickable.
    dialog?.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    // Button clicks are handled here so that the dialog closes only when autoDismissEnabled is set.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
        positiveButtonAction?.invoke()
        if (autoDismissEnabled) dialog.dismiss()
    }
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
        negativeButtonAction?.invoke()
        if (autoDismissEnabled) dialog.dismiss()
    }
    // The cast assumes the button sits in a LinearLayout. The weight of 10 lets the button take
    // space from the others in that row.
    dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.let { button ->
        val params = button.layoutParams as LinearLayout.LayoutParams
        params.weight = DIALOG_WEIGHT
        button.layoutParams = params
    }
    // The negative button is widened only when an action is given, not just a text.
    negativeButtonAction?.run {
        dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.let { button ->
            val params = button.layoutParams as LinearLayout.LayoutParams
            params.weight = DIALOG_WEIGHT
            button.layoutParams = params
        }
    }
    return dialog
}

/**
 * Obtains and formats button text style
 */
private fun Context.getFormattedButtonText(buttonText: String): SpannableStringBuilder {
    // Button text gets the subtitle style, an underline and an 11 dp size over its full length.
    val buttonTextSpan = TextAppearanceSpan(this, R.style.SubtitleTextDark)
    val textSizeSpan = AbsoluteSizeSpan(BUTTON_TEXT_SPAN_SIZE, true)
    return SpannableStringBuilder(buttonText).apply {
        setSpanWholeText(buttonTextSpan)
        setSpanWholeText(UnderlineSpan())
        setSpanWholeText(textSizeSpan)
    }
}

/**
 * Default font size for dialog message
 */
private const val DEFAULT_FONT_SIZE = 14

/**
 * Default button text size
 */
private const val BUTTON_TEXT_SPAN_SIZE = 11

/**
 * Layout weight applied to the dialog buttons
 */
private const val DIALOG_WEIGHT = 10f
