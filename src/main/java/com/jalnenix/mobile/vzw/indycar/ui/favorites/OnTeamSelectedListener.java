package com.jalnenix.mobile.vzw.indycar.ui.favorites;

/**
 * Told when a team is picked in a list; the argument is the list position.
 */
public interface OnTeamSelectedListener {
    void onTeamSelected(int position);
}
