package com.cybemex.indycar.api.requests.curator;

/**
 * JSON model of one source of a Curator feed; the app reads none of its values.
 */
public class SourcesItem {
}
