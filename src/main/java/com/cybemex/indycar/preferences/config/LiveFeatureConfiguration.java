/*
 * Answers whether a live feature is switched on, reading the main configuration afresh on every
 * call. Each enum value maps to one sub-object of featuresDetails. A feature counts as live only
 * when that sub-object exists and its enabled flag is set. Every other path returns false: a null
 * context, a missing featuresDetails block, an unmapped feature or an exception.
 */
package com.cybemex.indycar.preferences.config;

import android.content.Context;
import android.util.Log;

import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel;
import com.cybemex.indycar.preferences.config.base.ConfigurationWithCache;

import org.zuzuk.utils.Lc;

public class LiveFeatureConfiguration extends ConfigurationWithCache<MainConfigurationModel.MainConfiguration> {

    public LiveFeatureConfiguration(String name) {
        super(name);
    }

    public boolean isFeatureLive(Context context, Feature feature) {
       // If get yields null, reading featuresDetails throws; the catch below logs it and the
       // method returns false.
       try {
           if(context != null) {
               MainConfigurationModel.MainConfiguration mainConfiguration = get(context);
               MainConfigurationModel.MainConfiguration.FeaturesDetails featuresDetails = mainConfiguration.featuresDetails;
               if (featuresDetails == null) {
                   Lc.d("Unable to check isFeatureLive - featureDetails are null.");
                   return false;
               }

               switch (feature) {
                   case LEADERBOARD:
                       return featuresDetails.leaderboardFeature != null && featuresDetails.leaderboardFeature.enabled;
                   case POINTS_AS_THEY_RUN:
                       return featuresDetails.pointsAsTheyRunFeature != null && featuresDetails.pointsAsTheyRunFeature.enabled;
                   case LIVE_AUDIO:
                       return featuresDetails.audioFeature != null && featuresDetails.audioFeature.enabled;
                   case RACE_BROADCAST:
                       return featuresDetails.channelsRaceBroadcast != null && featuresDetails.channelsRaceBroadcast.enabled;
                   case TEAM_COMMENTARIES:
                       return featuresDetails.channelsTeamCommentaries != null && featuresDetails.channelsTeamCommentaries.enabled;
                   case LIVE_VIDEO:
                       return featuresDetails.liveCamerasFeature != null && featuresDetails.liveCamerasFeature.enabled;
                   case MAP_2D_TRACK:
                       return featuresDetails.map2DTrack != null && featuresDetails.map2DTrack.enabled;
                   case SPECIAL_LIVE:
                       return featuresDetails.specialLive != null && featuresDetails.specialLive.enabled;
                   // Reached only for enum values without a case above. It passes an
                   // IllegalStateException naming the value to Lc.fatalException, then still
                   // returns false.
                   default: {
                       String message = "Unknown feature: " + feature.name();
                       Lc.fatalException(new IllegalStateException(message));
                       return false;
                   }
               }
           } else {
               // A null context is only logged, and control falls through to the final return
               // false.
               String message = "live feature configuration crash null check";
               Log.d("firebase crash "+ message, "crash on nul check");
           }

       }catch (Exception e){
           String message = "live feature configuration crash";
           Log.d("firebase crash "+ message, e.toString());
       }
        return false;
    }

    /**
     * Always false, so the base class never treats anything as cached; isFeatureLive does not call
     * checkCache anyway.
     */
    @Override
    protected boolean isCacheAvailable() {
        return false;
    }

    @Override
    protected void updateCache(Context context) {

    }
}
