/*
 * One FAQ entry: id, title, content and an isOpen flag, all set by the only constructor and
 * changeable later through setters.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.recovery;

public class FaqListBean {
    private int id;
    private String title;
    private String content;
    private boolean isOpen;

    /**
     * There is no no-argument constructor, so building an entry needs all four values.
     */
    public FaqListBean(int id, String title, String content, boolean isOpen) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.isOpen = isOpen;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * isOpen is plain per-entry state; flipping it affects only this entry, and closing the other
     * entries is up to the caller.
     */
    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
