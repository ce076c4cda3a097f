/*
 * Shows the user's collected items in a list that a background task fills, and plays voice items,
 * downloading the voice file first when no local copy exists. Playback state lives in player and
 * voiceView: playVoice replaces the player on each call and onDestroy releases it. Delete and
 * fetch requests go through executeRequest with listener objects that receive this activity. The
 * "from" extra decides whether long-press handling is installed, and returnCount builds the result
 * handed back to the caller.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.garvarel.api.request.CollectDelCall;
import com.garvarel.api.request.CollectDelRequest;
import com.garvarel.api.request.CollectGetCall;
import com.garvarel.api.request.CollectGetRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CollectBean;
import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.network.download.DownloadHelper;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.view.VoiceImageView;
import com.zenvolio.app880.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends NavigationBarActivity {

    private ListView collectList;
    /**
     * Backs the adapter. This list and the flags below are package-visible, so the helper classes
     * built with this activity can reach them.
     */
    List<CollectBean> collects = new ArrayList<CollectBean>();
    /**
     * Launch mode read from the "from" extra in onCreate; a value of 2 leaves out the long-click
     * listener.
     */
    int from = 1;
    boolean loading = false;
    boolean hasMore = true;
    boolean enabled = true;
    AsyncTask loadTask;

    MediaPlayer player;

    VoiceImageView voiceView;

    BaseAdapter adapter = new CollectAdapter(this);

    private AbsListView.OnScrollListener scrollListener = new CollectScrollListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new CollectItemClickListener(this);

    private Intent resultIntent;
    private int count;

    /**
     * Reuses one result Intent and raises count by one per call, setting RESULT_OK again each
     * time; after three calls the caller receives "count" = 3.
     */
    final void returnCount() {
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        count += 1;
        resultIntent.putExtra("count", count);
        setResult(RESULT_OK, resultIntent);
    }

    /**
     * Sends a delete request for the bean's id with the current access token; the success listener
     * receives the bean along with this activity.
     */
    void deleteCollect(final CollectBean bean) {
        CollectDelRequest params = new CollectDelRequest(AppApplication.getAccessToken());
        params.setCollectId(bean.getId());
        CollectDelCall call = new CollectDelCall(params,
                new CollectDeleteListener(this, this, bean),
                new CollectDeleteErrorListener(this, this));
        executeRequest(call);
    }

    private void loadCollects() {
        // Kept in a field so onDestroy can cancel it if the activity closes before loading ends.
        loadTask = new LocalCollectLoadTask(this);
        CommonUtils.executeAsyncTask(loadTask, new Object[0]);
    }

    void playVoice(CollectBean bean) {
        String localPath;
        // Values starting with "http" are server URLs, resolved to a cached local path; any other
        // value is used directly as a file path.
        if (bean.getVoiceUrl().startsWith("http")) {
            localPath = CommonDbUtils.getLocalPathByServerUrl(bean.getVoiceUrl());
            if (localPath == null || !new File(localPath).exists()) {
                // When the cached file is missing, this call only starts the download and plays
                // nothing.
                downloadVoice(bean);
                return;
            }
        } else {
            localPath = bean.getVoiceUrl();
        }

        // A new player is created on every call, after the previous one is released. On an
        // IOException the error is logged, the player is released and the animation never starts.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(new File(localPath).getAbsolutePath());
            player.prepare();
            player.start();
            voiceView.startAnimation();
            player.setOnCompletionListener(new VoicePlayCompletionListener(this));
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }
    }

    void showEmptyView() {
        // The empty view is added to the list's parent and registered only when none is set, so
        // repeated calls add no duplicate views.
        if(collectList.getEmptyView() == null) {
            View emptyView = ErrorViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_collect,
                    "\u6536\u85cf\u8fd8\u662f\u6709\u5fc5\u8981\u7684\u2517(\u2022\u0300\u3078 \u2022\u0301 \u256e )");
            ((ViewGroup) collectList.getParent()).addView(emptyView);
            collectList.setEmptyView(emptyView);
        }
    }

    private void downloadVoice(final CollectBean bean) {
        // The target path is the voice directory followed by TimeFormat.now(); the returned task
        // is handed to cancelTaskOnDestroy.
        String savePath = StoragePaths.voicePath + TimeFormat.now();
        cancelTaskOnDestroy(DownloadHelper.download(bean.getVoiceUrl(), savePath, new VoiceDownloadCallback2(this, bean)));
    }

    /**
     * Issues a collect-get request with id as the before-this-time boundary, passing false to
     * executeRequest, with response and error listeners built from this activity.
     */
    public void cancelCollect(long id) {
        CollectGetRequest params = new CollectGetRequest(AppApplication.getAccessToken());
        params.setBeforeThisTime(id);
        CollectGetCall call = new CollectGetCall(params,
                new CollectListResponseListener(this, this),
                new CollectErrorListener(this, this));
        executeRequest(call, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        setNavigationTitle("收藏");
        from = getIntent().getIntExtra("from", 1);
        collectList = (ListView) findViewById(R.id.collect_list);
        collectList.setOnScrollListener(scrollListener);
        collectList.setOnItemClickListener(itemClickListener);
        collectList.setAdapter(adapter);
        // Without the extra, from defaults to 1 and long-press handling is installed.
        if(from != 2) {
            collectList.setOnItemLongClickListener(new CollectLongClickListener(this));
        }
        // Loading starts only after the adapter and the listeners are attached.
        loadCollects();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            // cancel(true) allows the running load task to be interrupted; the player is released
            // and cleared before super.onDestroy.
            loadTask.cancel(true);
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
