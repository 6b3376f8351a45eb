package io.swagger.client.api;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.JsonUtil;
import io.swagger.client.model.User;

import java.util.Collections;

/**
 * Fantasy users: the signed-in user.
 *
 * basePath starts as "http://localhost", a placeholder; the app replaces it with the configured
 * fantasy API URL. addHeader goes to the invoker shared by all api classes, so a header added
 * here is also sent by the others. The calls block and must run off the main thread.
 */
public class UsersApi {
  String basePath = "http://localhost";
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  public void addHeader(String key, String value) {
    apiInvoker.addDefaultHeader(key, value);
  }

  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  public String getBasePath() {
    return basePath;
  }

  /**
   * GET api/Users/Me: the user the Authorization header belongs to.
   *
   * @return the user, or null when the response body is empty
   */
  public User usersGetMe() throws ApiException {
    String response = apiInvoker.invokeGet(basePath, Collections.<String, Object>emptyMap(), "api", "Users", "Me");
    return JsonUtil.deserializeToObject(response, User.class);
  }
}
