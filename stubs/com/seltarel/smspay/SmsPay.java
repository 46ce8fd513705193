package com.seltarel.smspay;

import android.content.Context;
import android.util.Log;

/** Stand-in for the SmsPay SMS billing SDK (a billing service): sends no SMS, never answers paid. */
public class SmsPay {

    public static void init(Context context) { Log.i("SmsPay", "init"); }

    public static void quit(Context context) { Log.i("SmsPay", "quit"); }

    public static void pay(Context context, TbuPayCallBack callBack, String merchantId,
            String appId, String gameId, int payPointNum, String productName, int price,
            String appVersion, String phoneNum, String provinceId, String lac, String cid,
            String simSerialNumber, String ua) {
        Log.i("SmsPay", "pay " + merchantId + "/" + appId + "/" + gameId + " " + payPointNum);
        callBack.PayResult(1, "Not paid: pay point " + payPointNum);
    }
}
