package com.jalnenix.mobile.vzw.indycar.ui.favorites;

/**
 * Told when a driver is picked in a list; the argument is the list position.
 */
public interface OnDriverSelectedListener {
    void onDriverSelected(int position);
}
