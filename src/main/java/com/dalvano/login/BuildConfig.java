package com.dalvano.login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvano.login";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final boolean IS_LIBRARY = false;
}
