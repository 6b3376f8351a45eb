/*
 * Stand-in for MSAL 0.1.3's AuthenticationResult (com.microsoft.identity.client:msal, served), part
 * of the sign-in client stand-in described in PublicClientApplication.java: what a sign-in returns,
 * with the members the app calls.
 */
package com.microsoft.identity.client;

public final class AuthenticationResult {
    private final String mRawIdToken;
    private final User mUser;
    private final String mUniqueId;

    AuthenticationResult(String rawIdToken, User user, String uniqueId) {
        mRawIdToken = rawIdToken;
        mUser = user;
        mUniqueId = uniqueId;
    }

    public String getIdToken() {
        return mRawIdToken;
    }

    public User getUser() {
        return mUser;
    }

    /** The id token's object id. */
    public String getUniqueId() {
        return mUniqueId;
    }
}
