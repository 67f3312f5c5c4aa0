/*
 * Holds one recommended book for display: name, image, price, discount price and currency as
 * strings, plus a numeric id, each exposed through a getter and setter that store and return the
 * value unchanged.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

/**
 * 猜你喜欢书本推荐
 */
public class BookGuessLikeDataBean {
    /**
     * book_currency : book_currency
     * book_name : book_name
     * discount_price : discount_price
     * id : idtext
     * image : image
     * price : price
     */

    private String book_currency;
    private String book_name;
    private String discount_price;
    /**
     * id is a long while the price fields stay strings, so prices are kept in whatever text form
     * they were set and are never parsed here.
     */
    private long id;
    private String image;
    private String price;

    public String getBook_currency() {
        return book_currency;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public void setBook_currency(String book_currency) {
        this.book_currency = book_currency;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
