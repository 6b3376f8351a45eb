/*
 * Maps each standings category to a numeric id and a feed type string; getById finds a constant by
 * its id.
 */
package com.jalnenix.mobile.vzw.indycar.data.entity;

public enum StandingsType {
    CHAMPIONSHIP(1, "StandingFeed"),
    MANUFACTURERS(4, "ManufacturerStandingFeed"),
    VERIZON_P1(3, "PoleAwardStandingFeed"),
    ROOKIE(2, "RookieStandingFeed"),
    TAG_HEUER(5, "TAGHeuerStandingFeed"),
    PIT_STOP(6, "PitStopPerformanceStandingFeed"),
    GOOD_CHALLENGE(7, "PEOPLEREADY FORCE FOR GOOD CHALLENGE"),
    CHAMPIONSHIP_INDY_NXT(8, "StandingsFeed_Nxt"),
    ROOKIE_INDY_NXT(9, "RookieStandingFeed_Nxt"),

    ;

    /**
     * Returns the first constant in declaration order whose id matches, or null.
     */
    public static StandingsType getById(int id) {
        for (StandingsType current : values()) {
            if (current.id == id) {
                return current;
            }
        }

        return null;
    }

    /**
     * Ids are not in declaration order (ROOKIE, id 2, follows VERIZON_P1, id 3), so ordinal() does
     * not match id; getById with 0 or any unused id returns null.
     */
    private final int id;
    private final String feedType;

    StandingsType(int id, String feedType) {
        this.id = id;
        this.feedType = feedType;
    }

    public int getId() {
        return this.id;
    }

    public String getFeedType() {
        return feedType;
    }

}
