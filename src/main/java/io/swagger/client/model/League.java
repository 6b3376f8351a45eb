package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * A fantasy league. Nothing in the app reads its properties, so none are declared: JsonUtil only
 * names the type, and Gson skips every key of such a JSON object.
 */
@ApiModel(description = "")
public class League {
}
