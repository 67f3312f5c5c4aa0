/*
 * Represents one selectable book item, combining book and stock data (names, prices, ratios, stock
 * ids) with a selection flag and a stock status. The only constructor takes the selection flag,
 * the two type names and the stock status. Every other field starts at its default (null for
 * strings, 0 for numbers) until its setter runs. All accessors store and return values unchanged,
 * with no checks or derived values.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

public class ChoiceGoodsBean {
    /**
     * author_name : author_name
     * book_currency : book_currency
     * book_name : book_name
     * currency_ratio : currency_ratio
     * discount_price : discount_price
     * discount_price_ratio : discount_price_ratio
     * id : id
     * image : image
     * price : price
     * stock_num_id : stock_num_id
     * stock_num_type_id : stock_num_type_id
     */
    private String son_type_name;
    /**
     * top_type_name and the son_type_name above it are not in the sample key list; both are filled
     * by the constructor.
     */
    private String top_type_name;
    private String author_name;
    private String book_currency;
    private String book_name;
    /**
     * The two ratios are doubles while price and discount_price are strings; nothing here relates
     * them, so a ratio does not change when a price is set.
     */
    private double currency_ratio;
    private String discount_price;
    private double discount_price_ratio;
    private String id;
    private String image;
    private String price;
    /**
     * stock_num_id and stock_num_type_id are ints defaulting to 0, while id is a string defaulting
     * to null.
     */
    private int stock_num_id;
    private int stock_num_type_id;

    /**
     * flag : true
     * false : 未选中
     * true: 选中
     */
    private boolean isChoice;
    //0库存不足
    private int stock_num_status;

    /**
     * Per the field comment, 0 marks insufficient stock; other values pass through unchecked.
     */
    public int getStock_num_status() {
        return stock_num_status;
    }

    public void setStock_num_status(int stock_num_status) {
        this.stock_num_status = stock_num_status;
    }

    /**
     * Fills only isChoice, top_type_name, son_type_name and stock_num_status. For example, new
     * ChoiceGoodsBean(false, a, b, 0) yields an unselected item flagged as low stock, with every
     * book field null or 0.
     */
    public ChoiceGoodsBean(boolean isChoice, String top_type_name, String son_type_name, int stock_num_status){
        this.isChoice = isChoice;
        this.top_type_name = top_type_name;
        this.son_type_name = son_type_name;
        this.stock_num_status =stock_num_status;
    }

    public String getSon_type_name() {
        return son_type_name;
    }

    public void setSon_type_name(String son_type_name) {
        this.son_type_name = son_type_name;
    }

    public String getTop_type_name() {
        return top_type_name;
    }

    public void setTop_type_name(String top_type_name) {
        this.top_type_name = top_type_name;
    }

    /**
     * Returns the selection flag set by the constructor or by setIsChoice; true means selected.
     */
    public boolean getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getBook_currency() {
        return book_currency;
    }

    public String getBook_name() {
        return book_name;
    }

    public double getCurrency_ratio() {
        return currency_ratio;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public double getDiscount_price_ratio() {
        return discount_price_ratio;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getStock_num_id() {
        return stock_num_id;
    }

    public int getStock_num_type_id() {
        return stock_num_type_id;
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

    public void setCurrency_ratio(double currency_ratio) {
        this.currency_ratio = currency_ratio;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setDiscount_price_ratio(double discount_price_ratio) {
        this.discount_price_ratio = discount_price_ratio;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStock_num_id(int stock_num_id) {
        this.stock_num_id = stock_num_id;
    }

    public void setStock_num_type_id(int stock_num_type_id) {
        this.stock_num_type_id = stock_num_type_id;
    }

}
