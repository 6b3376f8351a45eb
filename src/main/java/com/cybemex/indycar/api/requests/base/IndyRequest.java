/*
 * Feed request that takes its URL, cache key and refresh interval from the CMS feed configuration.
 * The URL is built on first use from the current profile's base URL, the feed detail's path, the
 * result class's simple name and an optional id, and is then reused. The detail is looked up
 * lazily and kept once found. Loading refuses to start in airplane mode when not on Wi-Fi, follows
 * redirects and remembers the headers of the last response.
 */
package com.cybemex.indycar.api.requests.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.util.ObjectParser;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.cybemex.indycar.api.requests.exceptions.AirplaneModeOnException;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.utils.NetworkUtils;

import org.zuzuk.utils.Lc;

public abstract class IndyRequest<T extends ExtendableMessageNano> extends GetProtobufRequest<T> {

	/**
	 * Fallback refresh period in milliseconds, used when the feed detail has no TTL.
	 */
	private static final int SHORT_UPDATE_INTERVAL = 10000; //10 seconds

	private static final String DEFAULT_ID = "0";

	private String url;
	private final String id;

	private GeneralConfigurationModel.GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail detail;
	private final Context context;

	private HttpHeaders lastResponseHeaders;

	protected IndyRequest(Context context, Class<T> resultType, String id) {
		super(resultType);
		this.context = context.getApplicationContext();
		this.id = id;
	}

	public Context getContext() {
		return context;
	}

	protected String getFeedType(){
		return getResultType().getSimpleName();
	}

	protected String getFeedConfigurationName(){
		return getFeedType();
	}

	private boolean isIdEnabled(){
		return getDetail() != null && getDetail().hasHasIdField() && getDetail().getHasIdField();
	}

	@Override
	public String getUrl() {
		// Built once and kept. An empty result from a missing base URL is kept as well, so later
		// calls do not retry.
		if (url == null){
			url = makeUrl(context);
		}
		return url;
	}

	private GeneralConfigurationModel.GeneralConfiguration.FeedConfiguration.FeedConfigurationDetail getDetail(){
		// A null lookup is not remembered, so each call queries the configuration again until a
		// detail is found.
		if (detail == null) {
			detail = Config.FeedConfigurations.getFeedDetail(context, getFeedConfigurationName());
		}
		return detail;
	}

	public long getUpdateInterval() {
		if (getDetail() != null && getDetail().hasTtlMillis()){
			return getDetail().getTtlMillis();
		}
		return SHORT_UPDATE_INTERVAL;
	}

	@Override
	protected ObjectParser getParser() throws Exception{
		return new ProtobufParser<>(getResultType());
	}

	@Override
	public String getCacheKey() {
		// Keyed by URL, so two requests for the same feed and id share cached data.
		return getUrl();
	}

	/**
	 * With base B, detail path "p/", feed type Standings and a null id on an id-enabled feed, the
	 * result is B/p/Standings_0.dat. With no path, no ids and a null id, it is B/Standings.dat.
	 */
	private String makeUrl(Context context){
		final String baseUrl = Config.ConfigurationsMapping.get(context).getBaseUrlForCurrentProfile(context);
		if (baseUrl == null){
			return "";
		}
		if (id != null && !isIdEnabled()){
			Lc.e("Feed " + getFeedType() + " not supports ID's. Override isIdEnabled() method or do not use ID");
		}
        String parsed_protobuf = baseUrl;
        int indexParsedProtobuf = baseUrl.indexOf("{protobuf_version}");
        if (indexParsedProtobuf>0){
            parsed_protobuf = baseUrl.replace("{protobuf_version}","2.0.0");
        }
		StringBuilder url = new StringBuilder().append(parsed_protobuf).append('/');
		if (getDetail() != null && getDetail().hasPath() && !TextUtils.isEmpty(getDetail().getPath())) {
			url.append(getDetail().getPath());
		}
		url.append(getFeedType());

		// A given id is appended even when the detail does not enable ids. An id-enabled feed with
		// no id uses "0".
		if (isIdEnabled() || id != null){
			url.append("_").append(id == null ? DEFAULT_ID : id);
		}
		return url.append(".dat").toString();
	}

	@Override
	public T loadDataFromNetwork() throws Exception {
		if (NetworkUtils.getNetworkType(context) != NetworkUtils.NetworkType.WIFI && NetworkUtils.isAirplaneModeOn(context)) {
			throw new AirplaneModeOnException();
		}

		// A feed whose type is FeedConfiguration is exempt from the missing-detail warning.
		if (getDetail() == null && !getFeedType().equals(GeneralConfigurationModel.GeneralConfiguration.FeedConfiguration.class.getSimpleName())) {
			Lc.e("Feed configuration detail for feed '" + getFeedType() + "' not found in CMS data");
		}
		return super.loadDataFromNetwork();
	}

	@Override
	protected HttpRequest buildRequest() throws Exception {
		return super.buildRequest().setFollowRedirects(true);
	}

	@Override
	protected void handleResponseHeaders(HttpHeaders httpHeaders) {
		super.handleResponseHeaders(httpHeaders);
		this.lastResponseHeaders = httpHeaders;
	}

	public HttpHeaders getLastResponseHeaders() {
		return lastResponseHeaders;
	}
}
