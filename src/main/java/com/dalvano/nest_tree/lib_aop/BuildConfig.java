package com.dalvano.nest_tree.lib_aop;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.dalvano.nest_tree.lib_aop";
  public static final String BUILD_TYPE = "debug";
}
