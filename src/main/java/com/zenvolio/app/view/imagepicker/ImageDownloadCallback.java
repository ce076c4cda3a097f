/*
 * xUtils download callback for one image shown in an ImagePageFragment. onStart and onSuccess set
 * the pager activity's tip text only when the host is an ImagePagerActivity. On success the
 * downloaded file's path is stored against the url, the fragment reloads from that local file, and
 * a HideProgressTask runs one second later. A failure only shows a short toast.
 */
package com.zenvolio.app.view.imagepicker;

import android.os.Handler;
import android.widget.Toast;

import com.zenvolio.app.database.manager.CommonDbUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class ImageDownloadCallback extends RequestCallBack<File> {

    final String url;
    final String savePath;
    final ImagePageFragment fragment;

    ImageDownloadCallback(ImagePageFragment fragment, String url, String savePath) {
        this.fragment = fragment;
        this.url = url;
        this.savePath = savePath;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fragment.getActivity() instanceof ImagePagerActivity) {
            ((ImagePagerActivity) fragment.getActivity()).setTipText("正在加载..");
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        Toast.makeText(fragment.rootView.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        String localPath = responseInfo.result.getAbsolutePath();
        // Recording the url-to-file mapping lets a later LoadImageTask find this file through
        // getLocalPathByServerUrl instead of building a remote url again.
        CommonDbUtils.saveServerUrlLocalPath(url, localPath);
        fragment.loadImage(localPath, savePath, Integer.MIN_VALUE, Integer.MIN_VALUE, true);
        if (fragment.getActivity() instanceof ImagePagerActivity) {
            ((ImagePagerActivity) fragment.getActivity()).setTipText("已完成");
            // Only the pager-activity host gets the delayed HideProgressTask; the Handler is
            // created on the thread running onSuccess.
            new Handler().postDelayed(new HideProgressTask(this), 1000);
        }
    }
}
