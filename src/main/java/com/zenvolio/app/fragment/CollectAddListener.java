/*
 * Handles a CollectAddResponse for the video fragment. After the base listener's handling, a
 * success sends a profile update broadcast and shows a toast in the fragment's activity. A failure
 * logs the message and error code under the "mm" tag.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.garvarel.api.response.CollectAddResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.LogHelper;

class CollectAddListener extends MyResponseListener<CollectAddResponse> {

    final VideoFragment2 fragment;

    CollectAddListener(VideoFragment2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void onCollectAdded(CollectAddResponse resp) {
        super.onResponse(resp);
        if (resp.isSuccess()) {
            FeedUpdateBroadcasts.sendProfileUpdate();
            CommonUtils.showToast(fragment.getActivity(), "已保存到我的收藏");
        }else{
            LogHelper.log("mm","msg = "+resp.getMsg() +" code = "+resp.getErrorCode());
        }
    }

    @Override
    public void onResponse(CollectAddResponse resp) {
        onCollectAdded(resp);
    }
}
