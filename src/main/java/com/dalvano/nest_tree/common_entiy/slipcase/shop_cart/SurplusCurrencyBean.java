/*
 * Both values are strings held in public fields that also have accessors; no parsing or conversion
 * happens here, and both fields start as null.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.shop_cart;

/*
 * 描述:某个币种和该币种对应人民币的价格
 * */
public class SurplusCurrencyBean {
    public String surplus_currency;
    public String surplus_price;

    public String getSurplus_currency() {
        return surplus_currency;
    }

    public String getSurplus_price() {
        return surplus_price;
    }

    public void setSurplus_currency(String surplus_currency) {
        this.surplus_currency = surplus_currency;
    }

    public void setSurplus_price(String surplus_price) {
        this.surplus_price = surplus_price;
    }
}
