package io.swagger.client.api;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.JsonUtil;
import io.swagger.client.model.Team;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Fantasy teams.
 *
 * basePath starts as "http://localhost", a placeholder; the app replaces it with the configured
 * fantasy API URL. addHeader goes to the invoker shared by all api classes, so a header added
 * here is also sent by the others. The calls block and must run off the main thread.
 */
public class TeamsApi {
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
   * GET api/Teams?userId=&raceId=: a user's teams for a race. A null argument leaves its
   * parameter out.
   *
   * @return the teams, or null when the response body is empty
   */
  public List<Team> teamsGet(UUID userId, Integer raceId) throws ApiException {
    Map<String, Object> queryParams = new LinkedHashMap<String, Object>();
    queryParams.put("userId", userId);
    queryParams.put("raceId", raceId);
    String response = apiInvoker.invokeGet(basePath, queryParams, "api", "Teams");
    return JsonUtil.deserializeToList(response, Team.class);
  }

  /**
   * GET api/Teams/User/{userId}: all teams of a user.
   *
   * @return the teams, or null when the response body is empty
   */
  public List<Team> teamsGetByUser_1(UUID userId) throws ApiException {
    if (userId == null) {
      throw new ApiException(400, "Missing the required parameter 'userId' when calling teamsGetByUser_1", null);
    }
    String response = apiInvoker.invokeGet(basePath, Collections.<String, Object>emptyMap(), "api", "Teams", "User", userId.toString());
    return JsonUtil.deserializeToList(response, Team.class);
  }
}
