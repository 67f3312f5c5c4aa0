package com.dalvano.nest_tree.module_recommed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dalvano.nest_tree.module_recommed";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final boolean IS_LIBRARY = Boolean.parseBoolean("false");
}
