package com.tbu.androidtools.app;

/** Stand-in for the host app's info: a fixed version. */
public class AppInfo {

    public static String getVersion() { return "1.0"; }
}
