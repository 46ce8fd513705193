/*
 * Robolectric shadow that replaces SmsPay's static init, quit and pay when a test names it in
 * @Config(shadows) with com.seltarel.smspay instrumented. Each call overwrites handed with a text
 * of what it got, so a test can check only the latest call. pay records its ids and pay point
 * before it either throws fails or answers 0, so the ids can be checked on the failing path too.
 */
package com.seltarel.pay.xbll.plugin;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.seltarel.smspay.SmsPay;
import com.seltarel.smspay.TbuPayCallBack;

/** Tests only: SmsPay answering paid, or throwing fails, keeping what it was handed. */
@Implements(SmsPay.class)
public class PaidSmsPay {

    static Object handed;
    /**
     * Static, so it outlives one test; a test that sets it must set it back to null.
     */
    static RuntimeException fails;

    @Implementation
    protected static void init(Context context) {
        handed = "init " + context;
    }

    @Implementation
    protected static void quit(Context context) {
        handed = "quit " + context;
    }

    @Implementation
    protected static void pay(Context context, TbuPayCallBack callBack, String merchantId,
            String appId, String gameId, int payPointNum, String productName, int price,
            String appVersion, String phoneNum, String provinceId, String lac, String cid,
            String simSerialNumber, String ua) {
        handed = merchantId + "/" + appId + "/" + gameId + "/" + payPointNum;
        if (fails != null) {
            throw fails;
        }
        // Answers paid with code 0 and empty info, inside the pay call itself.
        callBack.PayResult(0, "");
    }
}
