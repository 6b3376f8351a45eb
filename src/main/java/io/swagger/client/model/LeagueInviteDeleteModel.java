package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * Request body for withdrawing a league invitation. Nothing in the app reads its properties, so
 * none are declared: JsonUtil only names the type, and Gson skips every key of such a JSON object.
 */
@ApiModel(description = "")
public class LeagueInviteDeleteModel {
}
