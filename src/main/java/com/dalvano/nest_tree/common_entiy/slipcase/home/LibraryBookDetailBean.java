/*
 * Holds the full detail record of one book: catalog data, prices, stock ids, counters, and two
 * nested lists of HistoryLogsBean and PinLogsBean entries. Every field has a getter and setter
 * that store and return the value unchanged, with no validation or derived values. The class
 * implements Serializable, and both nested bean types do too, so the whole record can be
 * serialized as long as the list instances assigned are themselves serializable.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

import java.io.Serializable;
import java.util.List;

public class LibraryBookDetailBean implements Serializable {

    private String author_name;
    private String book_currency;
    private String book_name;
    private String book_type;
    private int collect;
    /**
     * Prices (price, discount_price, pin_price) are strings, while discount further down is a
     * double; the class never converts between them.
     */
    private String discount_price;
    /**
     * id and book_id are separate long fields; nothing here keeps them equal, so each must be set
     * on its own.
     */
    private long id;
    private String image;
    private String isbn;
    private String pin_price;
    private int pin_total;
    private String price;
    /**
     * pubdate is stored as text rather than a date type, so no format is checked.
     */
    private String pubdate;
    private String publisher;
    /**
     * shop_cart_id, status and the stock ids are ints defaulting to 0 until a setter runs.
     */
    private int shop_cart_id;
    private int status;
    private int stock_num_id;
    private int stock_num_type_id;
    private String details;
    private String binding;
    private int pages;
    private String intro;
    private String type_name;
    private long book_id;
    /**
     * much_discount is a string and discount a double; they are independent fields with no derived
     * link.
     */
    private String much_discount;
    private double discount;
    private int subscribe;
    /**
     * Both lists start as null and stay null unless their setters run, so callers must null-check
     * before iterating.
     */
    private List<HistoryLogsBean> history_logs;
    private List<PinLogsBean> pin_logs;

    public String getAuthor_name() {
        return author_name;
    }

    public String getBook_currency() {
        return book_currency;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getBook_type() {
        return book_type;
    }

    public int getCollect() {
        return collect;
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

    public String getIsbn() {
        return isbn;
    }

    public String getPin_price() {
        return pin_price;
    }

    public int getPin_total() {
        return pin_total;
    }

    public String getPrice() {
        return price;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getPublisher() {
        return publisher;
    }

    public int getShop_cart_id() {
        return shop_cart_id;
    }

    public int getStatus() {
        return status;
    }

    public int getStock_num_id() {
        return stock_num_id;
    }

    public int getStock_num_type_id() {
        return stock_num_type_id;
    }

    public String getDetails() {
        return details;
    }

    public String getBinding() {
        return binding;
    }

    public int getPages() {
        return pages;
    }

    public String getIntro() {
        return intro;
    }

    public String getType_name() {
        return type_name;
    }

    public long getBook_id() {
        return book_id;
    }

    public String getMuch_discount() {
        return much_discount;
    }

    public double getDiscount() {
        return discount;
    }

    public int getSubscribe() {
        return subscribe;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this object's contents.
     */
    public List<HistoryLogsBean> getHistory_logs() {
        return history_logs;
    }

    /**
     * As with getHistory_logs, the stored list is returned directly.
     */
    public List<PinLogsBean> getPin_logs() {
        return pin_logs;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBook_currency(String book_currency) {
        this.book_currency = book_currency;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setBook_type(String book_type) {
        this.book_type = book_type;
    }

    public void setCollect(int collect) {
        this.collect = collect;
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

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public void setPin_price(String pin_price) {
        this.pin_price = pin_price;
    }

    public void setPin_total(int pin_total) {
        this.pin_total = pin_total;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setShop_cart_id(int shop_cart_id) {
        this.shop_cart_id = shop_cart_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStock_num_id(int stock_num_id) {
        this.stock_num_id = stock_num_id;
    }

    public void setStock_num_type_id(int stock_num_type_id) {
        this.stock_num_type_id = stock_num_type_id;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setBinding(String binding) {
        this.binding = binding;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setBook_id(long book_id) {
        this.book_id = book_id;
    }

    public void setMuch_discount(String much_discount) {
        this.much_discount = much_discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    /**
     * Stores the given list reference without copying; later changes to that list show through
     * getHistory_logs.
     */
    public void setHistory_logs(List<HistoryLogsBean> history_logs) {
        this.history_logs = history_logs;
    }

    /**
     * Also stored by reference, as are the PinLogsBean entries whose status drives isPinTuan.
     */
    public void setPin_logs(List<PinLogsBean> pin_logs) {
        this.pin_logs = pin_logs;
    }
}
