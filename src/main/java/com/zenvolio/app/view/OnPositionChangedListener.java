package com.zenvolio.app.view;

/**
 * Reports a change of the selected position.
 */
public interface OnPositionChangedListener {

    /**
     * 焦点选中位置改变
     * @param previousSelectedPosition 上一个选中位置
     * @param newSelectedPosition 下一个选中位置
     */
    void onPositionChanged(int previousSelectedPosition, int newSelectedPosition);
}
