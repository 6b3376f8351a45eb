/*
 * Collects shared UI helpers: reading the theme's action bar height, putting a styled text view in
 * place of a menu item, linkifying URLs, locking orientation, toggling immersive full screen,
 * sorting rotation angles, and building custom dialogs. The message and error dialog overloads
 * pass down to one core builder each, and the UiMessageInfo variants first resolve their text
 * through Config.UiMessagesConfiguration.getUiMessageByTag. The dialog builders inflate a layout
 * with no parent, give the window a transparent background and the DialogPopupAnimation style, and
 * wire their buttons to cancel the dialog.
 */
package com.cybemex.indycar.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.Dimension
import androidx.annotation.StringRes
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment

import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo

import java.util.regex.Pattern

object UIUtils {
    /**
     * One-element attribute array, so the styled result is read at index 0.
     */
    private val RES_IDS_ACTION_BAR_SIZE = intArrayOf(R.attr.actionBarSize)
    /**
     * Used only as the lower portrait bound in isPortraitAngle; the other bounds there and in
     * isLandscapeAngle are literals, so changing this moves only that one edge.
     */
    const val ANGLE_RANGE = 40

    @JvmStatic
    fun getActionBarSize(context: Context?): Int {
        // A null context falls back to a size of 0.
        val theme = context?.theme ?: return 0
        val arr = theme.obtainStyledAttributes(RES_IDS_ACTION_BAR_SIZE) ?: return 0
        // Returns pixels, with 0 when the theme does not define the attribute.
        val size = arr.getDimension(0, 0f)
        // The typed array must be recycled after reading; it can't be read once recycled, so this
        // stays after getDimension.
        arr.recycle()
        // Truncates toward zero, e.g. 56.7px becomes 56.
        return size.toInt()
    }

    @JvmStatic
    fun addActionOnTopOfActionBar(
        context: Context,
        menu: Menu,
        inflater: MenuInflater,
        @StringRes titleRes: Int,
        onClickListener: View.OnClickListener?
    ) {
        // Inflated without a parent because the view becomes the menu item's action view rather
        // than a child of any layout here.
        @SuppressLint("InflateParams")
        val tv = View.inflate(context, R.layout.action_bar_action_view, null) as TextView
        val text = context.resources.getString(titleRes)
        val scale = context.resources.displayMetrics.density
        tv.text = text
        tv.typeface = context.resources.getFont(R.font.helvetica_neue_light)
        tv.setTextSize(Dimension.SP, 20f)
        // Adding 0.5 before truncating rounds dp to the nearest pixel: 14dp at density 2.75 gives
        // 38.5 + 0.5 = 39px.
        val horizontalPadding = (14 * scale + 0.5f).toInt()
        val verticalPadding = (10 * scale + 0.5f).toInt()
        // Only the right and bottom edges get padding.
        tv.setPadding(0, 0, horizontalPadding, verticalPadding)
        tv.setOnClickListener(onClickListener)
        // Inflating the menu resource adds the item, which is then looked up by id; setTitle
        // returns the item, so the chain yields it.
        inflater.inflate(R.menu.action_on_top, menu)
        val item = menu.findItem(R.id.action_on_top).setTitle(text)
        // The text view replaces the item's default rendering, so taps reach onClickListener on
        // the view, not the menu item callback.
        MenuItemCompat.setActionView(item, tv)
    }

    @JvmStatic
    fun addLinksToTextView(textView: TextView) {
        // A null scheme makes each matched text its own link target; the pattern needs ftp, http
        // or https plus "://", then (\S+) takes characters greedily up to the next whitespace.
        Linkify.addLinks(
            textView,
            Pattern.compile("(ftp|http|https):\\/\\/(\\w+:{0,1}\\w*@)?(\\S+)(:[0-9]+)?(\\/|\\/([\\w#!:.?+=&%@!\\-\\/]))?"),
            null
        )
    }

    @JvmStatic
    fun setActivityOrientationByDevice(activity: Activity) {
        // Tablets are locked to landscape and all other devices to portrait; the early return
        // keeps the landscape request from being overwritten.
        if (Utils.isDeviceTablet(activity)) {
            activity.requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            return
        }
        activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Resolves the message text from the tag info, then shows it with no dismiss listener.
     */
    @JvmStatic
    fun showMessageDialog(activity: Activity, uiMessageInfo: UiMessageInfo?, title: String?) {
        showMessageDialog(
            activity,
            Config.UiMessagesConfiguration.getUiMessageByTag(activity, uiMessageInfo),
            title
        )
    }

    /**
     * Passes a null title, so the title view stays hidden.
     */
    @JvmStatic
    fun showMessageDialog(
        activity: Activity,
        message: CharSequence?,
        listener: DialogInterface.OnDismissListener?
    ) {
        showMessageDialog(activity, message, null, listener)
    }

    @JvmOverloads
    @SuppressLint("InflateParams")
    fun showMessageDialog(
        activity: Activity,
        message: CharSequence?,
        title: String? = null,
        listener: DialogInterface.OnDismissListener? = null
    ) {
        val dialog = Dialog(activity)
        dialog.setCancelable(true)
        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_message, null)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        dialog.window!!.setWindowAnimations(R.style.DialogPopupAnimation)
        val textView = view.findViewById<TextView>(R.id.text)
        textView.text = message
        val titleView = view.findViewById<TextView>(R.id.title)
        // The title starts hidden and is shown only for a non-null, non-empty title.
        titleView.visibility = View.GONE
        if (!TextUtils.isEmpty(title)) {
            titleView.visibility = View.VISIBLE
            titleView.text = title
        }
        dialog.setContentView(view)
        // Tapping the OK button or anywhere on the content cancels; cancel leads to dismiss, so
        // the listener set below runs for these closes and for back presses.
        view.findViewById<View>(R.id.ok_btn).setOnClickListener { dialog.cancel() }
        view.setOnClickListener { dialog.cancel() }
        dialog.setOnDismissListener(listener)
        dialog.show()
    }

    /**
     * Uses the two-button layout, but the positive button is hidden, so only Cancel shows; both
     * buttons just close the dialog.
     */
    @SuppressLint("InflateParams")
    fun geofenceDialog(
        context: Context,
        msg: String?,
        title: String?
    ) {
        val dialog = Dialog(context)

        val view: View = LayoutInflater.from(context).inflate(R.layout.message_dialog_double_action, null)
        dialog.setContentView(view)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        dialog.window!!.setWindowAnimations(R.style.DialogPopupAnimation)
        val titleView = view.findViewById<TextView>(R.id.message_dialog_title)
        titleView.text = title
        val captionView = view.findViewById<TextView>(R.id.message_dialog_text)
        captionView.text = msg
        val okTextView = view.findViewById<TextView>(R.id.message_dialog_positive_btn)
        val cancelTextView = view.findViewById<TextView>(R.id.message_dialog_negative_btn)
        okTextView.visibility = View.GONE
        okTextView.text = "Go to settings"
        cancelTextView.text = "Cancel"
        okTextView.setOnClickListener { dialog.cancel() }
        cancelTextView.setOnClickListener { dialog.cancel() }

        dialog.show()
    }

    /**
     * Defaults to a cancelable dialog with no listener through the overload below.
     */
    @JvmStatic
    fun showErrorDialog(
        activity: Activity,
        message: CharSequence?
    ) {
        showErrorDialog(activity, message, null)
    }

    fun showErrorDialog(
        activity: Activity, message: CharSequence?,
        listener: DialogInterface.OnDismissListener?
    ): Dialog {
        return showErrorDialog(activity, message, true, listener)
    }

    /**
     * Returns the dialog so callers can close it later; unlike showMessageDialog, it leaves the
     * title view however the layout defines it.
     */
    @SuppressLint("InflateParams")
    fun showErrorDialog(
        activity: Activity, message: CharSequence?,
        cancelable: Boolean,
        listener: DialogInterface.OnDismissListener?
    ): Dialog {
        val dialog = Dialog(activity)
        // With cancelable false, outside taps and back are ignored, but the OK button and content
        // taps below still call cancel() directly and close it.
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.setCancelable(cancelable)

        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_message, null)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        dialog.window!!.setWindowAnimations(R.style.DialogPopupAnimation)
        val textView = view.findViewById<TextView>(R.id.text)
        textView.text = message
        dialog.setContentView(view)
        view.findViewById<View>(R.id.ok_btn).setOnClickListener { dialog.cancel() }
        view.setOnClickListener { dialog.cancel() }
        dialog.setOnDismissListener(listener)
        dialog.show()
        return dialog
    }

    /**
     * JvmOverloads also gives Java callers an (activity, messageInfo) form; both forms are
     * cancelable.
     */
    @JvmOverloads
    @JvmStatic
    fun showErrorDialog(
        activity: Activity, messageInfo: UiMessageInfo?,
        listener: DialogInterface.OnDismissListener? = null
    ): Dialog {
        return showErrorDialog(activity, messageInfo, true, listener)
    }

    @JvmStatic
    fun showErrorDialog(
        activity: Activity, messageInfo: UiMessageInfo?,
        cancelable: Boolean,
        listener: DialogInterface.OnDismissListener?
    ): Dialog {
        // Looks up the display text for the tag before delegating to the core builder.
        val message = Config.UiMessagesConfiguration.getUiMessageByTag(activity, messageInfo)
        return showErrorDialog(activity, message, cancelable, listener)
    }

    /**
     * Finishing runs from the dismiss listener, so any way of closing the dialog ends the
     * activity.
     */
    @JvmStatic
    fun showErrorDialogWithQuit(activity: Activity, errorInfo: UiMessageInfo?) {
        showErrorDialog(
            activity,
            errorInfo,
            { dialog: DialogInterface? -> activity.finish() })
    }


    /**
     * The String argument picks the CharSequence overload, so the text is shown as given with no
     * tag lookup.
     */
    @JvmStatic
    fun showErrorDialogWithQuit(activity: Activity, errorInfo: String?) {
        showErrorDialog(
            activity,
            errorInfo,
            { dialog: DialogInterface? -> activity.finish() })
    }

    @JvmStatic
    fun setFullScreen(activity: Activity?) {
        // Hides the status and navigation bars in immersive mode; a null activity, window or decor
        // view makes this a no-op.
        activity?.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    @JvmStatic
    fun clearFullScreen(activity: Activity) {
        // Writing the flag value replaces the whole flag set, so it also clears flags set
        // elsewhere.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /**
     * A fragment that is not attached has no activity, and then nothing happens.
     */
    fun setFullScreen(fragment: Fragment) {
        fragment.activity?.let { setFullScreen(it) }
    }

    fun clearFullScreen(fragment: Fragment) {
        fragment.activity?.let { clearFullScreen(it) }
    }

    /**
     * Each button calls its caller listener first and then cancels, so the callback runs while the
     * dialog is still shown; cancelability is left at the Dialog default.
     */
    @JvmStatic
    @SuppressLint("InflateParams")
    fun showDialogWithButtons(
        context: Context, title: CharSequence?, message: CharSequence?,
        positiveButtonText: CharSequence?, negativeButtonText: CharSequence?,
        onPositiveButton: View.OnClickListener?, onNegativeButton: View.OnClickListener?
    ): Dialog {
        val dialog = Dialog(context)

        val view =
            LayoutInflater.from(context).inflate(R.layout.message_dialog_double_action, null)
        dialog.setContentView(view)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        dialog.window!!.setWindowAnimations(R.style.DialogPopupAnimation)
        val titleView = view.findViewById<TextView>(R.id.message_dialog_title)
        titleView.text = title
        val captionView = view.findViewById<TextView>(R.id.message_dialog_text)
        captionView.text = message
        val okTextView = view.findViewById<TextView>(R.id.message_dialog_positive_btn)
        val cancelTextView = view.findViewById<TextView>(R.id.message_dialog_negative_btn)
        okTextView.text = positiveButtonText
        cancelTextView.text = negativeButtonText
        okTextView.setOnClickListener {
            onPositiveButton?.onClick(it)
            dialog.cancel()
        }
        cancelTextView.setOnClickListener {
            onNegativeButton?.onClick(it)
            dialog.cancel()
        }
        dialog.show()
        return dialog
    }

    /**
     * Wired the same as showDialogWithButtons, but with the stacked-action layout.
     */
    @JvmStatic
    @SuppressLint("InflateParams")
    fun showDialogWithButtonsDark(
        context: Context, title: CharSequence?, message: CharSequence?,
        positiveButtonText: CharSequence?, negativeButtonText: CharSequence?,
        onPositiveButton: View.OnClickListener?, onNegativeButton: View.OnClickListener?
    ): Dialog {
        val dialog = Dialog(context)

        val view = LayoutInflater.from(context)
            .inflate(R.layout.message_dialog_stacked_action, null)
        dialog.setContentView(view)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        dialog.window!!.setWindowAnimations(R.style.DialogPopupAnimation)
        val titleView: TextView = view.findViewById(R.id.message_dialog_title)
        titleView.text = title
        val captionView: TextView = view.findViewById(R.id.message_dialog_text)
        captionView.text = message
        val okTextView: TextView = view.findViewById(R.id.message_dialog_positive_btn)
        val cancelTextView: TextView = view.findViewById(R.id.message_dialog_negative_btn)
        okTextView.text = positiveButtonText
        cancelTextView.text = negativeButtonText
        okTextView.setOnClickListener {
            onPositiveButton?.onClick(it)
            dialog.cancel()
        }
        cancelTextView.setOnClickListener {
            onNegativeButton?.onClick(it)
            dialog.cancel()
        }
        dialog.show()
        return dialog
    }

    /**
     * Shows a dialog whose button only closes it, without returning the dialog.
     */
    fun showSingleActionDialog(
        context: Context, title: CharSequence?,
        message: CharSequence?, buttonText: CharSequence?
    ) {
        showSingleActionDialog(context, title, message, buttonText, null)
    }

    /**
     * Forces the title visible even for a null or empty title; only the button closes it, since no
     * click handler is set on the content.
     */
    @SuppressLint("InflateParams")
    fun showSingleActionDialog(
        context: Context, title: CharSequence?,
        message: CharSequence?, buttonText: CharSequence?,
        buttonAction: View.OnClickListener?
    ): Dialog {
        val dialog = Dialog(context)

        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
        dialog.setContentView(view)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        window.setWindowAnimations(R.style.DialogPopupAnimation)
        val titleView = view.findViewById<TextView>(R.id.title)
        titleView.visibility = View.VISIBLE
        titleView.text = title
        val captionView = view.findViewById<TextView>(R.id.text)
        captionView.text = message
        val btnTextView = view.findViewById<TextView>(R.id.ok_btn)
        btnTextView.text = buttonText
        btnTextView.setOnClickListener {
            buttonAction?.onClick(it)
            dialog.cancel()
        }
        dialog.show()
        return dialog
    }

    /**
     * Accepts 51..129 and 231..309: 90 and 270 are landscape, while 45 falls in no range.
     */
    fun isLandscapeAngle(angle: Int): Boolean = angle in 231..309 || angle in 51..129

    /**
     * Angles below 40, above 320 or in 141..219 count as portrait, so 40..50, 130..140, 220..230
     * and 310..320 match neither check; e.g. 135 and 315 return false here and in
     * isLandscapeAngle.
     */
    fun isPortraitAngle(angle: Int): Boolean = angle < ANGLE_RANGE || angle > 320 || angle in 141..219
}
