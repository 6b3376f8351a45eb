package com.cybemex.indycar.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel;
import com.microsoft.identity.client.PublicClientApplication;
import com.cybemex.indycar.auth.AuthHelper;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener;
import com.cybemex.indycar.utils.RaceAndFeaturesObserver;
import com.cybemex.indycar.utils.UIUtils;

import org.zuzuk.ui.activities.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's activities: sign-in and sign-out through AuthHelper, and one race and features
 * observer per activity whose changes are passed on to the listeners added while resumed.
 */
public class IndyBaseActivity extends BaseActivity implements OnRaceAndFeaturesChangedListener {

    /**
     * Told once whether the sign-in succeeded; a cancelled or failed sign-in gives false.
     */
    public interface OnLoginListener {
        void onLoginResult(boolean isSuccess);
    }

    private final RaceAndFeaturesObserver raceAndFeaturesObserver = new RaceAndFeaturesObserver(this);
    private final List<OnRaceAndFeaturesChangedListener> raceAndFeaturesListeners = new ArrayList<>();

    /**
     * Kept from the last interactive sign-in, so the browser result can be handed back to it.
     */
    @Nullable
    private PublicClientApplication authClient;

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsHelper.onActivityResume();
        raceAndFeaturesObserver.onResume(this);
    }

    @Override
    protected void onPause() {
        raceAndFeaturesObserver.onPause();
        super.onPause();
    }

    /**
     * The listener gets the last known race at once, then every change until it is removed.
     */
    public void addRaceAndFeaturesListener(OnRaceAndFeaturesChangedListener listener) {
        if (!raceAndFeaturesListeners.contains(listener)) {
            raceAndFeaturesListeners.add(listener);
            listener.onRaceStateChanged(raceAndFeaturesObserver.getCurrentRace());
            listener.onFeaturesConfigurationChanged(raceAndFeaturesObserver.getCurrentRace());
        }
    }

    public void removeRaceAndFeaturesListener(OnRaceAndFeaturesChangedListener listener) {
        raceAndFeaturesListeners.remove(listener);
    }

    @Override
    public void onRaceStateChanged(@Nullable RaceModel.Race currentRace) {
        // A copy, because a listener may remove itself while being told.
        for (OnRaceAndFeaturesChangedListener listener : new ArrayList<>(raceAndFeaturesListeners)) {
            listener.onRaceStateChanged(currentRace);
        }
    }

    @Override
    public void onFeaturesConfigurationChanged(@Nullable RaceModel.Race currentRace) {
        for (OnRaceAndFeaturesChangedListener listener : new ArrayList<>(raceAndFeaturesListeners)) {
            listener.onFeaturesConfigurationChanged(currentRace);
        }
    }

    /**
     * Starts the interactive sign-in. Without a browser that can show it, the configured message
     * is shown and the listener gets false.
     */
    public void startLogin(final OnLoginListener listener) {
        authClient = AuthHelper.initClient(this);
        try {
            AuthHelper.login(this, this, authClient, listener);
        } catch (ActivityNotFoundException e) {
            UIUtils.showErrorDialog(this, UiMessageInfo.CHROME_ABSENT_ERROR_MESSAGE);
            if (listener != null) {
                listener.onLoginResult(false);
            }
        }
    }

    public void logOut() {
        AuthHelper.logOut(this, authClient != null ? authClient : AuthHelper.initClient(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (authClient != null) {
            authClient.handleInteractiveRequestRedirect(requestCode, resultCode, data);
        }
    }
}
