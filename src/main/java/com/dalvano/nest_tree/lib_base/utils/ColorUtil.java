/*
 * Static color helpers working on packed ARGB ints. They darken a color by scaling its channels,
 * build a pressed/normal ColorStateList for buttons, classify brightness by weighted luminance and
 * generate random colors. The random helpers construct a RandomColor, which clamps alpha and
 * bounds into 0–255. It then draws each RGB channel independently from the inclusive range.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;

import java.util.Random;

public class ColorUtil {

    /**
     * 颜色加深处理
     * @param rgbValues RGB的值，由alpha（透明度）、red（红）、green（绿）、blue（蓝）构成，
     *                  Android中我们一般使用它的16进制，
     *                  例如："#FFAABBCC",最左边到最右每两个字母代表alpha（透明度）、red（红）、green（绿）、blue（蓝）
     * @return 颜色加深后的RGB值
     */
    public static int darken(int rgbValues) {
        int alpha = Color.alpha(rgbValues);
        int red = Color.red(rgbValues);
        int green = Color.green(rgbValues);
        int blue = Color.blue(rgbValues);

        // Each channel is scaled to 80% and truncated, e.g. 0xAA (170) becomes 136 (0x88); alpha
        // is kept as is.
        red = (int) (red * 0.8F);
        green = (int) (green * 0.8F);
        blue = (int) (blue * 0.8F);

        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 为Button创建ColorStateList，
     * 即点击(pressed)状态，普通(默认)状态，其他状态(如不可点击)下为白色
     * @param pressedColor 点击状态下的颜色
     * @param normalColor  默认状态下的颜色
     * @return 复合ColorStateList对象
     */
    public static ColorStateList createPressedColorStateList(int pressedColor, int normalColor) {
        int[] colors = new int[]{
                pressedColor,
                normalColor,
                Color.WHITE
        };
        // ColorStateList uses the first state set that matches, so pressed-and-enabled must
        // precede enabled, and the empty set comes last as the catch-all, giving white when
        // disabled.
        int[][] states = new int[3][];
        states[0] = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
        states[1] = new int[]{android.R.attr.state_enabled};
        states[2] = new int[] {};

        return new ColorStateList(states, colors);
    }


    /**
     * Queries whether or not the given color is light or dark. Useful to know whether
     * to overlay light or dark text over a certain background.
     * @param color Color to check.
     * @return Whether or not the given color is light.
     */
    public static boolean isLightColor(int color)
    {
        // Weighted sum with the Rec. 601 luma coefficients, compared against 180 on the 0–255
        // scale; e.g. white gives 255 (light), grey 128 gives 128 (dark), and pure green gives
        // about 149.7 (dark).
        return (float) Color.red(color) * 0.299f + (float) Color.green(color) * 0.587f + (float) Color.blue(color) * 0.114f > 180f;
    }

    /**
     * 生成不透明的随机颜色，红、绿、蓝各分量取80到200之间的值。
     */
    public static int randomColor() {
        RandomColor randomColor = new RandomColor(0xFF, 80, 200);
        return randomColor.generate();
    }

    public static int randomColorInRange(int alpha, int minValue, int maxValue){
        RandomColor randomColor = new RandomColor(alpha, minValue, maxValue);
        return randomColor.generate();
    }

    public static class RandomColor {
        public int alpha;
        public int minValue;
        public int maxValue;

        public RandomColor(int alpha, int minValue, int maxValue) {
            // Checked on the raw arguments before clamping, so (0, 300) passes and the maximum
            // then becomes 255; equal bounds are rejected.
            if (maxValue <= minValue) {
                throw new IllegalArgumentException("must be lower < upper");
            }
            this.setAlpha(alpha);
            this.setMinValue(minValue);
            this.setMaxValue(maxValue);
        }

        public int getAlpha() {
            return alpha;
        }

        public int generate() {
            // nextInt(max - min + 1) yields 0 to max - min, so each channel lands in [min, max]
            // inclusive; for 80 to 200 that is nextInt(121).
            int red = this.getMinValue() + new Random().nextInt(this.getMaxValue() - this.getMinValue() + 1);
            int green = this.getMinValue() + new Random().nextInt(this.getMaxValue() - this.getMinValue() + 1);
            int blue = this.getMinValue() + new Random().nextInt(this.getMaxValue() - this.getMinValue() + 1);
            return Color.argb(this.getAlpha(), red, green, blue);
        }

        public int getMinValue() {
            return minValue;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public void setMinValue(int minValue) {
            // A negative minimum is raised to 0, keeping generated channels non-negative.
            if (minValue < 0) {
                minValue = 0;
            }
            this.minValue = minValue;
        }

        public void setMaxValue(int maxValue) {
            // A maximum above 255 is lowered to 255, the largest channel value.
            if (maxValue > 255) {
                maxValue = 255;
            }
            this.maxValue = maxValue;
        }

        public void setAlpha(int alpha) {
            // Alpha is clamped into 0–255 so Color.argb receives a valid byte.
            if (alpha > 255) {
                alpha = 255;
            }
            if (alpha < 0) {
                alpha = 0;
            }
            this.alpha = alpha;
        }
    }
}
