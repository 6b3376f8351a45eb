/*
 * Sends a JSON POST that triggers a message send for one user's email, authorised by a bearer
 * token. getContentObject builds the body with the email in both recipient fields, and
 * setupHeaders adds the token. Retries are disabled. When the server answers with an HTTP error,
 * loadDataFromNetwork tries to turn the response body into a typed error exception.
 */
package com.cybemex.indycar.api.requests.exacttarget;

import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.json.JsonParser;
import com.google.api.client.util.Key;
import com.octo.android.robospice.retry.DefaultRetryPolicy;
import com.octo.android.robospice.retry.RetryPolicy;
import com.cybemex.indycar.api.requests.exceptions.ExactTargetRequestException;

import java.io.IOException;

import org.zuzuk.tasks.remote.JsonContentPostJsonRequest;

public class ExactTargetRequest extends JsonContentPostJsonRequest<ExactTargetRequest.Response, ExactTargetRequest.Content> {
    private final String userEmail;
    private final String accessToken;

    public ExactTargetRequest(String email, String accessToken) {
        super(Response.class);
        this.userEmail = email;
        this.accessToken = accessToken;
    }

    @Override
    protected Content getContentObject() {
        Content.ToObject to = new Content.ToObject();
        to.address = userEmail;
        // Both JSON fields get the same email value, so the caller supplies nothing else about the
        // recipient.
        to.subscriberKey = userEmail;

        Content content = new Content();
        content.toObject = to;
        return content;
    }

    @Override
    protected String getUrl() {
        return "https://www.exacttargetapis.com/messaging/v1/messageDefinitionSends/key:INDYCARMOBILE_OPTIN/send";
    }

    protected static class Content {

        private static class ToObject {
            /**
             * The Key names map these Java fields to the capitalised property names used in the
             * serialized body.
             */
            @Key("Address")
            private String address;
            @Key("SubscriberKey")
            private String subscriberKey;
        }

        @Key("To")
        private ToObject toObject;
    }

    public static class Response {}

    @Override
    public RetryPolicy getRetryPolicy() {
        // Zero retries, zero delay and no back-off multiplier, so a failed send is reported once
        // and never repeated.
        return new DefaultRetryPolicy(0, 0L, 0.0F);
    }

    @Override
    public Response loadDataFromNetwork() throws Exception {
        try {
            return super.loadDataFromNetwork();
        } catch (final HttpResponseException e) {
            try {
                // The error body is parsed into the error exception type and thrown. If reading or
                // parsing fails with an IOException, the original HTTP exception is rethrown
                // instead.
                JsonParser parser = DefaultJsonFactory.createJsonParser(e.getContent());
                throw parser.parse(ExactTargetRequestException.class);
            } catch (IOException ex) {
                throw e;
            }
        }
    }

    @Override
    protected void setupHeaders(HttpHeaders headers) {
        super.setupHeaders(headers);
        // This runs after the superclass setup, so the Authorization header is set on the headers
        // that call already prepared.
        headers.setAuthorization("Bearer " + accessToken);
    }
}
