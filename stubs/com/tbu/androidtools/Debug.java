package com.tbu.androidtools;

import android.util.Log;

/** Stand-in for the host app's tools: debug lines go to android.util.Log. */
public class Debug {

    public static void i(String msg) { Log.i("Debug", msg); }

    public static void e(String msg) { Log.e("Debug", msg); }
}
