package com.dalvano.nest_tree.widget_ui.video.imp;

/**
 * 修剪调用返回
 */
public interface VideoTrimListener {
    /**
     * 修剪开始
     */
    void onTrimStarted();

    /**修剪结束
     *
     * @param outPutFile result file
     */
    void onTrimSuccess(String outPutFile);

    /**
     * 取消修剪
     */
    void onCancel();
}
