/*
 * Posts an empty JSON body to a caller-supplied base URL with the user's email appended, and
 * authenticates with a subscription-key header. Retries are off. HTTP errors are reparsed into the
 * same error exception type when the body can be read.
 */
package com.cybemex.indycar.api.requests.exacttarget;

import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.json.JsonParser;
import com.octo.android.robospice.retry.DefaultRetryPolicy;
import com.octo.android.robospice.retry.RetryPolicy;
import com.cybemex.indycar.api.requests.exceptions.ExactTargetRequestException;

import java.io.IOException;

import org.zuzuk.tasks.remote.JsonContentPostJsonRequest;

public class SubmitEmailRequest extends JsonContentPostJsonRequest<SubmitEmailRequest.Response, SubmitEmailRequest.Content> {
    private final String userEmail;
    private final String header;
    private final String url;

    public SubmitEmailRequest(String url, String header, String userEmail) {
        super(Response.class);
        this.url = url;
        this.header = header;
        this.userEmail = userEmail;
    }

    @Override
    protected Content getContentObject() {
        return new Content();
    }

    @Override
    protected void setupHeaders(HttpHeaders headers) {
        // Only this header is set, because super.setupHeaders is not called here.
        headers.set("ocp-apim-subscription-key", header);
    }

    @Override
    protected String getUrl() {
        // The email is appended verbatim, with no separator or encoding, so the base url must
        // already end exactly where the email belongs.
        return url + userEmail;
    }

    protected static class Content {

    }

    public static class Response {}

    @Override
    public RetryPolicy getRetryPolicy() {
        // No retries and no back-off.
        return new DefaultRetryPolicy(0, 0L, 0.0F);
    }

    @Override
    public Response loadDataFromNetwork() throws Exception {
        try {
            return super.loadDataFromNetwork();
        } catch (final HttpResponseException e) {
            try {
                // The error body becomes the thrown error exception. An IOException while reading
                // it rethrows the original HTTP error.
                JsonParser parser = DefaultJsonFactory.createJsonParser(e.getContent());
                throw parser.parse(ExactTargetRequestException.class);
            } catch (IOException ex) {
                throw e;
            }
        }
    }
}
