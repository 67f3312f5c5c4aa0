/*
 * Book entry held in RecoveryPlaceOrderListDataBean's book list: cover image, title, author, ISBN,
 * recovery price as a String, recovery quantity and an int type tag. It has only the default
 * constructor, so every field starts null or 0 and is filled through setters.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

public class RecoveryPlaceOrderListDataBookBean {
    //图片
    private String image;
    //书名
    private String book_name;
    //作者
    private String author_name;
    //ISBN
    private String isbn;
    //回收金额
    private String recovery_price;
    //回收数量
    private int recovery_number;
    //区分
    private int type;

    public String getAuthor_name() {
        return author_name;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getImage() {
        return image;
    }

    public String getIsbn() {
        return isbn;
    }

    public int getRecovery_number() {
        return recovery_number;
    }

    public String getRecovery_price() {
        return recovery_price;
    }

    public int getType() {
        return type;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    /**
     * recovery_number here is this book's quantity as an int, unlike the String order number of
     * the same name in RecoveryPlaceOrderListDataBean.
     */
    public void setRecovery_number(int recovery_number) {
        this.recovery_number = recovery_number;
    }

    /**
     * The price stays text; a line total needs the caller to parse it and multiply by
     * recovery_number, e.g. "2.50" with 3 gives 7.50.
     */
    public void setRecovery_price(String recovery_price) {
        this.recovery_price = recovery_price;
    }

    public void setType(int type) {
        this.type = type;
    }
}
