package com.valdarel.chat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.valdarel.chat";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://chat.example";
  // The "tribe.backend" setting (a system property) points the chat at another backend.
  public static final String WS_URL = System.getProperty("tribe.backend", "wss://chat.example") + "/api/v1/ws ";
}
