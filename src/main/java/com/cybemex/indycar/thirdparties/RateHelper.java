/*
 * Sets up the app rating prompt through AppRate. initialize fills the shared RATE_DIALOG options
 * with a theme and with title, message and button texts looked up in the UI message configuration.
 * It reads a day count from the miscellaneous configuration, passes that and the options to
 * AppRate, and calls onLaunch last. isInitializationTried reports whether initialize has been
 * entered.
 */
package com.cybemex.indycar.thirdparties;

import android.app.Application;
import android.content.DialogInterface;

import com.jalnenix.mobile.common.rate.AppRate;
import com.jalnenix.mobile.common.rate.RateDialogOptions;
import com.jalnenix.mobile.vzw.indycar.support.utils.NumberUtils;
import com.cybemex.indycar.R;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;

public class RateHelper {

    public static boolean isInitializationTried() {
        return isInitializationTried;
    }

    /**
     * Set at the very start of initialize, so it reads true even if a later step there throws.
     */
    private static boolean isInitializationTried = false;

    public static final RateDialogOptions HAPPY_DIALOG = new RateDialogOptions()
                                                                  .setCancelable(true)
                                                                  .setButton(DialogInterface.BUTTON_NEUTRAL, 3,
                                                                          R.string.rate_dialog_dismiss)
                                                                  .setButton(DialogInterface.BUTTON_POSITIVE, 4,
                                                                          R.string.rate_dialog_happy)
                                                                  .setButton(DialogInterface.BUTTON_NEGATIVE,
                                                                          4,
                                                                          R.string.rate_dialog_unhappy);

    public static final RateDialogOptions RATE_DIALOG = new RateDialogOptions()
                                                                 .setPackageName("com.cybemex.indycar")
                                                                 .setCancelable(true)
                                                                 .setButton(DialogInterface.BUTTON_POSITIVE, 1,
                                                                         R.string.rate_dialog_open_play)
                                                                 .setButton(DialogInterface.BUTTON_NEGATIVE, 3,
                                                                         R.string.rate_dialog_no);

    public static void initialize(Application application) {
        isInitializationTried = true;
        // rateDialog is the same object as the public RATE_DIALOG, so the theme, texts and buttons
        // set below change that shared constant for every reader.
        RateDialogOptions rateDialog = RateHelper.RATE_DIALOG;
        rateDialog.setThemeId(R.style.dialog_theme).setTitle(
                Config.UiMessagesConfiguration.getUiMessageByTag(application,
                        UiMessageInfo.HAPPY_DIALOG_TITLE))
                    .setMessage(Config.UiMessagesConfiguration.getUiMessageByTag(
                            application, UiMessageInfo.HAPPY_DIALOG_MESSAGE))
                    .setButton(DialogInterface.BUTTON_POSITIVE, 1,
                            Config.UiMessagesConfiguration.getUiMessageByTag(
                                    application, UiMessageInfo.HAPPY_YES_BUTTON))
                    .setButton(DialogInterface.BUTTON_NEGATIVE, 4,
                            Config.UiMessagesConfiguration.getUiMessageByTag(
                                    application, UiMessageInfo.HAPPY_NO_BUTTON));

        rateDialog.setThemeId(R.style.dialog_theme).setTitle(
                Config.UiMessagesConfiguration.getUiMessageByTag(application, UiMessageInfo.HAPPY_DIALOG_TITLE))
                .setMessage(Config.UiMessagesConfiguration.getUiMessageByTag(application, UiMessageInfo.HAPPY_DIALOG_MESSAGE))
                .setButton(DialogInterface.BUTTON_POSITIVE, 4,
                        Config.UiMessagesConfiguration.getUiMessageByTag(application, UiMessageInfo.HAPPY_NO_BUTTON))
                .setButton(DialogInterface.BUTTON_NEGATIVE, 1,
                        Config.UiMessagesConfiguration.getUiMessageByTag(application, UiMessageInfo.HAPPY_YES_BUTTON));

        // The delay is read as text from the USER_RATE_DAYS_UNTIL_PROMPT configuration entry and
        // converted to an int by NumberUtils.
        final int userRateDaysUntilPrompt =
                NumberUtils.parseString(
                        Config.MiscellaneousConfiguration.getValue(application, "USER_RATE_DAYS_UNTIL_PROMPT"),
                        10);
        // AppRate gets the configured days after install and a launch count of 0 before the dialog
        // options are attached.
        AppRate.init(application, 1)
                .setDaysOfUseAfterInstall(userRateDaysUntilPrompt)
                .setLaunchTimes(0);
        AppRate.setDialogOptions(rateDialog);
        // onLaunch comes after init and setDialogOptions, so it runs with the configuration set
        // above.
        AppRate.onLaunch();
    }
}
