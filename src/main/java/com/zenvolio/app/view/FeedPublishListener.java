/*
 * Callbacks for FeedPublishView's three publish options, invoked only after a completed tap inside
 * the option.
 */
package com.zenvolio.app.view;

public interface FeedPublishListener {

    /**
     * 文字动态发布选项被点击
     */
    void onTextClick();

    /**
     * 图片动态发布选项被点击
     */
    void onImageClick();

    /**
     * 语音动态发布选项被点击
     */
    void onVoiceClick();
}
