/*
 * Holds the settings for a rating prompt dialog: labels, theme, cancel flag, package name, and up
 * to three buttons that each pair an action type with a label. Buttons are stored in three
 * parallel arrays, indexed by the Android DialogInterface button id plus BUTTON_MAX_COUNT. Every
 * setter changes this instance and returns it, so calls can be chained. DEFAULT is one shared
 * instance built that way, so calling a setter on it changes it for every caller that reads it.
 */
package com.jalnenix.mobile.common.rate;

import android.content.DialogInterface;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class RateDialogOptions {

    /**
     * This is also the value an int array element starts with; the instance initializer assigns it
     * to the negative slot explicitly.
     */
    public static final int BUTTON_TYPE_NONE = 0;
    /**
     * Open Google Play.
     */
    public static final int BUTTON_TYPE_OPEN_GOOGLE_PLAY = 1;
    /**
     * Remind later.
     */
    public static final int BUTTON_TYPE_REMIND_LATER = 2;
    /**
     * Never remind again.
     */
    public static final int BUTTON_TYPE_REMIND_NEVER = 3;
    /**
     * Custom button.
     */
    public static final int BUTTON_TYPE_CUSTOM = 4;
    //also the offset that maps DialogInterface button ids (-3..-1) to array indices
    private static final int BUTTON_MAX_COUNT = 3;
    //magic numbers used in DialogInterface setButton.
    @SuppressWarnings("ConstantConditions")
    public static final RateDialogOptions DEFAULT = new RateDialogOptions()
            .setButton(DialogInterface.BUTTON_POSITIVE,
                    BUTTON_TYPE_OPEN_GOOGLE_PLAY, R.string.rate_dialog_open_play)
            .setButton(DialogInterface.BUTTON_NEUTRAL,
                    BUTTON_TYPE_REMIND_LATER, R.string.rate_dialog_later)
            .setButton(DialogInterface.BUTTON_NEGATIVE,
                    BUTTON_TYPE_REMIND_NEVER, R.string.rate_dialog_no)
            .setMessage(R.string.rate_dialog_message);
    /**
     * The three arrays share one index per button, so the type, the literal label and the label
     * resource id of one button always sit at the same position.
     */
    private final int[] buttonTypes;
    private final CharSequence[] buttonTexts;
    private final int[] buttonTextIds;
    /**
     * These fields stay 0, null or false until set; DEFAULT sets only messageResId among them,
     * because R.string values are ints and so select the int overload of setMessage.
     */
    private int themeId;
    private int titleResId;
    private CharSequence title;
    private boolean cancelable;
    private CharSequence message;
    private int messageResId;
    private String packageName;

    {
        //neutral = -3, negative = -2, positive = -1 map to indices 0, 1, 2 of the arrays
        buttonTypes = new int[BUTTON_MAX_COUNT];
        // A fresh instance starts with these types and with every label empty (null text, id 0);
        // setButton overwrites both the type and the label of one slot, which is how DEFAULT
        // replaces all three.
        buttonTypes[BUTTON_MAX_COUNT + DialogInterface.BUTTON_POSITIVE] =
                BUTTON_TYPE_REMIND_LATER;
        buttonTypes[BUTTON_MAX_COUNT + DialogInterface.BUTTON_NEUTRAL] =
                BUTTON_TYPE_OPEN_GOOGLE_PLAY;
        buttonTypes[BUTTON_MAX_COUNT + DialogInterface.BUTTON_NEGATIVE] =
                BUTTON_TYPE_NONE;

        buttonTextIds = new int[BUTTON_MAX_COUNT];
        buttonTexts = new CharSequence[BUTTON_MAX_COUNT];
    }

    public RateDialogOptions setButton(@WhichButton int whichButton, @ButtonType int type, CharSequence text) {
        // Worked example: BUTTON_NEGATIVE is -2, so the index is 3 + (-2) = 1; an id outside
        // -3..-1 throws ArrayIndexOutOfBoundsException.
        final int index = BUTTON_MAX_COUNT + whichButton;
        buttonTypes[index] = type;
        buttonTexts[index] = text;
        // Zeroing the resource id leaves the literal text as the only label for this slot, even
        // when an earlier call set an id.
        buttonTextIds[index] = 0;
        return this;
    }

    public RateDialogOptions setButton(@WhichButton final int whichButton,
                                       @ButtonType final int type,
                                       @StringRes final int textResId) {
        final int index = BUTTON_MAX_COUNT + whichButton;
        buttonTypes[index] = type;
        // Clearing the literal text leaves the resource id as the slot's only label.
        buttonTexts[index] = null;
        buttonTextIds[index] = textResId;
        return this;
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * The resource id and the literal title are kept in separate fields and neither setter clears
     * the other, so both can be set at once; getTitle returns only the literal one.
     */
    public RateDialogOptions setTitle(@StringRes int titleResId) {
        this.titleResId = titleResId;
        return this;
    }

    public CharSequence getMessage() {
        return message;
    }

    public RateDialogOptions setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public int getMessageResId() {
        return messageResId;
    }

    /**
     * As with the title, the literal message and its resource id are independent fields, and
     * setting one does not reset the other.
     */
    public RateDialogOptions setMessage(@StringRes int messageResId) {
        this.messageResId = messageResId;
        return this;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public RateDialogOptions setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public RateDialogOptions setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Returns null when the slot's label was given as a resource id or never set; getButtonTextIds
     * then holds the id, or 0.
     */
    public CharSequence getButtonTexts(@WhichButton int whichButton) {
        return buttonTexts[BUTTON_MAX_COUNT + whichButton];
    }

    public int getButtonTextIds(@WhichButton int whichButton) {
        return buttonTextIds[BUTTON_MAX_COUNT + whichButton];
    }

    /**
     * For a slot never passed to setButton, this returns the type the instance initializer
     * assigned.
     */
    public int getButtonType(@WhichButton int whichButton) {
        return buttonTypes[BUTTON_MAX_COUNT + whichButton];
    }

    public int getThemeId() {
        return themeId;
    }

    public RateDialogOptions setThemeId(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public RateDialogOptions setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    /**
     * Lint-only constraint: CLASS retention keeps the annotation in class files but not at
     * runtime, so nothing checks these values during execution.
     */
    @Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
    @Retention(RetentionPolicy.CLASS)
    @IntDef({BUTTON_TYPE_NONE, BUTTON_TYPE_OPEN_GOOGLE_PLAY, BUTTON_TYPE_REMIND_LATER, BUTTON_TYPE_REMIND_NEVER,
            BUTTON_TYPE_CUSTOM})
    public @interface ButtonType {
    }

    /**
     * Restricts button ids to the three DialogInterface ids, the only values that index the arrays
     * within bounds.
     */
    @Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
    @Retention(RetentionPolicy.CLASS)
    @IntDef({DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL})
    public @interface WhichButton {
    }
}
