package com.cybemex.indycar.activities;

/**
 * The home shell on tablets (see HomeActivity.getHomeActivityClass).
 */
public class TabletHomeActivity extends HomeActivity {
}
