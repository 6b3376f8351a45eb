package com.cybemex.indycar.api.requests.curator;

import android.content.Context;

import com.cybemex.indycar.preferences.config.Config;

import org.zuzuk.tasks.remote.GetJsonRequest;

/**
 * The app's social feed: GET of the configured Curator URL (misc key CURATOR_URL).
 */
public class CuratorRequest<T> extends GetJsonRequest<T> {

    private final Context context;

    public CuratorRequest(Context context, Class<T> resultType) {
        super(resultType);
        this.context = context.getApplicationContext();
    }

    @Override
    protected String getUrl() {
        return Config.MiscellaneousConfiguration.getCuratorUrl(context);
    }
}
