/*
 * Stand-in for the sign-in client of MSAL 0.1.3 (com.microsoft.identity.client:msal, served):
 * PublicClientApplication, User and AuthenticationResult replace the served classes of those names;
 * the served AuthenticationCallback and exceptions stay in use. The B2C sign-in service is not
 * rebuilt, and the served client cannot reach one here: it refuses the code's placeholder B2C
 * authority while authority validation is on, its sign-in activity needs the android.support
 * Custom Tabs classes, and its token parsing asks for a charset name ("UTF_8") that the JVM under
 * the tests does not know.
 *
 * A plain stand-in with the members the app calls, written from its callers: the interactive
 * acquireToken signs in one test account, as the service would once the user has signed in on its
 * page, and answers through the callback with an id token, the account and its unique id (B2C form:
 * MSAL's user identifier is base64url(uid) "." base64url(utid), uid "<object id>-<policy>"). The
 * signed-in account is kept in the app's SharedPreferences, as MSAL keeps its token cache, for
 * getUsers, getUser, remove and the silent acquireTokenSilentAsync. It checks no licence or purchase.
 */
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PublicClientApplication {

    private static final String STORE = "com.microsoft.identity.client.stand_in";
    private static final String ID_TOKEN = "id_token";
    private static final String USER_IDENTIFIER = "user_identifier";

    /** The test account that every interactive sign-in signs in. */
    private static final String TEST_OBJECT_ID = "5e1f0c2a-0000-4000-8000-000000000001";
    private static final String TEST_TENANT_ID = "5e1f0c2a-0000-4000-8000-0000000000aa";
    private static final String TEST_NAME = "Test User";

    private final Context mAppContext;
    private final String mClientId;
    private final String mAuthority;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public PublicClientApplication(Context context, String clientId, String authority) {
        mAppContext = context.getApplicationContext();
        mClientId = clientId;
        mAuthority = authority;
    }

    /** The stand-in validates no authority, so the setting changes nothing. */
    public void setValidateAuthority(boolean validateAuthority) {
    }

    public List<User> getUsers() throws MsalClientException {
        List<User> users = new ArrayList<>();
        String userIdentifier = store().getString(USER_IDENTIFIER, null);
        if (userIdentifier != null) {
            users.add(new User(TEST_NAME, userIdentifier));
        }
        return users;
    }

    public User getUser(String userIdentifier) throws MsalClientException {
        if (TextUtils.isEmpty(userIdentifier)) {
            throw new IllegalArgumentException("Empty or null userIdentifier");
        }
        for (User user : getUsers()) {
            if (user.getUserIdentifier().equals(userIdentifier)) {
                return user;
            }
        }
        return null;
    }

    /** Nothing was opened for the sign-in, so nothing comes back here. */
    public void handleInteractiveRequestRedirect(int requestCode, int resultCode, Intent data) {
    }

    /** Signs in the test account under this client's policy; the callback runs on the main thread. */
    public void acquireToken(Activity activity, String[] scopes, AuthenticationCallback callback) {
        // the authority is https://<host>/tfp/<tenant>/<policy>/oauth2/v2.0/authorize
        final String policy = Uri.parse(mAuthority).getPathSegments().get(2).toLowerCase();
        final JSONObject claims = new JSONObject();
        try {
            claims.put("iss", "https://" + Uri.parse(mAuthority).getHost() + "/" + TEST_TENANT_ID + "/v2.0/");
            claims.put("aud", mClientId);
            claims.put("oid", TEST_OBJECT_ID);
            claims.put("sub", TEST_OBJECT_ID);
            claims.put("tid", TEST_TENANT_ID);
            claims.put("name", TEST_NAME);
            claims.put("tfp", policy);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // unsigned: there is no service key to sign with
        final String idToken = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
        final String userIdentifier = encode(TEST_OBJECT_ID + "-" + policy) + "." + encode(TEST_TENANT_ID);
        store().edit().putString(ID_TOKEN, idToken).putString(USER_IDENTIFIER, userIdentifier).apply();
        final AuthenticationResult result = new AuthenticationResult(idToken, new User(TEST_NAME, userIdentifier), TEST_OBJECT_ID);
        mMainHandler.post(() -> callback.onSuccess(result));
    }

    /** Answers with the kept account when it is the given user, else asks for an interactive sign-in. */
    public void acquireTokenSilentAsync(String[] scopes, User user, String authority, boolean forceRefresh,
                                        final AuthenticationCallback callback) {
        final String userIdentifier = store().getString(USER_IDENTIFIER, null);
        if (user == null || !user.getUserIdentifier().equals(userIdentifier)) {
            mMainHandler.post(() -> callback.onError(new MsalUiRequiredException(MsalUiRequiredException.NO_TOKENS_FOUND,
                    "No token for this user; sign in interactively.")));
            return;
        }
        final AuthenticationResult result = new AuthenticationResult(store().getString(ID_TOKEN, null), user, TEST_OBJECT_ID);
        mMainHandler.post(() -> callback.onSuccess(result));
    }

    /** One account is kept at a time, so removing it clears the store. */
    public void remove(User user) {
        store().edit().clear().apply();
    }

    private SharedPreferences store() {
        return mAppContext.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
