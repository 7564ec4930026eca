package com.valdarel.tribe.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.valdarel.tribe.core";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://app-backend.example";
  public static final String WS_URL = "wss://app-backend.example/api/v1/ws ";
}
