package com.dalvano.nest_tree.common_entiy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dalvano.nest_tree.common_entiy";
  public static final String BUILD_TYPE = "release";
  public static final String OCR_REALSE_URL_BASE = "https://aip.baidubce.com/";
  public static final String DEBUG_URL_BASE = "http://service.bookshop.example/";
  public static final String NOTE_REALSE_URL_BASE = "https://memo.bookshop.example/";
  public static final String REALSE_URL_BASE = "https://service.bookshop.example/";
}
