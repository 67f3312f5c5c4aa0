/*
 * Maps a pager position to a data index by modulo; for example, 7 with 3 items gives 1, and a
 * count of 0 gives 0.
 */
package com.dalvano.nest_tree.widget_banner.utils;

/**
 * Banner 工具
 */
public final class BannerUtils {

    private BannerUtils() {
    }

    /**
     * 轮播时适配器位置对应的真实数据位置
     */
    public static int getRealPosition(int position, int realCount) {
        return realCount == 0 ? 0 : position % realCount;
    }
}
