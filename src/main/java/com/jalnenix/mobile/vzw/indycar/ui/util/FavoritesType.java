/*
 * Two kinds of favorite, with DRIVER as the default, plus a lookup from a constant's name back to
 * the constant.
 */
package com.jalnenix.mobile.vzw.indycar.ui.util;

import java.util.HashMap;
import java.util.Map;

public enum FavoritesType {

    DRIVER,
    TEAM;

    public static final FavoritesType DEFAULT_TYPE = DRIVER;

    private static Map<String, FavoritesType> stringToFavoritesMap = new HashMap<>();

    static {
        stringToFavoritesMap.put(DEFAULT_TYPE.name(), DEFAULT_TYPE);
        stringToFavoritesMap.put(TEAM.name(), TEAM);
    }

    /**
     * The match is exact and case-sensitive; any other string, or null, gives null.
     */
    public static FavoritesType stringToFavorites(String name) {
        return stringToFavoritesMap.get(name);
    }
}
