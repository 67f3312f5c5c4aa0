/*
 * One entry of a recovery order list: id, order number, creation time, status, express number, two
 * int type codes, estimated and actual money amounts, cashback, and the list of books in the
 * order. Every field is a plain value set and read through accessors; none is validated, and none
 * is derived from another. The money amounts and total_number are strings, so a caller comparing
 * or summing them must parse them first.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import java.util.List;

public class RecoveryPlaceOrderListDataBean {
    //编号
    private int id;
    //回收数量
    private String total_number;
    //订单编号
    private String recovery_number;
    //创建时间
    private String created_at;
    //状态
    private int status;
    //快递单号
    private String express_number;
    //类型
    private int type;
    //回收类型
    private int recovery_type;
    //预计收益
    private String estimate_income;
    //返现
    private String cashback;
    //实际金额
    private String actual_price;
    //实际收益
    private String actual_income;
    //预计金额
    private String estimate_price;

    /**
     * The book list stays null until setBook is called, so code iterating getBook() must handle
     * null as well as an empty list.
     */
    private List<RecoveryPlaceOrderListDataBookBean> book;

    public String getActual_income() {
        return actual_income;
    }

    public String getActual_price() {
        return actual_price;
    }

    /**
     * Returns the held list reference, not a copy, so adding or removing entries through it
     * changes this object.
     */
    public List<RecoveryPlaceOrderListDataBookBean> getBook() {
        return book;
    }

    public String getCashback() {
        return cashback;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getEstimate_income() {
        return estimate_income;
    }

    public String getEstimate_price() {
        return estimate_price;
    }

    public String getExpress_number() {
        return express_number;
    }

    /**
     * id is 0 until setId is called, which cannot be told apart from a real id of 0.
     */
    public int getId() {
        return id;
    }

    /**
     * Here recovery_number is a String order number, while in the book beans the same name is an
     * int quantity; the two must not be mixed up.
     */
    public String getRecovery_number() {
        return recovery_number;
    }

    public int getRecovery_type() {
        return recovery_type;
    }

    /**
     * status is an int code that starts at 0 until set; this class gives the values no meaning.
     */
    public int getStatus() {
        return status;
    }

    /**
     * total_number holds a count as text, so "3" must be parsed to 3 before any arithmetic.
     */
    public String getTotal_number() {
        return total_number;
    }

    public int getType() {
        return type;
    }

    public void setActual_income(String actual_income) {
        this.actual_income = actual_income;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public void setBook(List<RecoveryPlaceOrderListDataBookBean> book) {
        this.book = book;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setEstimate_income(String estimate_income) {
        this.estimate_income = estimate_income;
    }

    public void setEstimate_price(String estimate_price) {
        this.estimate_price = estimate_price;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRecovery_number(String recovery_number) {
        this.recovery_number = recovery_number;
    }

    public void setRecovery_type(int recovery_type) {
        this.recovery_type = recovery_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public void setType(int type) {
        this.type = type;
    }
}
