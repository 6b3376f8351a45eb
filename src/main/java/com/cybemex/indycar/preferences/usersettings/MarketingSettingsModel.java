package com.cybemex.indycar.preferences.usersettings;

import com.google.api.client.util.Key;

import java.util.Calendar;
import java.util.Date;

/**
 * State of one marketing campaign: the value is true once the user opted out of it, and the model
 * counts how often it was shown on the current day.
 */
public class MarketingSettingsModel extends UserSettingsModel<Boolean> {
    static final long serialVersionUID = 4862301925748370215L;

    @Key
    protected int shownToday;

    /**
     * Unix time in seconds of the last show; the count belongs to that day only.
     */
    @Key
    protected long lastShownTime;

    public MarketingSettingsModel() {
    }

    public MarketingSettingsModel(Boolean value, String tag) {
        super(value, tag);
    }

    /**
     * Shows counted on the current calendar day; 0 when the last show was on an earlier day.
     */
    public int getShownToday() {
        return isShownToday() ? shownToday : 0;
    }

    /**
     * Counts one more show today.
     */
    public void increase() {
        shownToday = getShownToday() + 1;
        lastShownTime = toUnixTime(new Date());
    }

    private boolean isShownToday() {
        if (lastShownTime == 0) {
            return false;
        }
        Calendar shown = Calendar.getInstance();
        shown.setTimeInMillis(lastShownTime * 1000L);
        Calendar now = Calendar.getInstance();
        return shown.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && shown.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
