/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.tasks.remote;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.json.JsonHttpContent;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ObjectParser;

/**
 * POST of {@link #getContentObject()} as JSON, with the JSON answer parsed into the result type.
 */
public abstract class JsonContentPostJsonRequest<T, C> extends org.zuzuk.tasks.remote.base.HttpRequest<T> {

    protected static final JsonFactory DefaultJsonFactory = new JacksonFactory();

    public JsonContentPostJsonRequest(Class<T> resultType) {
        super(resultType);
    }

    protected abstract C getContentObject();

    @Override
    protected ObjectParser getParser() throws Exception {
        return DefaultJsonFactory.createJsonObjectParser();
    }

    @Override
    protected HttpRequest buildRequest(HttpRequestFactory requestFactory, GenericUrl url) throws Exception {
        return requestFactory.buildPostRequest(url, new JsonHttpContent(DefaultJsonFactory, getContentObject()));
    }

    @Override
    protected void setupHeaders(HttpHeaders headers) {
        headers.setAccept("application/json");
    }
}
