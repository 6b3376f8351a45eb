/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.remote.base;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.util.ObjectParser;

/**
 * A request over google-http-client: builds the request for {@link #getUrl()}, lets subclasses set
 * headers, executes it, hands over the response headers and parses the body with
 * {@link #getParser()} into the result type.
 */
public abstract class HttpRequest<T> extends RemoteRequest<T> {

    private static final HttpTransport TRANSPORT = new NetHttpTransport();

    public HttpRequest(Class<T> resultType) {
        super(resultType);
    }

    protected abstract String getUrl();

    protected abstract ObjectParser getParser() throws Exception;

    protected abstract com.google.api.client.http.HttpRequest buildRequest(HttpRequestFactory requestFactory, GenericUrl url) throws Exception;

    protected com.google.api.client.http.HttpRequest buildRequest() throws Exception {
        com.google.api.client.http.HttpRequest request = buildRequest(TRANSPORT.createRequestFactory(), new GenericUrl(getUrl()));
        setupHeaders(request.getHeaders());
        ObjectParser parser = getParser();
        if (parser != null) {
            request.setParser(parser);
        }
        return request;
    }

    protected void setupHeaders(HttpHeaders headers) {
    }

    /**
     * Receives the headers of every response before its body is parsed.
     */
    protected void handleResponseHeaders(HttpHeaders headers) {
    }

    protected T handleResponse(T result) throws Exception {
        return result;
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
}
