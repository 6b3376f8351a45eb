/*
 * Requests ConfigMapping through GetJsonRequest with redirects followed, and offers itself as a
 * ConfigRequest that refreshes every 60 seconds.
 */
package com.cybemex.indycar.api.requests.configs;

import com.google.api.client.http.HttpRequest;
import com.cybemex.indycar.model.ConfigMapping;

import org.zuzuk.tasks.remote.GetJsonRequest;
import org.zuzuk.tasks.remote.base.RemoteRequest;

public class ConfigMappingRequest extends GetJsonRequest<ConfigMapping> implements ConfigRequest<ConfigMapping> {
    /**
     * System property that, when set, replaces the fixed URL (e.g. a local server for runs).
     */
    public static final String URL_PROPERTY = "indycar.configMappingUrl";

    public ConfigMappingRequest() {
        super(ConfigMapping.class);
    }

    @Override
    protected String getUrl() {
        // The property is read on each call, so changing it affects later requests; when it is
        // unset, the fixed default is used.
        return System.getProperty(URL_PROPERTY, "https://cdn.example/data/ConfigMapping.json");
    }

    @Override
    protected HttpRequest buildRequest() throws Exception {
        return super.buildRequest().setFollowRedirects(true);
    }

    @Override
    public long getRefreshInterval() {
        // Milliseconds; the repeating task waits this long after a success.
        return 60000;
    }

    @Override
    public RemoteRequest<ConfigMapping> getRequest() {
        return this;
    }
}
