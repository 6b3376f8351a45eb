package com.cybemex.indycar.ui.views;

/**
 * Told when the follow button of a leaderboard row is toggled. The argument is the driver's car id
 * as the following list stores it.
 */
public interface OnFollowingDriverClickedListener {
    void onFollowingAdded(String driverCarId);

    void onFollowingDeleted(String driverCarId);
}
