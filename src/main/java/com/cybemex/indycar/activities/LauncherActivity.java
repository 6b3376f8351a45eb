package com.cybemex.indycar.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cybemex.indycar.application.AppAvailability;
import com.cybemex.indycar.application.IndyApplication;
import com.cybemex.indycar.databinding.LauncherActivityBinding;
import com.cybemex.indycar.databinding.SplashBlockBinding;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.services.ApplicationStateService;
import com.cybemex.indycar.utils.UIUtils;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.events.EventListener;
import org.zuzuk.events.EventListenerHelper;

/**
 * The splash. It starts ApplicationStateService and waits until the configs make the app
 * initialized, then opens the home shell (or the end-of-life notice) with its own intent's data
 * and extras. When the configs cannot be loaded and nothing is stored yet, or the app version is
 * blocked, the matching message is shown and closing it closes the app.
 */
@BroadcastEvents({@EventAnnotation(IndyApplication.IS_INITIALIZED_SETTING),
        @EventAnnotation(ApplicationStateService.ON_APPLICATION_UNAVAILABLE_EVENT),
        @EventAnnotation(value = ApplicationStateService.ON_APPLICATION_UNAVAILABLE_EVENT, isGlobalBroadcast = true)})
public class LauncherActivity extends IndyBaseActivity implements EventListener {

    private final EventListenerHelper eventListenerHelper = new EventListenerHelper(this);
    private boolean isMessageShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtils.setActivityOrientationByDevice(this);
        final LauncherActivityBinding binding = LauncherActivityBinding.inflate(getLayoutInflater());
        SplashBlockBinding.inflate(getLayoutInflater(), binding.getRoot(), true);
        setContentView(binding.getRoot());

        startService(new Intent(this, ApplicationStateService.class));
        eventListenerHelper.onCreate(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventListenerHelper.onResume();
        if (IndyApplication.IsInitialized.get(this)) {
            openApp();
        }
    }

    @Override
    protected void onPause() {
        eventListenerHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        eventListenerHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onEvent(Context context, String eventName, Intent intent) {
        if (isFinishing()) {
            return;
        }
        if (IndyApplication.IS_INITIALIZED_SETTING.equals(eventName)) {
            if (IndyApplication.IsInitialized.get(this)) {
                openApp();
            }
        } else if (ApplicationStateService.ON_APPLICATION_UNAVAILABLE_EVENT.equals(eventName)) {
            onApplicationUnavailable((AppAvailability.AppAvailabilityState) intent.getSerializableExtra(ApplicationStateService.APPLICATION_STATE_KEY));
        }
    }

    /**
     * Network failures matter only while no configs are stored; a blocked version always does.
     * The message is shown once.
     */
    private void onApplicationUnavailable(AppAvailability.AppAvailabilityState state) {
        if (isMessageShown || state == null) {
            return;
        }
        final UiMessageInfo message;
        switch (state) {
            case BLOCKED_BY_APP_VERSION:
                message = UiMessageInfo.ErrorInvalidAppVersion;
                break;
            case NO_DATA_IN_AIRPLANE_MODE:
                message = IndyApplication.IsInitialized.get(this) ? null : UiMessageInfo.ERROR_AIRPLANE_MODE_AND_NO_DATA;
                break;
            case NO_DATA_OFFLINE:
                message = IndyApplication.IsInitialized.get(this) ? null : UiMessageInfo.ERROR_NO_NETWORK_AND_NO_DATA;
                break;
            default:
                message = null;
                break;
        }
        if (message != null) {
            isMessageShown = true;
            UIUtils.showErrorDialogWithQuit(this, message);
        }
    }

    private void openApp() {
        final Intent intent;
        if (Config.MiscellaneousConfiguration.isEndOfLife(this)) {
            intent = new Intent(this, EndOfLifeActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.getHomeActivityClass(this));
            // A deep link (push or browser) goes on to the home shell.
            intent.setData(getIntent().getData());
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
        }
        startActivity(intent);
        finish();
    }
}
