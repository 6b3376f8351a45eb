/*
 * Wraps sign-in and sign-out against an MSAL PublicClientApplication built per policy. login
 * checks that a Chrome browser or custom-tabs service exists, then starts an interactive token
 * request. loginAsync looks up a cached user by id and requests a token silently. Both paths share
 * one callback, which stores the id token, user name and unique id in local settings and reports
 * true or false to the OnLoginListener; on the forgot-password error it restarts interactive login
 * under the password-reset policy. logOut clears local settings and removes the cached
 * sign-up/sign-in user from the client.
 */
package com.cybemex.indycar.auth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.AuthenticationResult;
import com.microsoft.identity.client.MsalClientException;
import com.microsoft.identity.client.MsalException;
import com.microsoft.identity.client.MsalServiceException;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.User;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.IndyBaseActivity;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.utils.SharedPreferencesUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.zuzuk.utils.Lc;

public class AuthHelper {

    private static final String CHROME_PACKAGE = "com.android.chrome";
    private static final String CUSTOM_TABS_SERVICE_ACTION = "android.support.customtabs.action.CustomTabsService";

    private static final String TAG = "AuthHelper";

    /**
     * Error code searched for, ignoring case, in the message of an access_denied error to detect
     * the forgot-password choice.
     */
    private static final String FORGOT_PASSWORD_CODE = "AADB2C90118";

    /**
     * Local settings are cleared first, so the local logout happens even when the client is null
     * or removing the user fails.
     */
    public static void logOut(Context context, PublicClientApplication client) {
        UserSettings.logOut(context);
        apiLogOut(client);
        FirebaseAnalyticsHelper.trackAction("sso_logout");
    }

    /**
     * Attempt to remove current user.
     */
    private static void apiLogOut(PublicClientApplication client) {
        if (client != null) {
            Log.d(TAG, "Call API LogOut");
            try {
                final List<User> users = client.getUsers();
                // Only the user matching the sign-up/sign-in policy is removed, and other cached
                // users stay. The two caught exceptions are only logged, so logOut still goes on
                // to track the logout action.
                final User currentUser = getUserByPolicy(users, "B2C_1_SignUpIn");

                if (currentUser != null) {
                    client.remove(currentUser);
                    Log.d(TAG, "remove currentUser ");
                } else {
                    Log.d(TAG, "currentUser == null");
                }
            } catch (MsalClientException e) {
                Log.d(TAG, "MSAL Exception Generated while getting users: " + e.toString());
            } catch (IndexOutOfBoundsException e) {
                Log.d(TAG, "User at this position does not exist: " + e.toString());
            }
        }
    }

    private static void setAuthResult(Context context, final AuthenticationResult authenticationResult) {
        Log.d(TAG, "setAuthResult " + authenticationResult);
        if (authenticationResult != null) {
            UserSettings.logIn(context, authenticationResult.getIdToken(), authenticationResult.getUser().getUserIdentifier());
            String unknownUserName = context.getResources().getString(R.string.unknown_user_name);
            User userAuth = authenticationResult.getUser();
            String uniqueId = authenticationResult.getUniqueId();
            // Falls back to the unknown_user_name string resource when there is no user or the
            // user's name is null or empty.
            String userName = userAuth != null && !TextUtils.isEmpty(userAuth.getName()) ? userAuth.getName() : unknownUserName;
            UserSettings.setUserName(context, userName);
            SharedPreferencesUtils.INSTANCE.setLoginUniqueId(context, "login_uid", uniqueId);

            FirebaseAnalyticsHelper.trackAction("sso_login");
        }
    }

    /**
     * The public entry point always uses the sign-up/sign-in policy. A password-reset client is
     * built only inside the error callback.
     */
    public static PublicClientApplication initClient(Context context) {

        return initClient(context, "B2C_1_SignUpIn");
    }

    private static PublicClientApplication initClient(Context context, final String policy) {

        // The authority embeds both the tenant and the policy name, so each policy needs its own
        // client instance.
        String B2C_Authority = String.format("https://login.sample-tenant.example/tfp/%s/%s/oauth2/v2.0/authorize",
                "sample-tenant.example",
                policy);

        return new PublicClientApplication(
                context,
                "<CLIENT_ID>",
                B2C_Authority
        );
    }

    /**
     * checkChromeAvailability throws ActivityNotFoundException before any MSAL call. In that case
     * the listener is never called, and the caller must handle the exception.
     */
    public static void login(Activity activity, Context context, PublicClientApplication client, IndyBaseActivity.OnLoginListener listener) throws ActivityNotFoundException {
        checkChromeAvailability(context);
        // Splitting on whitespace turns the scope string into an array. This string contains no
        // whitespace, so the result has exactly one element.
        String[] scopes = "https://sample-tenant.example/todolist/user_impersonation".split("\\s+");
        AuthenticationCallback callback = getAuthInteractiveCallback(context, listener, activity);
        client.acquireToken(activity, scopes, callback);
    }

    public static void loginAsync(Activity activity, String userId, Context context, PublicClientApplication client, IndyBaseActivity.OnLoginListener listener) throws ActivityNotFoundException {
        // Each early exit reports false to the listener: a null or empty id (TextUtils.isEmpty
        // covers both), a lookup that throws, or no cached user for that id.
        if (!TextUtils.isEmpty(userId)) {
            User user = null;
            try {
                user = client.getUser(userId);
            } catch (IllegalArgumentException | MsalClientException e) {
                Lc.w(e.getMessage());
                listener.onLoginResult(false);
                return;
            }
            if (user != null) {
                String[] scopes = "https://sample-tenant.example/todolist/user_impersonation".split("\\s+");
                // Authority validation is switched off before the silent request, and the
                // authority passed uses the same sign-up/sign-in policy that initClient uses.
                client.setValidateAuthority(false);
                String authority = String.format("https://login.sample-tenant.example/tfp/%s/%s/oauth2/v2.0/authorize", "sample-tenant.example", "B2C_1_SignUpIn");
                AuthenticationCallback callback = getAuthInteractiveCallback(context, listener, activity);
                // The true argument asks MSAL to force a token refresh rather than return a cached
                // token. The outcome goes to the same callback used by interactive login.
                client.acquireTokenSilentAsync(scopes, user, authority, true, callback);
            } else {
                Lc.w("Looks like User == null");
                listener.onLoginResult(false);
            }
        } else {
            Lc.w("UserId is null or empty!");
            listener.onLoginResult(false);
        }
    }

    /**
     * Builds the callback shared by both login paths. The context, listener and activity are
     * captured so that a password-reset retry can build a new callback with the same targets. A
     * null listener is simply not notified.
     */
    private static AuthenticationCallback getAuthInteractiveCallback(Context context, final IndyBaseActivity.OnLoginListener listener, final Activity activity) {
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(AuthenticationResult authenticationResult) {
                Log.d(TAG, "Successfully authenticated");
                Log.d(TAG, "ID Token received");
                setAuthResult(context, authenticationResult);
                if (listener != null) {
                    listener.onLoginResult(true);
                }
            }

            @Override
            public void onError(MsalException exception) {
                Log.d(TAG, "Authentication failed: " + exception.toString());

                String errorCode = exception.getErrorCode();
                String message = exception.getMessage();
                // The reset flow starts only when the code is exactly access_denied and the
                // lower-cased message contains the lower-cased forgot-password code. Any other
                // error reports false.
                if (errorCode.equals("access_denied")
                        && message.toLowerCase().contains(FORGOT_PASSWORD_CODE.toLowerCase())) {

                    // The user chose "forgot password": restart interactive login with the reset policy
                    String[] scopes = "https://sample-tenant.example/todolist/user_impersonation".split("\\s+");
                    // The listener is not told that the reset has begun; it hears only the outcome
                    // of the reset flow. Because the new callback is built the same way, a success
                    // logs the user in, and another forgot-password error would start a reset
                    // again.
                    PublicClientApplication client = initClient(context, "B2C_1_PassReset");
                    client.setValidateAuthority(false);
                    AuthenticationCallback callback = getAuthInteractiveCallback(context, listener, activity);
                    client.acquireToken(activity, scopes, callback);
                } else {
                    if (listener != null) {
                        listener.onLoginResult(false);
                    }
                    if (exception instanceof MsalClientException) {
                    } else if (exception instanceof MsalServiceException) {

                    }
                }

            }

            @Override
            public void onCancel() {
                // Cancelling counts as a failed login for the listener.
                if (listener != null) {
                    listener.onLoginResult(false);
                }
                Log.d(TAG, "User cancelled login.");
            }
        };
    }

    /**
     * Returns the first user whose identifier, cut at the first dot and base64url-decoded,
     * contains the policy in lower case. For example, the policy "B2C_1_SignUpIn" is searched as
     * "b2c_1_signupin". Returns null when no user matches or the list is empty.
     */
    public static User getUserByPolicy(List<User> users, final String policy) {
        for (int i = 0; i < users.size(); i++) {
            final User user = users.get(i);

            // An identifier made only of dots splits into an empty array, so taking element 0
            // throws ArrayIndexOutOfBoundsException, a kind of IndexOutOfBoundsException.
            final String userIdOfUser = user.getUserIdentifier().split("\\.")[0];
            final String decodedIdWhichContainsPolicy = Base64UrlDecode(userIdOfUser);

            if (decodedIdWhichContainsPolicy.contains(policy.toLowerCase())) {
                return user;
            }
        }

        return null;
    }

    /**
     * Every Java platform must support UTF-8, so the catch branches are fallbacks that end in an
     * empty string. An empty string contains no non-empty policy name.
     */
    private static String Base64UrlDecode(final String data) {
        byte[] decoded = Base64.decode(data, Base64.URL_SAFE);
        try {
            return new String(decoded, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (final Throwable t) {
            return "";
        }

        return "";
    }


    /**
     * Throws only when both checks fail: no activity in the Chrome package handles a browsable
     * VIEW intent, and that package registers no custom-tabs service. Either check passing is
     * enough for login to proceed.
     */
    private static void checkChromeAvailability(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://test.com"));

        activityIntent.setPackage(CHROME_PACKAGE);
        activityIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        boolean chromeInstalled = activityIntent.resolveActivity(packageManager) != null;

        boolean hasMultipleTabsSupport = getChromePackageWithCustomTabSupport(context) != null;

        if (!chromeInstalled && !hasMultipleTabsSupport) {
            throw new ActivityNotFoundException();
        }
    }

    /**
     * Scans the services that answer the custom-tabs action and returns the Chrome package name
     * only if one of them belongs to it. Returns null otherwise, including when there is no
     * package manager or no matching service.
     */
    private static String getChromePackageWithCustomTabSupport(final Context context) {
        if (context.getPackageManager() == null) {
            return null;
        } else {
            Intent serviceIntent = new Intent(CUSTOM_TABS_SERVICE_ACTION);
            List<ResolveInfo> infos = context.getPackageManager().queryIntentServices(serviceIntent, 0);
            if (infos != null && !infos.isEmpty()) {
                for (ResolveInfo info : infos) {
                    if (info.serviceInfo != null && CHROME_PACKAGE.equals(info.serviceInfo.packageName)) {
                        return info.serviceInfo.packageName;
                    }
                }
            }
        }

        return null;
    }
}
