package com.valdarel.chat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.valdarel.chat";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://chat.example";
  public static final String WS_URL = "wss://chat.example/api/v1/ws ";
}
