package com.tallbigup.buffett;

import android.app.Activity;

/** Stand-in for the host app's pay framework: what it calls on a pay plugin. */
public interface PayInterface {

    String getPayPluginName();

    int getPayVersionId();

    void pay(Activity activity, OrderInfo orderInfo, boolean isShowUi, PayCallback callback);

    void initPayPlugin(Activity activity, boolean isSecondConfirm);

    boolean isSecondConfirm();
}
