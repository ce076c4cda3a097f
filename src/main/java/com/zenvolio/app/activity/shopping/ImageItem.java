/*
 * Holds one image grid entry: its file path or URL, its index, whether it is a local file and
 * whether it is selected.
 */
package com.zenvolio.app.activity.shopping;

class ImageItem {
    final DownLoadGoodsImageActivity activity;
    String path;
    int index;
    boolean local;
    boolean selected;

    ImageItem(DownLoadGoodsImageActivity downLoadGoodsImageActivity) {
        activity = downLoadGoodsImageActivity;
    }
}
