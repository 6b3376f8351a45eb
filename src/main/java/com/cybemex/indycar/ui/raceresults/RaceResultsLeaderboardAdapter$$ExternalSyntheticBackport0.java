/*
 * Declares an empty, final class with no members in the race-results package.
 */
package com.cybemex.indycar.ui.raceresults;

public final class RaceResultsLeaderboardAdapter$$ExternalSyntheticBackport0 {
}
