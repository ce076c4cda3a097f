/*
 * Applies one page of the video list to LiveListActivity. Every reply first shows the empty view
 * and ends the refresh animation; a reply whose success string is exactly "true" then appends the
 * page (refresh true) or replaces the whole list (refresh false), updates pageNo and pageSize, and
 * sets the footer to TheEnd when fewer than 10 items came back. Any other reply sets the footer to
 * Idle and toasts a failure.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.widget.ListView;
import android.widget.Toast;

import com.zenvolio.app.bean.Video;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.livevideo.VideoListResponse;
import com.zenvolio.app.view.ViewState;

import java.util.List;

class VideoListResponseListener extends MyResponseListener {

    final LiveListActivity activity;
    /**
     * True appends the returned page to the current list; false replaces the list with it.
     */
    final boolean refresh;

    VideoListResponseListener(LiveListActivity activity, Context context,boolean refresh) {
        super(context);
        this.activity = activity;
        this.refresh = refresh;
    }

    public void handleVideoList(VideoListResponse response){
        super.onResponse(response);

        activity.showEmptyView();

        activity.videoListView.onRefreshComplete();

        // The success flag is a string; only the exact value "true" counts as success.
        if (response != null && "true".equals(response.getSuccess())) {
            if (refresh) {
                List<Video> list = response.getOnline_videos();
                // Videos already present by Video.equals are skipped, so a page that overlaps
                // earlier results adds no duplicates.
                for (Video video : list) {
                    if (!activity.videos.contains(video)) {
                        activity.videos.add(video);
                    }
                }
                activity.pageNo++;
                // pageSize is the raw size of the returned page, duplicates included, because it
                // drives the end-of-list test below.
                activity.pageSize = list.size();
            } else {
                // A reload rebuilds the list from scratch and restarts paging with pageNo at 2.
                activity.videos.clear();
                activity.videos.addAll(response.getOnline_videos());
                activity.pageSize = activity.videos.size();
                activity.pageNo=2;

                // The adapter gets the activity's list itself, so appends from later replies show
                // up through notifyDataSetChanged alone.
                activity.videoAdapter.setVideos(activity.videos);

                ListView listView = activity.videoListView.getRefreshableView();
                // After a reload the list jumps back to its first rows.
                listView.setSelection(1);
            }

            // Example: a page of 7 gives pageSize 7 < 10, so TheEnd stops further load-more; a
            // page of 10 or more leaves the footer Idle.
            if (activity.pageSize < 10) {
                activity.footerView.setState(ViewState.TheEnd);
            } else {
                activity.footerView.setState(ViewState.Idle);
            }

            activity.videoAdapter.notifyDataSetChanged();
        } else {
            activity.footerView.setState(ViewState.Idle);
            Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleVideoList((VideoListResponse)response);
    }
}
