package io.swagger.client.api;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.JsonUtil;
import io.swagger.client.model.Race;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fantasy races.
 *
 * basePath starts as "http://localhost", a placeholder; the app replaces it with the configured
 * fantasy API URL. addHeader goes to the invoker shared by all api classes, so a header added
 * here is also sent by the others. The calls block and must run off the main thread.
 */
public class RacesApi {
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
   * GET api/Races?eventId=: the races of an event. A null eventId leaves the parameter out.
   *
   * @return the races, or null when the response body is empty
   */
  public List<Race> racesGet(Integer eventId) throws ApiException {
    Map<String, Object> queryParams = new LinkedHashMap<String, Object>();
    queryParams.put("eventId", eventId);
    String response = apiInvoker.invokeGet(basePath, queryParams, "api", "Races");
    return JsonUtil.deserializeToList(response, Race.class);
  }

  /**
   * GET api/Races/{id}: one race.
   *
   * @return the race, or null when the response body is empty
   */
  public Race racesGet_1(Integer id) throws ApiException {
    if (id == null) {
      throw new ApiException(400, "Missing the required parameter 'id' when calling racesGet_1", null);
    }
    String response = apiInvoker.invokeGet(basePath, Collections.<String, Object>emptyMap(), "api", "Races", id.toString());
    return JsonUtil.deserializeToObject(response, Race.class);
  }
}
