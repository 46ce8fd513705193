package com.seltarel.smspay;

/** Stand-in for the SmsPay SMS billing SDK: receives SmsPay's answer, 0 for paid. */
public interface TbuPayCallBack {

    void PayResult(int resultCode, String resultInfo);
}
