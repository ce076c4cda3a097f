package com.zenvolio.app.util;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.request.FeedVideoCreateRequest;
import com.garvarel.api.response.FeedVideoCreateResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app.network.restful.RequestManager;

import java.util.concurrent.CountDownLatch;

/**
 * Publishes a video feed after the screen that wrote it has closed: uploads the local video and
 * its cover to object storage (a remote video is sent as it is), sends the feed create request
 * with their URLs, and tells the timelines how it went with a local broadcast to
 * "com.zenvolio.app.InterestingFeedFragment.update.LocalFeed", as FeedUpdateBroadcasts does for the
 * other kinds: "id" the local feed's id, "result", and on success "feed_id" the server's feed id
 * and "content" the video's URL.
 * Runs on a thread of its own; the uploads are waited for there.
 */
public class FeedUploadTask implements Runnable {

    static final String ACTION_LOCAL_FEED_UPDATE = "com.zenvolio.app.InterestingFeedFragment.update.LocalFeed";

    private final long localFeedId;
    private final FeedVideoCreateRequest request;
    private final String videoUrl;
    private final String videoImage;
    private final int duration;
    private final String thumbnailPath;
    private final long roleId;

    public FeedUploadTask(Long localFeedId, FeedVideoCreateRequest request, String videoUrl, String videoImage,
                          int duration, String thumbnailPath, Long roleId) {
        this.localFeedId = localFeedId == null ? 0L : localFeedId.longValue();
        this.request = request;
        this.videoUrl = videoUrl;
        this.videoImage = videoImage;
        this.duration = duration;
        this.thumbnailPath = thumbnailPath;
        this.roleId = roleId == null ? 0L : roleId.longValue();
    }

    @Override
    public void run() {
        String remoteVideo = videoUrl;
        String remoteCover = videoImage;
        if (!isRemote(videoUrl)) {
            String coverPath = !TextUtils.isEmpty(thumbnailPath) ? thumbnailPath : videoImage;
            if (!TextUtils.isEmpty(coverPath) && !isRemote(coverPath)) {
                remoteCover = upload(2, coverPath);
                if (remoteCover == null) {
                    notifyResult(false, 0L, null);
                    return;
                }
            }
            remoteVideo = upload(3, videoUrl);
            if (remoteVideo == null) {
                notifyResult(false, 0L, null);
                return;
            }
        }
        request.setVideoUrl(remoteVideo);
        request.setVideoImage(remoteCover);
        request.setDuration(duration);
        final String sentVideoUrl = remoteVideo;
        RequestManager.addToRequestQueue(new AuthenticatedRequest<FeedVideoCreateResponse>(request,
                new Response.Listener<FeedVideoCreateResponse>() {
                    @Override
                    public void onResponse(FeedVideoCreateResponse response) {
                        if (response != null && response.isSuccess() && response.getFeedId() != null) {
                            notifyResult(true, response.getFeedId().longValue(), sentVideoUrl);
                        } else {
                            notifyResult(false, 0L, null);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        notifyResult(false, 0L, null);
                    }
                }) {
        }, roleId);
    }

    private static boolean isRemote(String path) {
        return path != null && path.startsWith("http");
    }

    /**
     * Uploads one file and waits for it; returns its URL, or null when the upload failed.
     */
    private String upload(int fileType, String path) {
        final CountDownLatch done = new CountDownLatch(1);
        final String[] url = new String[1];
        OSSManager.uploadFile(AppApplication.getLoginUserId(), fileType, path, CommonUtils.generateUniqueKey(roleId),
                new UploadCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result, String localPath, String remoteUrl) {
                        url[0] = remoteUrl;
                        done.countDown();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        done.countDown();
                    }
                });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return url[0];
    }

    private void notifyResult(boolean success, long newId, String remoteVideoUrl) {
        Intent intent = new Intent(ACTION_LOCAL_FEED_UPDATE);
        intent.putExtra("id", localFeedId);
        intent.putExtra("result", success);
        if (success) {
            intent.putExtra("feed_id", newId);
            intent.putExtra("content", remoteVideoUrl);
        }
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(intent);
    }
}
