/*
 * Asks the server whether the resource at a RepeatableRequestData URL has changed, by sending a
 * HEAD request that carries that data's stored last-modified value as If-Modified-Since. The
 * Boolean result is true for any 2xx status and false for 304 Not Modified; any other status
 * becomes an HttpResponseException.
 */
package com.cybemex.indycar.api.requests.base;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.http.HttpStatusCodes;
import com.google.api.client.util.ObjectParser;

import org.zuzuk.utils.Lc;

public class CheckModifiedRequest extends IndyHttpRequest<Boolean> {

	private RepeatableRequestData requestData;

    protected CheckModifiedRequest(RepeatableRequestData requestData) {
		super(Boolean.class);
		this.requestData = requestData;
	}

	/**
	 * A HEAD response has no body to parse, so no parser is supplied.
	 */
	@Override
	protected ObjectParser getParser() throws Exception{
		return null;
	}

	@Override
    protected String getUrl() {
		return requestData.getUrl();
	}

	@Override
	public String getCacheKey() {
		return null;
	}

	@Override
	protected HttpRequest buildRequest(HttpRequestFactory requestFactory, GenericUrl url) throws Exception {
		return requestFactory.buildHeadRequest(url);
	}

	@Override
	public Boolean execute() throws Exception {
		HttpRequest request = buildRequest();
		// Error statuses are returned instead of thrown, so a 304 can be told apart from real
		// failures below.
		request.setThrowExceptionOnExecuteError(false);
		Lc.d("Url check modify: " + request.getUrl().toString());
		HttpResponse response = request.execute();
		response.disconnect();
		if (HttpStatusCodes.isSuccess(response.getStatusCode())){
			Lc.d("Url updated: " + request.getUrl().toString());
			return Boolean.valueOf(true);
		}
		if (response.getStatusCode() != HttpStatusCodes.STATUS_CODE_NOT_MODIFIED) {
			throw new HttpResponseException(response);
		}
		Lc.d("Url not modified: " + request.getUrl().toString());
		return Boolean.valueOf(false);
	}

	@Override
	protected void setupHeaders(HttpHeaders headers) {
		// Sends the stored timestamp so the server can answer 304 when nothing has changed.
		headers.setIfModifiedSince(requestData.getLastModified());
		super.setupHeaders(headers);
	}
}
