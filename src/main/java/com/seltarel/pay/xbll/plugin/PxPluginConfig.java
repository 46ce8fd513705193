/*
 * Loads key=value pairs from the pxplugin.properties resource on the context's class loader into
 * one static Properties object that the whole process shares, and hands out its merchantId, appId
 * and gameId entries. init has to run before the getters; until it does, or for a key the file
 * lacks, they return null.
 */
package com.seltarel.pay.xbll.plugin;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.tbu.androidtools.Debug;

/**
 * The merchant, app and game ids that SmsPay charges under, read from pxplugin.properties.
 */
public class PxPluginConfig {

    private static final Properties ids = new Properties();

    /**
     * 读取配置
     */
    public static void init(Context context) {
        try (InputStream in = context.getClassLoader()
                .getResourceAsStream("pxplugin.properties")) {
            ids.load(in);
        } catch (IOException e) {
            // A read failure is only logged, so the app carries on and the getters keep returning
            // null or whatever was loaded before.
            Debug.e("PxPluginConfig->init, " + e);
        }
    }

    public static String getMerchantId() {
        return ids.getProperty("merchantId");
    }

    public static String getAppId() {
        return ids.getProperty("appId");
    }

    public static String getGameId() {
        return ids.getProperty("gameId");
    }
}
