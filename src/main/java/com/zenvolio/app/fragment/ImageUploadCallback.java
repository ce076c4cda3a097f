/*
 * Receives the result of uploading one compressed image at position index and drives the rest of
 * the upload chain. On success it records the URL and has the fragment upload the next image.
 * After the last image it writes the collected URLs into the FeedImageCreateRequest and sends the
 * feed. On failure the chain stops, the sending flag is cleared and a fixed toast is shown.
 */
package com.zenvolio.app.fragment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garvarel.api.request.FeedImageCreateRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app.util.CommonUtils;

import org.json.JSONArray;

class ImageUploadCallback extends UploadCallback<PutObjectRequest, PutObjectResult> {
    final JSONArray images;
    final int index;
    final String compressedPaths[];
    final FeedImageCreateRequest request;
    final InterestingFeedFragment fragment;
    final String originPaths[];
    final long groupId;

    ImageUploadCallback(InterestingFeedFragment interestingFeedFragment, String originPaths[], int imageIndex, JSONArray jsonArray, String compressedPaths[], FeedImageCreateRequest feedImageCreateRequest, long groupId) {
        super();
        fragment = interestingFeedFragment;
        this.originPaths = originPaths;
        index = imageIndex;
        images = jsonArray;
        this.compressedPaths = compressedPaths;
        request = feedImageCreateRequest;
        this.groupId = groupId;
    }

    @Override
    public void onFailure(PutObjectRequest uploadRequest, ClientException clientException, ServiceException serviceException) {
        CommonUtils.deleteCompressedImageFile(compressedPaths[index]);
        fragment.sending = false;
        CommonUtils.showToast(AppApplication.getAppContext(), "\u53D1\u9001\u5931\u8D25\uFF0C\u8BF7\u91CD\u65B0\u53D1\u9001!");
    }

    @Override
    public void onSuccess(PutObjectRequest uploadRequest, PutObjectResult uploadResult, String compressedPath, String url) {
        CommonUtils.deleteCompressedImageFile(compressedPath);
        // The URL is keyed by the original path, not the compressed one, whose file has just been
        // deleted.
        fragment.uploadedUrls.put(originPaths[index], url);
        fragment.onImageUploaded(url, originPaths[index]);
        images.put(url);
        // For example, with 3 images, indexes 0 and 1 start the next upload and index 2 finishes
        // the chain.
        if (index + 1 < compressedPaths.length) {
            fragment.uploadImage(request, originPaths, compressedPaths, index + 1, groupId, images);
        } else {
            // The collected URLs go into the request as one JSON array string.
            request.setImages(images.toString());
            fragment.sendImageFeed(request, groupId);
        }
    }
}
