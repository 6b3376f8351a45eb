/*
 * Caches the general configuration's feed details in a map keyed by feed type, so getFeedDetail
 * can look one up by name. getFeedDetail triggers the base class cache check, which calls
 * updateCache while isCacheAvailable reports no map. The field is volatile, so a map swapped in on
 * one thread is visible to others.
 */
package com.cybemex.indycar.preferences.config;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.cybemex.indycar.preferences.config.base.ConfigurationWithCache;

import java.util.HashMap;

public class FeedConfigurations extends ConfigurationWithCache<GeneralConfigurationModel.GeneralConfiguration> {

    private volatile HashMap<String, GeneralConfigurationModel.GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail> feedsDetails;

    public FeedConfigurations(String settingId) {
        super(settingId);
    }

    @Override
    protected boolean isCacheAvailable() {
        return feedsDetails != null;
    }

    @Override
    protected void updateCache(Context context) {
        GeneralConfigurationModel.GeneralConfiguration generalConfiguration = get(context);
        // With no stored configuration the map stays as it was, and an unset map makes the next
        // lookup try again.
        if (generalConfiguration == null) return;
        GeneralConfigurationModel.GeneralConfiguration.FeedConfiguration feedConfiguration = generalConfiguration.feedConfiguration;
        // Any exception while building the map is swallowed, including a null feedConfiguration. The
        // new map replaces the old one only once it is filled, so readers never see it partly filled.
        try {
            if(feedConfiguration.feedDetails!=null){
                HashMap<String, GeneralConfigurationModel.GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail> details = new HashMap<>(feedConfiguration.feedDetails.length);
                for (GeneralConfigurationModel.GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail detail : feedConfiguration.feedDetails) {
                    // A later entry with the same feed type replaces the earlier one.
                    details.put(detail.feedType, detail);
                }
                feedsDetails = details;
            }
        }
        catch (Exception ex) {

        }
    }

    public GeneralConfigurationModel.GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail getFeedDetail(Context context, String key) {
        checkCache(context);
        // An unknown key and an unbuilt map both give null.
        if (feedsDetails != null) return feedsDetails.get(key);
        else return null;
    }
}
