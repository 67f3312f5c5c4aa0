/*
 * Holds the two results of a recovery profit calculation, an amount in yuan and an amount in
 * drops, both as strings; this class computes nothing.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.recovery;

public class RecoveryComputeProfitBean {
    //回收金额(元)
    private String recovery_price;
    //回收水滴
    private String recovery_currency;

    public String getRecovery_currency() {
        return recovery_currency;
    }

    public String getRecovery_price() {
        return recovery_price;
    }

    public void setRecovery_currency(String recovery_currency) {
        this.recovery_currency = recovery_currency;
    }

    /**
     * Stored as given; e.g. "12.50" stays text until a caller parses it.
     */
    public void setRecovery_price(String recovery_price) {
        this.recovery_price = recovery_price;
    }
}
