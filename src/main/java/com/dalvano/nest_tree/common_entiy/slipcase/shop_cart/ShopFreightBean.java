/*
 * Carries the postage amount and the threshold above which postage is waived, both as strings,
 * plus the ratio used to convert postage; until setCurrency_ratio runs the ratio stays 0.0.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.shop_cart;

public class ShopFreightBean {
    private String postage;   //邮费
    private String free;  //超过该额度免邮
    private double currency_ratio;  //邮费转换比率

    public double getCurrency_ratio() {
        return currency_ratio;
    }

    public String getFree() {
        return free;
    }

    public String getPostage() {
        return postage;
    }

    public void setCurrency_ratio(double currency_ratio) {
        this.currency_ratio = currency_ratio;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }
}
