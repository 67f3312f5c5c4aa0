/*
 * Describes one scanned book offered for recovery: cover, title, author, barcode, original and
 * recovery prices, recovery currency, a book id, a creation time and the flags isEdit and
 * isChoice. Extending LitePal's LitePalSupport makes it a persisted model, so instances are saved
 * to and loaded from the local SQLite database through the inherited methods. Every field is
 * public and also has a getter and setter. All values except the two flags, including bookId and
 * createTime, are strings.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.zxing;

import org.litepal.crud.LitePalSupport;

public class BookRecoveryBean extends LitePalSupport {
    public String image;   //图书封面
    public String book_name;   //图书名称
    public String author_name; //作者
    public String ISBN;  //条码号
    public String recovery_price;  //回收价格
    public String price;  //图书原价
    /**
     * isEdit and isChoice are ordinary boolean fields, so LitePal stores them as columns beside
     * the book data; both start false.
     */
    public boolean isEdit;
    public boolean isChoice;
    public String bookId;
    public String createTime;
    public String recovery_currency;

    public String getAuthor_name() {
        return author_name;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getISBN() {
        return ISBN;
    }

    public String getImage() {
        return image;
    }

    public boolean getIsChoice() {
        return isChoice;
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    public String getPrice() {
        return price;
    }

    public String getRecovery_currency() {
        return recovery_currency;
    }

    public String getRecovery_price() {
        return recovery_price;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setISBN(String ISBN) {
        this.ISBN = ISBN;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecovery_currency(String recovery_currency) {
        this.recovery_currency = recovery_currency;
    }

    public void setRecovery_price(String recovery_price) {
        this.recovery_price = recovery_price;
    }
}
