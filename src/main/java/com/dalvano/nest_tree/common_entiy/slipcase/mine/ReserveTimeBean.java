/*
 * Pairs a time label and its own selected flag with a list of ReserveTimeItemsBean entries, each
 * holding a label and flag, giving a two-level choice list. The outer flag and the item flags are
 * separate booleans; setting one never changes another.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import java.util.List;

public class ReserveTimeBean {

    //时间
    private String time;
    //是否选中
    private boolean isCheck;

    /**
     * Null until setItems is called.
     */
    private List<ReserveTimeItemsBean> items;

    public boolean getIsCheck() {
        return isCheck;
    }

    public List<ReserveTimeItemsBean> getItems() {
        return items;
    }

    public String getTime() {
        return time;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setItems(List<ReserveTimeItemsBean> items) {
        this.items = items;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
