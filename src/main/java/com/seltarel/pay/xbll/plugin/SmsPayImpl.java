/*
 * Adapts an SMS payment SDK to the PayInterface contract. initPayPlugin loads PxPluginConfig,
 * stores the activity and sets the second-confirmation flag. pay then shows up to two confirmation
 * dialogs before payForSeltarel hands the order, app and device details to SmsPay. The SDK answers
 * through pxPayCallback, which turns the answer into an OrderResultInfo and passes it to the
 * callback saved by the latest pay call. A cancel in either dialog is reported with code -3. The
 * static init and quitOnApplication start and stop the SDK for the application.
 */
package com.seltarel.pay.xbll.plugin;

import android.app.Activity;
import android.content.Context;

import com.seltarel.smspay.SmsPay;
import com.seltarel.smspay.TbuPayCallBack;
import com.tallbigup.buffett.OrderInfo;
import com.tallbigup.buffett.OrderResultInfo;
import com.tallbigup.buffett.PayCallback;
import com.tallbigup.buffett.PayInterface;
import com.tallbigup.payui.PayUI;
import com.tbu.androidtools.Debug;
import com.tbu.androidtools.app.AppInfo;
import com.tbu.androidtools.device.DeviceInfo;

public class SmsPayImpl implements PayInterface {

    /** 是否双重确认 */
    private boolean secondConfirm = false;

    /** 上下文 */
    private Activity activity;

    /**
     * Saved by pay so that pxPayCallback, created once per instance, can reach the caller; a new
     * pay call before the previous result arrives replaces it.
     */
    private PayCallback callback;

    public String getPayPluginName() {
        return "tbusms";
    }

    public int getPayVersionId() {
        return 102;
    }

    public void pay(Activity activity, OrderInfo orderInfo, boolean isShowUi,
            final PayCallback callback) {
        Debug.i("SmsPayImpl->start do pay " + "pointId="
                + orderInfo.getPayPointNum());
        
        // Stored before any dialog opens, so payForSeltarel and the SDK listener use this call's
        // activity and callback.
        this.activity = activity;
        this.callback = callback;

        if (isShowUi) {

            PayUI.showPayDialog(activity, orderInfo.getPayPointNum(),
                    getPayPluginName(), new PayCallback() {
                        public void result(OrderResultInfo result) {
                            // Code 3 from the first dialog means confirm and 4 means cancel; any
                            // other code matches neither branch, so no result is reported.
                            if (result.getResultCode() == 3) {
                                Debug.i("SmsPayImpl.this.secondConfirm="
                                        + secondConfirm);

                                if (secondConfirm) {

                                    // "second" is passed in place of the plugin name to open the
                                    // second confirmation dialog; here every code other than 3
                                    // counts as a cancel, unlike the first dialog.
                                    PayUI.showPayDialog(activity,
                                            orderInfo.getPayPointNum(),
                                            "second", new PayCallback() {
                                                public void result(
                                                        OrderResultInfo resultSecond) {
                                                    if (resultSecond
                                                            .getResultCode() == 3) {
                                                        payForSeltarel(orderInfo);
                                                    } else {
                                                        cancelPay(SmsPayImpl.this.callback);
                                                    }
                                                }
                                            });

                                } else {
                                    payForSeltarel(orderInfo);
                                }
                            } else if (result.getResultCode() == 4) {
                                cancelPay(SmsPayImpl.this.callback);
                            }

                        }
                    });

        } else {

            // Even with the first dialog skipped, the second confirmation is still shown when
            // secondConfirm is set.
            if (secondConfirm) {

                PayUI.showPayDialog(activity, orderInfo.getPayPointNum(),
                        "second", new PayCallback() {
                            public void result(OrderResultInfo resultSecond) {
                                if (resultSecond.getResultCode() == 3) {
                                    payForSeltarel(orderInfo);
                                } else {
                                    cancelPay(SmsPayImpl.this.callback);
                                }
                            }
                        });

            } else {
                payForSeltarel(orderInfo);
            }

        }

    }

    /**
     * 取消支付
     */
    private void cancelPay(PayCallback call) {
        OrderResultInfo result = new OrderResultInfo();
        // -3 keeps a user cancel apart from SDK success (0) and failure (1).
        result.setResultCode(-3);
        result.setErrorCode("-3");
        result.setErrorMsg("取消支付");

        call.result(result);
    }

    private void payForSeltarel(OrderInfo orderInfo) {
        try {

            Debug.i("SmsPayImpl->payForSeltarel start -----");

            // Merchant, app and game ids come from PxPluginConfig, which initPayPlugin loads; the
            // outcome arrives later through pxPayCallback, not as a return value.
            SmsPay.pay(activity,       
                    pxPayCallback,         
                    PxPluginConfig.getMerchantId(),
                    PxPluginConfig.getAppId(),      
                    PxPluginConfig.getGameId(), 
                    orderInfo.getPayPointNum(), 
                    orderInfo.getProductName(),     
                    orderInfo.getPrice(),           
                    AppInfo.getVersion(),                
                    orderInfo.getPhoneNum(),             
                    orderInfo.getProviceId(),             
                    DeviceInfo.getLac(),             
                    DeviceInfo.getCid(),             
                    DeviceInfo.getSimSerialNumber(),     
                    DeviceInfo.getUA());  

        } catch (Exception e) {
            e.printStackTrace();
            // An exception while starting the SDK call is reported as a failure with code 1 and
            // the exception text, so the caller still receives a result.
            pxPayCallback.PayResult(1, e.toString());
        }
    }

    
    public void initPayPlugin(Activity activity, boolean isSecondConfirm) {
        // With a null activity nothing is stored, and secondConfirm keeps its previous value.
        if (activity != null) {
            PxPluginConfig.init(activity);
            this.activity = activity;
            secondConfirm = isSecondConfirm;
        } else {
            Debug.e("SmsPayImpl->initPayPlugin, activity is null ");
        }
        
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        Debug.i("SmsPayImpl->init(static), working...");
        
        SmsPay.init(context);
    }
    
    /**
     * 退出应用时调用
     */
    public static void quitOnApplication(Context context) {
        Debug.i("SmsPayImpl->quit(static), working...");
        
        SmsPay.quit(context);
    }

    private TbuPayCallBack pxPayCallback = new TbuPayCallBack() {
        // Only SDK code 0 means success; any other code becomes 1 and carries the SDK message, so
        // code 2 with text "x" gives result code 1, error code "1" and message "x".
        public void PayResult(int pxResultCode, String pxResultInfo) {

            // 回调函数
            Debug.i("SmsPayImpl->PxPayCallBack-----------------:"
                    + "pxResultCode=" + pxResultCode);
            
            OrderResultInfo result = new OrderResultInfo();
            if(pxResultCode == 0)
            {
                result.setResultCode(0);
                result.setErrorCode("0");
                result.setErrorMsg("支付成功");
            }
            else
            {
                result.setResultCode(1);
                result.setErrorCode("1");
                result.setErrorMsg(pxResultInfo);
            }

            callback.result(result);
        }
    };
    
    /**
     * 是否二次确认
     */
    public boolean isSecondConfirm() {
        return secondConfirm;
    }

}
