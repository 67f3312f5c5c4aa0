/*
 * Holds four mutable text style settings (color, size, font and a bold flag) as plain ints and a
 * boolean, read and written through paired getters and setters with no validation, so any int
 * value is accepted.
 */
package com.dalvano.nest_tree.common_entiy.slipcase;

public class FontEditBean {
    private int color;
    private int textSize;
    private int font;
    private boolean isBold;

    public int getColor() {
        return color;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getFont() {
        return font;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setFont(int font) {
        this.font = font;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }
}
