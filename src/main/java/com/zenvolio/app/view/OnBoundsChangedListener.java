/*
 * Listener interface with a single callback carrying a view's four layout edges l, t, r and b.
 */
package com.zenvolio.app.view;

public interface OnBoundsChangedListener {

    /**
     * View的Layout发生改变时回调
     */
    void onBoundsChanged(int l, int t, int r, int b);
}
