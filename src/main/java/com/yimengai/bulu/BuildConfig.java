package com.yimengai.bulu;

/**
 * The build's settings. The server base comes from the system property {@code bulu.api.base}, so
 * runs and tests can point the app at a server on this machine.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.yimengai.bulu";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String API_BASE_URL = System.getProperty("bulu.api.base", "https://service.example");
}
