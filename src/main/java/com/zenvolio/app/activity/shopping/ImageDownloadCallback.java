/*
 * Tracks one image download started by DownLoadGoodsImageActivity. On failure or success the item
 * is removed from the shared pending list, and when that list becomes empty the activity shows its
 * save dialog. A failure shows a toast built around the item's index, and a success asks
 * CommonUtils to scan the saved file. Both paths remove the activity's currentTask from
 * downloadTasks.
 */
package com.zenvolio.app.activity.shopping;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.List;

class ImageDownloadCallback extends RequestCallBack<File> {
    final DownLoadGoodsImageActivity activity;
    final List list;
    final ImageItem item;
    final String path;

    ImageDownloadCallback(DownLoadGoodsImageActivity downLoadGoodsImageActivity, List pendingItems, ImageItem imageItem, String savePath) {
        super();
        activity = downLoadGoodsImageActivity;
        list = pendingItems;
        item = imageItem;
        path = savePath;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        CommonUtils.showToast(activity, (new StringBuilder()).append("\u7b2c").append(item.index).append("\u5f20\u56fe\u7247\u4e0b\u8f7d\u5931\u8d25").toString());
        // The item is removed before the size check, so whichever callback removes the last
        // pending item opens the save dialog, whether it failed or not.
        list.remove(item);
        if(list.size() == 0)
            activity.showSaveDialog();
        activity.downloadTasks.remove(activity.currentTask);
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseinfo) {
        list.remove(item);
        // The saved file at path is scanned only on success.
        CommonUtils.scanMediaFile(activity, path);
        LogHelper.logWarning("onSuccess", (new StringBuilder()).append("").append(list.size()).toString());
        if(list.size() == 0)
            activity.showSaveDialog();
        activity.downloadTasks.remove(activity.currentTask);
    }
}
