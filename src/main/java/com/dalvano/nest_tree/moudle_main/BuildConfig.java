package com.dalvano.nest_tree.moudle_main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dalvano.nest_tree.moudle_main";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final boolean ENABLE_TESTING = Boolean.parseBoolean("false");
}
