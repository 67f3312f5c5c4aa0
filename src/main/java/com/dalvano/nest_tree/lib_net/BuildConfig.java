package com.dalvano.nest_tree.lib_net;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.dalvano.nest_tree.lib_net";
    
    public static final String BUILD_TYPE = "release";
    public static final String SERVER_URL_MAIN = "http://api.service.example/";
    public static final String SERVER_URL_SECONDARY = "http://api.service.example/";
    public static final String NOTE_SERVER_URL = "https://notes.example/";
    public static final String AIP_SERVER_URL = "https://aip.baidubce.com/";
    public static final String SERVER_URL_TERTIARY = "http://api.service.example/";
}
