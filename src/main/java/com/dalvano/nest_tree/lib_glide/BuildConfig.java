package com.dalvano.nest_tree.lib_glide;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dalvano.nest_tree.lib_glide";
    public static final String BUILD_TYPE = "release";
}
