package com.dalvano.nest_tree.module_template;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvano.nest_tree.module_template";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final boolean ENABLED = false;
}
