/*
 * Summarizes a user's wallet: total income and total spending, each kept in two fields, remaining
 * money, remaining drops, three take_ strings and a nested UserWalletInfoBean. All amounts are
 * strings stored exactly as the setter received them, with no parsing or checks, and no field is
 * computed from another. The nested info stays null until setInfo is called.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

public class UserWalletBean {
    //总收入
    private String total_income;
    //累计收入金额
    private String total_income_price;
    //累计消费金额
    private String total_expend_price;
    //累计消费
    private String total_expend;
    //剩余金额
    private String surplus_price;
    //剩余水滴
    private String surplus_currency;

    /**
     * The three take_ fields are stored and returned unchanged; status and type here are strings,
     * not int codes like status in RecoveryPlaceOrderListDataBean.
     */
    private String take_status;
    private String take_type;
    private String take_remarks;
    /**
     * Null until setInfo is called, so callers of getInfo() need a null check before using its
     * members.
     */
    private UserWalletInfoBean info;

    public UserWalletInfoBean getInfo() {
        return info;
    }

    /**
     * surplus_currency is the remaining drops balance, kept apart from surplus_price, which is
     * money; both are strings.
     */
    public String getSurplus_currency() {
        return surplus_currency;
    }

    public String getSurplus_price() {
        return surplus_price;
    }

    public String getTake_remarks() {
        return take_remarks;
    }

    public String getTake_status() {
        return take_status;
    }

    public String getTake_type() {
        return take_type;
    }

    public String getTotal_expend() {
        return total_expend;
    }

    public String getTotal_expend_price() {
        return total_expend_price;
    }

    /**
     * total_income and total_income_price are separate fields; setting one leaves the other
     * unchanged.
     */
    public String getTotal_income() {
        return total_income;
    }

    public String getTotal_income_price() {

        return total_income_price;
    }

    public void setInfo(UserWalletInfoBean info) {
        this.info = info;
    }

    public void setSurplus_currency(String surplus_currency) {
        this.surplus_currency = surplus_currency;
    }

    public void setSurplus_price(String surplus_price) {
        this.surplus_price = surplus_price;
    }

    public void setTake_remarks(String take_remarks) {
        this.take_remarks = take_remarks;
    }

    public void setTake_status(String take_status) {
        this.take_status = take_status;
    }

    public void setTake_type(String take_type) {
        this.take_type = take_type;
    }

    public void setTotal_expend(String total_expend) {
        this.total_expend = total_expend;
    }

    public void setTotal_expend_price(String total_expend_price) {
        this.total_expend_price = total_expend_price;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public void setTotal_income_price(String total_income_price) {
        this.total_income_price = total_income_price;
    }
}
