/*
 * Runs a host app's calls on the plugin in order under Robolectric: the static SmsPayImpl.init,
 * initPayPlugin with second confirm off, one pay with isShowUi false so no dialog opens, then
 * quitOnApplication. No shadow is set here, so the SmsPay in stubs answers;
 * unpaidGivesSmsPaysMessage uses the same set-up and expects code 1, which here would print result
 * 1 / 1 / Not paid: pay point 5.
 */
package com.seltarel.pay.xbll.plugin;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.tallbigup.buffett.OrderInfo;

/** The start: does the host app's part, one pay without a dialog, and prints the result. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmsPayImpl.init(activity);
        SmsPayImpl plugin = new SmsPayImpl();
        plugin.initPayPlugin(activity, false);
        OrderInfo order = new OrderInfo();
        order.setPayPointNum(5);
        order.setProductName("100 gold");
        order.setPrice(200);
        // The lambda is the PayCallback; per the tests, errorCode carries the result code as text.
        plugin.pay(activity, order, false, result -> System.out.println("result "
                + result.getResultCode() + " / " + result.getErrorCode() + " / "
                + result.getErrorMsg()));
        SmsPayImpl.quitOnApplication(activity);
    }
}
