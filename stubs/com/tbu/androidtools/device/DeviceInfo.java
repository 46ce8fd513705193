package com.tbu.androidtools.device;

import android.os.Build;

/** Stand-in for the device's info: no SIM or cell here, so those are empty. */
public class DeviceInfo {

    public static String getLac() { return ""; }
    public static String getCid() { return ""; }
    public static String getSimSerialNumber() { return ""; }
    public static String getUA() { return Build.MODEL; }
}
