package com.cybemex.indycar.preferences.config;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel;

import org.zuzuk.settings.Setting;

public class ApplicationState extends Setting<MainConfigurationModel.MainConfiguration>{

    public ApplicationState(String settingId) {
        super(settingId);
    }

    /**
     * States 2 to 5 all map to the next event. With no stored configuration, or an unknown state,
     * the state value itself is returned, which is -1 when nothing is stored.
     */
    public Integer getCurrentEventId(Context context) {
        MainConfigurationModel.MainConfiguration mainConfiguration = get(context);
        int appState = mainConfiguration != null ? mainConfiguration.appState : -1;
        switch (appState) {
            // app state 1 is live
            case 1: return mainConfiguration.liveEventID;

            case 3:
            case 4:
            case 2:
            case 5: return mainConfiguration.nextEventID;

            default: return appState;
        }
    }

    /**
     * Expects a stored configuration. Only states 1 to 3 map to an event; any other state gives
     * null.
     */
    public Integer getActualEventId(Context context) {
        MainConfigurationModel.MainConfiguration mainConfiguration = get(context);
        switch (mainConfiguration.appState) {
            case 1: return mainConfiguration.liveEventID;

            case 2: return mainConfiguration.nextEventID;

            case 3: return mainConfiguration.pastEventID;
            default: return null;
        }
    }

    /**
     * Like getActualEventId, but state 5 also maps to the next event. State 4 gives null.
     */
    public Integer getFantasyEventId(Context context) {
        MainConfigurationModel.MainConfiguration mainConfiguration = get(context);
        switch (mainConfiguration.appState) {
            case 1: return mainConfiguration.liveEventID;

            case 5:
            case 2: return mainConfiguration.nextEventID;

            case 3: return mainConfiguration.pastEventID;
            default: return null;
        }
    }


    /**
     * Live means state 1 only.
     */
    public boolean isLive(Context context) {
        MainConfigurationModel.MainConfiguration mainConfiguration = get(context);
        return mainConfiguration.appState == 1;
    }
}
