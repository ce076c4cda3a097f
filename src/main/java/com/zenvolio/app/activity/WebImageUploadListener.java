/*
 * Upload callback for one image from the web page. Progress is shown only in mode 1. A failure
 * deletes the compressed file named by message and reports failure to the page. A success deletes
 * the compressed file at the returned path, downloads the uploaded URL under the local id and
 * answers the stored share callback with a JSON result.
 */
package com.zenvolio.app.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class WebImageUploadListener extends UploadCallback<PutObjectRequest, PutObjectResult> {

    final WebActivity activity;
    final String localId;
    final String message;
    final int mode;

    WebImageUploadListener(WebActivity activity, String localId, String message, int mode) {
        this.activity = activity;
        this.localId = localId;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public void onProgress(PutObjectRequest request, long current, long total) {
        // Any mode other than 1 uploads without a progress display.
        if (mode == 1) {
            activity.showUploadProgress(total, current);
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // On failure the file removed is the one named by the message given at construction.
        CommonUtils.deleteCompressedImageFile(message);
        activity.sendFailureResult();
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String path, String url) {
        CommonUtils.deleteCompressedImageFile(path);
        activity.downloadFile(url, localId);
        JSONObject resultJson = new JSONObject();
        try {
            resultJson.put("success", 1);
            resultJson.put("picUrl", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page receives {"success":1,"picUrl":<url>} as a string.
        activity.shareCallback.accept(resultJson.toString());
    }
}
