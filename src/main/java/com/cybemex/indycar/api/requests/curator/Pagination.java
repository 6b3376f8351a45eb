package com.cybemex.indycar.api.requests.curator;

/**
 * JSON model of a Curator feed's pagination block; the app reads none of its values.
 */
public class Pagination {
}
