package com.dalvano.chart;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvano.chart";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "22.06.14";
  public static final boolean IS_LIBRARY = false;
}
