/*
 * Maps a flag name to a drawable resource and a status string by matching the name against the
 * FlagType constant names; an unknown name gives EMPTY_RESOURCE or null.
 */
package com.jalnenix.mobile.vzw.indycar.ui.util;

import com.cybemex.indycar.R;

public class FlagStateHelper {

    public static final int EMPTY_RESOURCE = -1;

    public static int getFlagResources(String flagType) {
        FlagType type = getFlagType(flagType);
        return type == null ? EMPTY_RESOURCE : type.getResId();
    }

    public static String getFlagStatus(String flagType) {
        FlagType type = getFlagType(flagType);
        return type == null ? null : type.getFlagStatus();
    }

    /**
     * Scans the constant names in a linear, case-sensitive search, and flagType must be non-null
     * because equals is called on it. For example "YELLOW" finds YELLOW, but "yellow" finds
     * nothing and returns null.
     */
    private static FlagType getFlagType(String flagType){
        for (FlagType type : FlagType.values()) {
            if (flagType.equals(type.name())) {
                return type;
            }
        }
        return null;
    }

    public enum FlagType {
        GREEN(R.drawable.green_flag, "GREEN"),
        YELLOW(R.drawable.flag_caution, "YELLOW"),
        RED(R.drawable.flag_stop, "RED"),
        WHITE(R.drawable.flag_last_lap, "WHITE"),
        CHECKERED(R.drawable.flag_finish, "CHECKERED"),
        WARM(R.drawable.flag_purple, "WARM"),
        COLD(R.drawable.flag_finish, "COLD"),
        /**
         * Has no icon and no status, so it yields the same results as an unknown name.
         */
        UNFLAGGED(EMPTY_RESOURCE, null);

        int mResId;
        String mFlagStatus;

        private FlagType(int resId, String flagStatus) {
            mResId = resId;
            mFlagStatus = flagStatus;
        }

        public int getResId() {
            return mResId;
        }

        public String getFlagStatus() {
            return mFlagStatus;
        }
    }

}
