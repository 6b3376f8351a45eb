/*
 * Stand-in for MSAL 0.1.3's User (com.microsoft.identity.client:msal, served), part of the sign-in
 * client stand-in described in PublicClientApplication.java: a signed-in account with the members
 * the app calls.
 */
package com.microsoft.identity.client;

public class User {
    private final String mName;
    private final String mUserIdentifier;

    User(String name, String userIdentifier) {
        mName = name;
        mUserIdentifier = userIdentifier;
    }

    public String getName() {
        return mName;
    }

    /** base64url(uid) "." base64url(utid), as MSAL forms it. */
    public String getUserIdentifier() {
        return mUserIdentifier;
    }
}
