/*
 * Reacts to the end of an OSS image upload for an announcement. On failure it deletes the
 * compressed file at localPath, hides the progress indicator and shows a retry toast. On success
 * it deletes the compressed input file, then has the activity store the uploaded file name against
 * the content. Finally it calls publishAnnouncement with the original path and both file names.
 */
package com.zenvolio.app.activity;

import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app.util.CommonUtils;

class AnnouncementUploadCallback extends UploadCallback<PutObjectRequest, PutObjectResult> {
    final WriteCirCleAnnouncementActivity activity;
    final String content;
    final String path;
    final String localPath;

    AnnouncementUploadCallback(WriteCirCleAnnouncementActivity activity, String content, String path, String localPath) {
        this.activity = activity;
        this.content = content;
        this.path = path;
        this.localPath = localPath;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        CommonUtils.deleteCompressedImageFile(this.localPath);
        this.activity.dismissProgress();
        Toast.makeText(this.activity, "发布公告失败，请重新发布", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String inputFile, String outputFile) {
        // Cleanup here uses the inputFile argument, while failure cleanup uses localPath. Progress
        // is not dismissed on this path.
        CommonUtils.deleteCompressedImageFile(inputFile);
        this.activity.saveServerUrlLocalPath(outputFile, this.content);
        this.activity.publishAnnouncement(this.path, outputFile, inputFile);
    }
}
