package com.tallbigup.buffett;

/** Stand-in for the host app's pay framework: the order that the host asks to pay. */
public class OrderInfo {

    private int payPointNum;
    private String productName;
    private int price;
    private String phoneNum;
    private String proviceId;

    public int getPayPointNum() { return payPointNum; }
    public void setPayPointNum(int payPointNum) { this.payPointNum = payPointNum; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public String getPhoneNum() { return phoneNum; }
    public String getProviceId() { return proviceId; }
}
