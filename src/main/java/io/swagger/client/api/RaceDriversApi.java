package io.swagger.client.api;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.JsonUtil;
import io.swagger.client.model.RaceDriver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Drivers entered in fantasy races.
 *
 * basePath starts as "http://localhost", a placeholder; the app replaces it with the configured
 * fantasy API URL. addHeader goes to the invoker shared by all api classes, so a header added
 * here is also sent by the others. The calls block and must run off the main thread.
 */
public class RaceDriversApi {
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
   * GET api/RaceDrivers?raceId=: the driver entries of a race. A null raceId leaves the parameter
   * out.
   *
   * @return the entries, or null when the response body is empty
   */
  public List<RaceDriver> raceDriversGet(Integer raceId) throws ApiException {
    Map<String, Object> queryParams = new LinkedHashMap<String, Object>();
    queryParams.put("raceId", raceId);
    String response = apiInvoker.invokeGet(basePath, queryParams, "api", "RaceDrivers");
    return JsonUtil.deserializeToList(response, RaceDriver.class);
  }
}
