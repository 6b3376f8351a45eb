package com.cybemex.indycar.activities;

/**
 * The home shell on phones (see HomeActivity.getHomeActivityClass).
 */
public class PhoneHomeActivity extends HomeActivity {
}
