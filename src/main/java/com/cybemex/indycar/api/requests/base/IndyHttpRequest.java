package com.cybemex.indycar.api.requests.base;

import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpResponse;

import org.zuzuk.tasks.remote.base.HttpRequest;

/**
 * Base of the app's HTTP requests. A response's headers reach handleResponseHeaders before its body
 * is parsed, so subclasses can keep values such as Last-Modified.
 */
public abstract class IndyHttpRequest<T> extends HttpRequest<T> {

    protected IndyHttpRequest(Class<T> resultType) {
        super(resultType);
    }

    @Override
    public T execute() throws Exception {
        HttpResponse response = buildRequest().execute();
        try {
            handleResponseHeaders(response.getHeaders());
            return handleResponse(response.parseAs(getResultType()));
        } finally {
            response.disconnect();
        }
    }

    /**
     * Receives the headers of each successful response. Does nothing by default.
     */
    protected void handleResponseHeaders(HttpHeaders httpHeaders) {
    }
}
