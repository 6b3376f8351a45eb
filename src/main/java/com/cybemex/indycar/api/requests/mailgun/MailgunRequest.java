/*
 * Sends one email through the Mailgun messages API as a form-encoded POST and reads the JSON reply
 * into Response. The constructor only stores the message fields, the API key and the sending
 * domain. The overridden hooks give the base HttpRequest what it needs: getUrl picks the endpoint
 * for the domain, setupHeaders adds Basic authentication, buildRequest attaches the form body
 * built by getContent, and getParser supplies a JSON parser that fills Response through its @Key
 * fields.
 */
package com.cybemex.indycar.api.requests.mailgun;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.UrlEncodedContent;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.Key;
import com.google.api.client.util.ObjectParser;

import java.util.HashMap;
import java.util.Map;

import org.zuzuk.tasks.remote.base.HttpRequest;

public class MailgunRequest extends HttpRequest<MailgunRequest.Response>
{
    private final String from;
    private final String to;
    private final String subject;
    private final String description;

    private final String apiKey;
    private final String domain;

    /**
     * One static Jackson factory is shared by every request, and getParser asks it for a new
     * object parser on each call.
     */
    protected static final JsonFactory DefaultJsonFactory = new JacksonFactory();

    public MailgunRequest(final String from,
                          final String to,
                          final String subject,
                          final String description,
                          final String apiKey,
                          final String domain)
    {
        // Response.class names the type that the base class parses the reply into.
        super(Response.class);
        this.from = from;
        this.to = to;
        this.subject = subject;
        this.description = description;
        this.apiKey = apiKey;
        this.domain = domain;
    }

    @Override
    protected MailgunRequest.Response handleResponse(final MailgunRequest.Response response) throws Exception
    {
        return super.handleResponse(response);
    }

    @Override
    protected void setupHeaders(final HttpHeaders headers)
    {
        super.setupHeaders(headers);
        // Basic authentication uses the fixed user name "api" and the API key as the password.
        headers.setBasicAuthentication("api", apiKey);
    }

    @Override
    protected String getUrl()
    {
        // The domain is put into the path as given, between the API version segment and
        // "messages".
        return "https://api.mailgun.net/v2/" + domain + "/messages";
    }

    @Override
    protected ObjectParser getParser()
    {
        return DefaultJsonFactory.createJsonObjectParser();
    }

    @Override
    protected com.google.api.client.http.HttpRequest buildRequest(final HttpRequestFactory httpRequestFactory, final GenericUrl genericUrl) throws Exception
    {
        // The request is always a POST whose body is the form that getContent builds from the
        // constructor fields.
        return httpRequestFactory.buildPostRequest(genericUrl, getContent());
    }

    private HttpContent getContent()
    {
        final Map<String, String> data = new HashMap<>();
        data.put("from", from);
        data.put("to", to);
        data.put("subject", subject);
        // The description goes out under the form key "text", so it becomes the plain-text body of
        // the message.
        data.put("text", description);
        return new UrlEncodedContent(data);
    }

    /**
     * Holds the two fields of the JSON reply; the "id" key is stored as responseId.
     */
    public static class Response
    {
        @Key("message")
        private String message;

        @Key("id")
        private String responseId;

        public String getMessage()
        {
            return message;
        }

        public String getResponseId()
        {
            return responseId;
        }
    }
}
