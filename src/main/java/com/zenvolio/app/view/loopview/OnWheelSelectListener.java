package com.zenvolio.app.view.loopview;

/**
 * Told the index of the item a {@link LoopView} settles on.
 */
public interface OnWheelSelectListener {

    void onWheelSelect(int position);
}
