/*
 * Callback with a single no-argument method, onLoadMore.
 */
package com.zenvolio.app.view;

public interface OnLoadMoreListener {
    void onLoadMore();
}
