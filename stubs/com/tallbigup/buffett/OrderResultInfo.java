package com.tallbigup.buffett;

/** Stand-in for the host app's pay framework: the result handed to a PayCallback. */
public class OrderResultInfo {

    private int resultCode;
    private String errorCode;
    private String errorMsg;

    public int getResultCode() { return resultCode; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
}
