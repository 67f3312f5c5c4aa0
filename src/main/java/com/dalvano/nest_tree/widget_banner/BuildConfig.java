package com.dalvano.nest_tree.widget_banner;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dalvano.nest_tree.widget_banner";
    public static final String BUILD_TYPE = "release";
}
