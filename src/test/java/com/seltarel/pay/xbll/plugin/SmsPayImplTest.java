/*
 * Checks SmsPayImpl through its PayCallback results: with no shadow the stub SmsPay answers 1 with
 * "Not paid: pay point N", and with PaidSmsPay it answers 0 or throws. Each pay stores the answer
 * in result, and the dialog tests click buttons on the newest AlertDialog, so a result still null
 * after a step means the plugin is waiting on a dialog.
 */
package com.seltarel.pay.xbll.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import com.tallbigup.buffett.OrderInfo;
import com.tallbigup.buffett.OrderResultInfo;

/**
 * Instrumenting com.seltarel.smspay lets Robolectric apply PaidSmsPay to SmsPay in the tests that
 * list it as a shadow; the other tests run the stub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.seltarel.smspay")
public class SmsPayImplTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SmsPayImpl plugin = new SmsPayImpl();
    private OrderResultInfo result;

    private void pay(boolean isShowUi) {
        // Cleared first, so a null after pay means no callback came and not a leftover from the
        // previous pay.
        result = null;
        OrderInfo order = new OrderInfo();
        // Pay point 7 is what shows up in the expected messages and in PaidSmsPay.handed.
        order.setPayPointNum(7);
        plugin.pay(activity, order, isShowUi, r -> result = r);
    }

    private void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs what the click posted on the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * SmsPayImpl is expected to put the result code, as decimal text, into errorCode too; for a
     * cancel that is -3 and "-3".
     */
    private void assertResult(int code, String message) {
        assertEquals(code, result.getResultCode());
        assertEquals(String.valueOf(code), result.getErrorCode());
        assertEquals(message, result.getErrorMsg());
    }

    @Test
    public void identifiesItself() {
        assertEquals("tbusms", plugin.getPayPluginName());
        assertEquals(102, plugin.getPayVersionId());
    }

    @Test
    @Config(shadows = PaidSmsPay.class)
    public void startsAndStopsSmsPayWithTheApp() {
        SmsPayImpl.init(activity);
        assertEquals("init " + activity, PaidSmsPay.handed);
        SmsPayImpl.quitOnApplication(activity);
        assertEquals("quit " + activity, PaidSmsPay.handed);
    }

    @Test
    public void nullActivityKeepsTheSetUp() {
        plugin.initPayPlugin(activity, true);
        assertTrue(plugin.isSecondConfirm());
        // A null activity is expected to leave the earlier set-up, so second confirm stays on.
        plugin.initPayPlugin(null, false);
        assertTrue(plugin.isSecondConfirm());
    }

    @Test
    public void unpaidGivesSmsPaysMessage() {
        plugin.initPayPlugin(activity, false);
        pay(false);
        // The stub's answer 1 and its text are expected to come through unchanged.
        assertResult(1, "Not paid: pay point 7");
    }

    @Test
    @Config(shadows = PaidSmsPay.class)
    public void paidChargesUnderTheSettingsIdsAndThrownFails() {
        plugin.initPayPlugin(activity, false);
        pay(false);
        // A paid answer 0 gets the fixed message 支付成功; handed shows the merchant, app and game ids
        // from the settings reaching SmsPay in that order, followed by the pay point.
        assertResult(0, "支付成功");
        assertEquals("your-merchant-id/your-app-id/your-game-id/7", PaidSmsPay.handed);
        // A throw from SmsPay.pay is expected to become code 1, with the exception's toString as
        // the message.
        PaidSmsPay.fails = new SecurityException("no SMS permission");
        pay(false);
        // Set back before the assert, so a failing assertion still leaves later tests a PaidSmsPay
        // that answers paid.
        PaidSmsPay.fails = null;
        assertResult(1, "java.lang.SecurityException: no SMS permission");
    }

    @Test
    public void dialogConfirmPaysAndCancelCancels() {
        plugin.initPayPlugin(activity, false);
        pay(true);
        // With isShowUi true, nothing is answered until a dialog button is pressed.
        assertNull(result);
        press(AlertDialog.BUTTON_POSITIVE);
        assertResult(1, "Not paid: pay point 7");
        pay(true);
        // Cancel is expected to give -3 with the message 取消支付.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertResult(-3, "取消支付");
    }

    @Test
    public void secondConfirmComesAfterTheFirstOrAlone() {
        // With second confirm on, confirming the first dialog opens another one, so result stays
        // null until that one is answered.
        plugin.initPayPlugin(activity, true);
        pay(true);
        press(AlertDialog.BUTTON_POSITIVE);
        assertNull(result);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertResult(-3, "取消支付");
        // Second confirm still shows one dialog when isShowUi is false, and confirming it pays.
        pay(false);
        assertNull(result);
        press(AlertDialog.BUTTON_POSITIVE);
        assertResult(1, "Not paid: pay point 7");
    }
}
