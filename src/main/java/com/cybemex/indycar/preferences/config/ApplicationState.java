package com.cybemex.indycar.preferences.config;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel.MainConfiguration.AppState;

import org.zuzuk.settings.Setting;

public class ApplicationState extends Setting<MainConfigurationModel.MainConfiguration>{

    public ApplicationState(String settingId) {
        super(settingId);
    }

    /**
     * PRE_RACE, POST_RACE, OFF_SEASON and PRE_SEASON all map to the next event. With no stored
     * configuration, or an unknown state, the state value itself is returned, which is -1 when
     * nothing is stored.
     */
    public Integer getCurrentEventId(Context context) {
        MainConfigurationModel.MainConfiguration mainConfiguration = get(context);
        int appState = mainConfiguration != null ? mainConfiguration.appState : -1;
        switch (appState) {
            case AppState.LIVE: return mainConfiguration.liveEventID;

            case AppState.POST_RACE:
            case AppState.OFF_SEASON:
            case AppState.PRE_RACE:
            case AppState.PRE_SEASON: return mainConfiguration.nextEventID;

            default: return appState;
        }
    }

    /**
     * Expects a stored configuration. Only LIVE, PRE_RACE and POST_RACE map to an event; any other
     * state gives null.
     */
    public Integer getActualEventId(Context context) {
        MainConfigurationModel.MainConfiguration mainConfiguration = get(context);
        switch (mainConfiguration.appState) {
            case AppState.LIVE: return mainConfiguration.liveEventID;

            case AppState.PRE_RACE: return mainConfiguration.nextEventID;

            case AppState.POST_RACE: return mainConfiguration.pastEventID;
            default: return null;
        }
    }

    /**
     * Like getActualEventId, but PRE_SEASON also maps to the next event. OFF_SEASON gives null.
     */
    public Integer getFantasyEventId(Context context) {
        MainConfigurationModel.MainConfiguration mainConfiguration = get(context);
        switch (mainConfiguration.appState) {
            case AppState.LIVE: return mainConfiguration.liveEventID;

            case AppState.PRE_SEASON:
            case AppState.PRE_RACE: return mainConfiguration.nextEventID;

            case AppState.POST_RACE: return mainConfiguration.pastEventID;
            default: return null;
        }
    }


    /**
     * Live means the LIVE state only.
     */
    public boolean isLive(Context context) {
        MainConfigurationModel.MainConfiguration mainConfiguration = get(context);
        return mainConfiguration.appState == AppState.LIVE;
    }
}
