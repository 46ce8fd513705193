package com.tallbigup.payui;

import android.app.Activity;
import android.app.AlertDialog;

import com.tallbigup.buffett.OrderResultInfo;
import com.tallbigup.buffett.PayCallback;

/** Stand-in for the host app's pay dialog: confirm answers result code 3, cancel 4. */
public class PayUI {

    public static void showPayDialog(Activity activity, int payPointNum, String type,
            PayCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Pay point " + payPointNum + " (" + type + ")")
                .setPositiveButton("Confirm", (dialog, which) -> answer(callback, 3))
                .setNegativeButton("Cancel", (dialog, which) -> answer(callback, 4))
                .show();
    }

    private static void answer(PayCallback callback, int code) {
        OrderResultInfo result = new OrderResultInfo();
        result.setResultCode(code);
        callback.result(result);
    }
}
