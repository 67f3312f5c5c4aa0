/*
 * One selectable entry in a ReserveTimeBean items list: a time string and a checked flag. There is
 * no no-argument constructor, so creating one needs both values.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.recovery;

public class ReserveTimeItemsBean {

    //时间
    private String time_str;
    //是否选中
    private boolean isCheck;

    public ReserveTimeItemsBean(String time_str, boolean isCheck) {
        this.time_str = time_str;
        this.isCheck = isCheck;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public String getTime_str() {
        return time_str;
    }

    /**
     * Changing the flag touches only this entry; allowing just one checked entry at a time is left
     * to the caller.
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }
}
