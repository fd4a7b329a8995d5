package com.braneno.stubcpp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.braneno.stubcpp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2024051509;
  public static final String VERSION_NAME = "1.4 CMA20240515_v1.14.9";
}
