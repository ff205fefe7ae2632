/*
 * Holds the platform name, platform version and app version as static values read through the
 * single INSTANCE; the class has no setters, so nothing in it changes them after class load.
 */
package com.talvonix.base.data;

public final class AppInfo {

    public static final AppInfo INSTANCE = new AppInfo();
    private static String platform = "android";
    private static int platformVersion = 1;
    private static float appVersion = 2.1f;

    private AppInfo() {}

    public final String getPlatform() {
        return platform;
    }

    public final int getPlatformVersion() {
        return platformVersion;
    }

    public final float getAppVersion() {
        return appVersion;
    }
}
