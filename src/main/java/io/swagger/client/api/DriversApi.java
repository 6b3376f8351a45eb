package io.swagger.client.api;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.JsonUtil;
import io.swagger.client.model.Driver;

import java.util.Collections;
import java.util.List;

/**
 * Driver profiles.
 *
 * basePath starts as "http://localhost", a placeholder; the app replaces it with the configured
 * fantasy API URL. addHeader goes to the invoker shared by all api classes, so a header added
 * here is also sent by the others. The calls block and must run off the main thread.
 */
public class DriversApi {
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
   * GET api/Drivers: all drivers.
   *
   * @return the drivers, or null when the response body is empty
   */
  public List<Driver> driversGet() throws ApiException {
    String response = apiInvoker.invokeGet(basePath, Collections.<String, Object>emptyMap(), "api", "Drivers");
    return JsonUtil.deserializeToList(response, Driver.class);
  }
}
