package com.jalnenix.mobile.vzw.indycar.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.jalnenix.mobile.vzw.indycar.data";
  public static final String BUILD_TYPE = "release";
  public static final String CONFIG_MAPPING_URL = "https://cdn-prod.racing-app.example/data/ConfigMapping.json";
  public static final String PROFILE_NAME = "prod";
  public static final String PROTOBUF_MODEL_VERSION = "2.0.0";
}
