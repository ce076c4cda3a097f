/*
 * Handles a failed video list request: after the shared error handling it returns the footer to
 * Idle 500 ms later, ends the pull-to-refresh animation and toasts a load-failure message.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class VideoListErrorListener extends MyResponseErrorListener{

    final LiveListActivity activity;

    VideoListErrorListener(LiveListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Idle, unlike TheEnd, lets LiveListLoadMoreListener try again when the last item becomes
        // visible.
        activity.footerView.setStateDelayed(ViewState.Idle, 500);
        activity.videoListView.onRefreshComplete();
        Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
    }
}
