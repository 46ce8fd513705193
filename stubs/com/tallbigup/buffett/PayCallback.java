package com.tallbigup.buffett;

/** Stand-in for the host app's pay framework: receives the result of a pay. */
public interface PayCallback {

    void result(OrderResultInfo result);
}
