package com.zenvolio.app.view.videopicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.video.VideoRecorderActivity;
import com.zenvolio.app880.R;

import java.util.ArrayList;

/**
 * Picks a video for a post, a chat or an article: either one of the device's videos or a new
 * recording. The result carries "extra_video_path" and "extra_video_time" (milliseconds), as the
 * recorder's does. "extra_max_pick_size" limits, when above 0, a picked file's size in megabytes;
 * "extra_capture_long_duration" goes on to the recorder.
 */
public class VideoPickerActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {
    private static final int REQUEST_RECORD = 1;

    final ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
    VideoPickerAdapter adapter;
    private boolean longDuration;
    private int maxPickSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_picker);
        setNavigationTitle("选择视频");
        longDuration = getIntent().getBooleanExtra("extra_capture_long_duration", false);
        maxPickSize = getIntent().getIntExtra("extra_max_pick_size", 0);
        GridView gridView = (GridView) findViewById(R.id.gridView);
        adapter = new VideoPickerAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        CommonUtils.executeAsyncTask(new LoadVideosTask(this), new Object[0]);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VideoItem item = adapter.getItem(position);
        if (item == null) {
            Intent intent = new Intent(this, VideoRecorderActivity.class);
            intent.putExtra("extra_capture_long_duration", longDuration);
            startActivityForResult(intent, REQUEST_RECORD);
            return;
        }
        if (maxPickSize > 0 && item.size > maxPickSize * 1024L * 1024L) {
            Toast.makeText(this, "视频不能超过" + maxPickSize + "M", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("extra_video_path", item.path);
        data.putExtra("extra_video_time", (int) item.duration);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
