/*
 * Lists live video broadcasts for the signed-in user's interest, with pull-to-refresh and
 * load-more paging through an ApiRequest built from LiveVideoParam. Tapping a row opens
 * VideoPlayActivity with request code 10, and the navigation button opens HLSRecorderActivity with
 * code 20; onActivityResult updates the list from what they return. Long-pressing one of the
 * user's own videos offers a delete item. Response, error, refresh and delayed-run listeners are
 * separate classes that read and update this activity's videos, pageNo and adapter.
 */
package com.zenvolio.app.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.Video;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.livevideo.LiveVideoParam;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.video.hls.HLSRecorderActivity;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener{
    /**
     * True from onCreate until onDestroy. Because it is static, it is shared by every instance of
     * this screen.
     */
    private static boolean isActive = false;

    PullToRefreshListView videoListView;
    LoadMoreFooter footerView;
    VideoListAdapter videoAdapter;
    List<Video> videos = new ArrayList<>();
    /**
     * pageNo starts at 1, the same page that a non-retaining load asks for.
     */
    int pageNo = 1, pageSize = 10;
    private Video selectedVideo;

    final void showEmptyView() {
        // Creates the empty view only once and attaches it to the list's parent so the list can
        // show it when there are no rows.
        if(videoListView.getRefreshableView().getEmptyView() == null) {
            View emptyView = ErrorViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_video, "暂无视频直播");
            ((ViewGroup)videoListView.getParent()).addView(emptyView);
            videoListView.setEmptyView(emptyView);
        }
    }

    final void loadVideos(boolean showDialog, boolean retainData) {
        // Does nothing when no user role is bound for bindIid, since the request needs that role's
        // interest id.
        if(AppApplication.getUserRole(bindIid) != null) {
            LiveVideoParam param = new LiveVideoParam();
            param.setIid(AppApplication.getUserRole(bindIid).getInterestId().toString());
            // With retainData true the current pageNo is sent, as when loading more; with false
            // page 1 is sent, as on a refresh. VideoListResponseListener also receives the flag.
            param.setPageNo(retainData ? pageNo : 1);
            ApiRequest request = new ApiRequest(param, new VideoListResponseListener(this, this, retainData), new VideoListErrorListener(this, this));
            executeRequest(request, showDialog);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Back from VideoPlayActivity. An is_success extra of true removes the selected video
            // and the break skips the rest; otherwise, including when data is null, the video's
            // play count goes up by one.
            case 10:
                if (resultCode == RESULT_OK) {
                    if(data != null) {
                        boolean isSuccess = data.getBooleanExtra("is_success", false);
                        if(videoAdapter != null && isSuccess) {
                            videos.remove(selectedVideo);
                            videoAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    if (videoAdapter != null && selectedVideo != null) {
                        selectedVideo.setPlayTimes(selectedVideo.getPlayTimes() + 1);
                        videoAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 20:
                if(resultCode == RESULT_OK) {
                    // After a broadcast is recorded, the list scrolls to the top and
                    // LiveListLoadDoneRunnable runs 500 ms later.
                    videoListView.getRefreshableView().setSelection(0);
                    videoListView.postDelayed(new LiveListLoadDoneRunnable(this), 500);
                }
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        setContentView(R.layout.activity_list_live_video);
        setNavigationTitle("视频直播");
        setNavigationRightText("发起直播");
        videoListView = (PullToRefreshListView) findViewById(R.id.video_lv);
        videoListView.setOnItemClickListener(LiveListActivity.this);
        videoListView.setOnRefreshListener(new LiveListRefreshListener(this));
        footerView = new LoadMoreFooter(this);
        // Added before setAdapter, which older Android versions require for list footers.
        videoListView.getRefreshableView().addFooterView(footerView.getView());
        videoListView.setOnLastItemVisibleListener(new LiveListLoadMoreListener(this));
        videoListView.getRefreshableView().setOnItemLongClickListener(this);
        videoAdapter = new VideoListAdapter(this);
        videoListView.setAdapter(videoAdapter);
        // The first load is handed to LiveListRefreshDoneRunnable after a 500 ms delay instead of
        // being started here.
        videoListView.postDelayed(new LiveListRefreshDoneRunnable(this), 500);
    }

    @Override
    protected void onDestroy() {
        isActive = false;
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps while the list holds no videos.
        if(videos == null || videos.size() == 0) return;
        Intent intent = new Intent(LiveListActivity.this, VideoPlayActivity.class);
        // Uses the adapter that the list passes in, whose positions include header and footer
        // rows; the footer, added without data, gives null and is ignored below.
        Video video = (Video) parent.getAdapter().getItem(position);
        if(video == null) return;
        selectedVideo = video;
        intent.putExtra("room_number", selectedVideo.getRoomNo());
        startActivityForResult(intent, 10);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Video video = (Video) parent.getAdapter().getItem(position);
        // Only videos whose rid equals the bound user's id can be deleted. Returning true consumes
        // the long press; false lets the list handle it as usual.
        if(video != null && video.getRid() == AppApplication.getUserRole(bindIid).getId().longValue()) {
            ListDialogBuilder builder = new ListDialogBuilder().show(this);
            builder.addItem("删除", new VideoDeleteClickListener(this, video, builder));
            return true;
        }
        return false;
    }

    @Override
    public void onNavigationRightClick() {
        // Request code 20 makes onActivityResult scroll to the top when the recording screen
        // returns RESULT_OK.
        startActivityForResult(new Intent(LiveListActivity.this, HLSRecorderActivity.class), 20);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
