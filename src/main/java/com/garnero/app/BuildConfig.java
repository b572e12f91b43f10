package com.garnero.app;

/**
 * Build settings (the Android build normally generates this class).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.garnero.app";
    public static final String VERSION_NAME = "2.1.11";
    public static final String BASE_URL = "https://api.company.example/";
    public static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";
}
