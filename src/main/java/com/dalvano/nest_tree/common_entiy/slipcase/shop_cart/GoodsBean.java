/*
 * Pairs a cart entry id with a number; both fields are public and also have accessors, and the
 * single constructor requires both.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.shop_cart;

public class GoodsBean {
    public int shop_cart_id;
    public int number;

    public GoodsBean(int shop_cart_id, int number) {
        this.shop_cart_id = shop_cart_id;
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public int getShop_cart_id() {
        return shop_cart_id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setShop_cart_id(int shop_cart_id) {
        this.shop_cart_id = shop_cart_id;
    }


}
