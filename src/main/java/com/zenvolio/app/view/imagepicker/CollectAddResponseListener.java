/*
 * Handles the reply to the collect-add request sent by ImagePageFragment.shareImage. onResponse
 * gets a plain Object, casts it and passes it to handleResponse. That method runs the parent
 * handling first. On success it shows a saved-to-my-collection toast and broadcasts a profile
 * update; otherwise it only logs the message and error code.
 */
package com.zenvolio.app.view.imagepicker;

import android.content.Context;

import com.garvarel.api.response.CollectAddResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.LogHelper;

class CollectAddResponseListener extends MyResponseListener {
    final ImagePageFragment fragment;

    CollectAddResponseListener(ImagePageFragment imagePageFragment, Context context) {
        super(context);
        this.fragment = imagePageFragment;
    }

    public void handleResponse(CollectAddResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(this.fragment.getActivity(), "已保存到我的收藏");
            FeedUpdateBroadcasts.sendProfileUpdate();
            return;
        }
        LogHelper.log("ImagePagerActivity", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((CollectAddResponse) response);
    }
}
