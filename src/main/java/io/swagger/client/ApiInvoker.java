package io.swagger.client;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The HTTP layer shared by all api classes: one OkHttp client and one set of default headers.
 * Because the headers are shared, a header added through any api object (the bearer token, say) is
 * sent by every api object from then on. Calls block, so they must run off the main thread.
 */
public class ApiInvoker {
  private static final ApiInvoker INSTANCE = new ApiInvoker();

  private final OkHttpClient client = new OkHttpClient();
  private final Map<String, String> defaultHeaders = new ConcurrentHashMap<String, String>();

  public static ApiInvoker getInstance() {
    return INSTANCE;
  }

  /**
   * Adding a header under a name already present replaces its value.
   */
  public void addDefaultHeader(String key, String value) {
    defaultHeaders.put(key, value);
  }

  /**
   * Sends a GET to basePath followed by the given path segments, each escaped on its own, so a
   * "/" inside a value cannot change the path. A trailing "/" on basePath is not doubled. Query
   * parameters whose value is null are left out; the others are sent as their toString. Returns
   * the response body, or null when it is empty.
   *
   * @throws ApiException for a status outside 200-299, or when no response arrives
   */
  public String invokeGet(String basePath, Map<String, Object> queryParams, String... pathSegments) throws ApiException {
    HttpUrl.Builder url = HttpUrl.get(basePath).newBuilder();
    for (String segment : pathSegments) {
      url.addPathSegment(segment);
    }
    for (Map.Entry<String, Object> param : queryParams.entrySet()) {
      if (param.getValue() != null) {
        url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
      }
    }
    Request.Builder request = new Request.Builder().url(url.build()).get();
    request.header("Accept", "application/json");
    for (Map.Entry<String, String> header : defaultHeaders.entrySet()) {
      request.header(header.getKey(), header.getValue());
    }

    try (Response response = client.newCall(request.build()).execute()) {
      ResponseBody body = response.body();
      String text = body == null ? null : body.string();
      if (!response.isSuccessful()) {
        throw new ApiException(response.code(), "HTTP " + response.code() + " " + response.message(), text);
      }
      return text == null || text.isEmpty() ? null : text;
    } catch (IOException e) {
      throw new ApiException(e.getMessage(), e);
    }
  }
}
