/*
 * Describes one shopping-cart line: cart entry id, the book's id, name, author and cover, original
 * and discounted prices with currency, the shop_num count, category names, stock type and status,
 * and a selection flag. It implements Serializable, and every field is a primitive or a String, so
 * a whole instance can be serialized. The no-argument constructor leaves every field at its
 * default (0, false or null) for setters to fill. The fourteen-argument constructor sets every
 * field in declaration order.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.shop_cart;

import java.io.Serializable;

public class ShopCartListBean implements Serializable {
    /**
     * shop_cart_id : 4
     * book_name : 的荣幸得房地产
     * author_name : 女方
     * image :
     * price : 100.00
     * shop_num : 11
     * discount_price : 100.00
     * book_currency : null
     * book_id : 4
     * isChoice : false
     * top_type_name :
     * son_type_name :
     * stock_num_type_id :
     * stock_status :
     */
    private int shop_cart_id;
    private String book_name;
    private String author_name;
    private String image;
    /**
     * Prices are text such as "100.00" in the sample, so parse them before doing arithmetic. Read
     * them together with book_currency, which the sample shows as null.
     */
    private String price;   //图书原价
    private int shop_num;
    private String discount_price; //图书折扣价格
    private String book_currency;  //图书币种单位
    /**
     * book_id is a long and shop_cart_id is an int; the sample gives both the value 4, but they
     * are separate fields set separately.
     */
    private long book_id;
    private boolean isChoice;
    private String top_type_name;
    private String son_type_name;
    private int stock_num_type_id;
    /**
     * This field is named stock_status, while ChoiceGoodsBean uses stock_num_status, so code
     * copying between the two classes must map the names by hand.
     */
    private int stock_status;

    /**
     * Several neighbouring arguments share a type, such as the four Strings from book_name to
     * price or the final two ints, so swapped arguments still compile.
     */
    public ShopCartListBean(int shop_cart_id, String book_name, String author_name,
                            String image, String price, int shop_num, String discount_price,
                            String book_currency, long book_id, boolean isChoice, String top_type_name,
                            String son_type_name, int stock_num_type_id, int stock_status) {
        this.shop_cart_id = shop_cart_id;
        this.book_name = book_name;
        this.author_name = author_name;
        this.image = image;
        this.price = price;
        this.shop_num = shop_num;
        this.discount_price = discount_price;
        this.book_currency = book_currency;
        this.book_id = book_id;
        this.isChoice = isChoice;
        this.top_type_name = top_type_name;
        this.son_type_name = son_type_name;
        this.stock_num_type_id = stock_num_type_id;
        this.stock_status = stock_status;
    }

    /**
     * Every field keeps its default until a setter assigns it.
     */
    public ShopCartListBean() {
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getBook_currency() {
        return book_currency;
    }

    public long getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getImage() {
        return image;
    }

    public boolean getIsChoice() {
        return isChoice;
    }

    public String getPrice() {
        return price;
    }

    public int getShop_cart_id() {
        return shop_cart_id;
    }

    public int getShop_num() {
        return shop_num;
    }

    public String getSon_type_name() {
        return son_type_name;
    }

    public int getStock_num_type_id() {
        return stock_num_type_id;
    }

    public int getStock_status() {
        return stock_status;
    }

    public String getTop_type_name() {
        return top_type_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBook_currency(String book_currency) {
        this.book_currency = book_currency;
    }

    public void setBook_id(long book_id) {
        this.book_id = book_id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShop_cart_id(int shop_cart_id) {
        this.shop_cart_id = shop_cart_id;
    }

    public void setShop_num(int shop_num) {
        this.shop_num = shop_num;
    }

    public void setSon_type_name(String son_type_name) {
        this.son_type_name = son_type_name;
    }

    public void setStock_num_type_id(int stock_num_type_id) {
        this.stock_num_type_id = stock_num_type_id;
    }

    public void setStock_status(int stock_status) {
        this.stock_status = stock_status;
    }

    public void setTop_type_name(String top_type_name) {
        this.top_type_name = top_type_name;
    }
}
