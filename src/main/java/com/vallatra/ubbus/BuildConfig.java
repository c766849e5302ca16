package com.vallatra.ubbus;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vallatra.ubbus";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.25.0804";
  public static final int VERSION_CODE = 3250804;
}
