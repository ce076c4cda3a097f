package com.zenvolio.app.video.hls;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HLSUploadTask;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.video.hls.db.HLSUploadTaskDbUtils;
import com.zenvolio.app.video.hls.request.CreateRoomParam;
import com.zenvolio.app.video.hls.upload.UploadListener;
import com.zenvolio.app.video.hls.upload.UploadService;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of live recordings on this phone that are not all uploaded, with each one's upload
 * progress. A row's button starts, pauses or resumes its upload (one room at a time; others wait
 * their turn), the other deletes the recording. An offline recording's room is created on the
 * server before its files go up.
 */
public class HLSUploadActivity extends NavigationBarActivity implements View.OnClickListener, UploadListener {

    ArrayList<UploadItem> rooms = new ArrayList<UploadItem>();
    HLSUploadAdapter roomAdapter;
    UploadSpeedHandler uploadHandler;
    UploadService uploadService;
    ServiceConnection serviceConnection;
    private ListView listView;

    /** set when the upload of currentRoomNo was asked for before the service was connected */
    boolean startRequested;
    /** the room the user last started */
    String currentRoomNo;

    /** the room's progress end (total) of the room being uploaded, 0 until known */
    int lastSpeedSampleIndex;
    /** the percentage shown for the room being uploaded; it only grows */
    static int speedSampleIndex;
    /** playlist index of the segment reported last */
    int uploadCount;
    /** playlist index of the segment the speed window counts */
    int totalCount;
    /** bytes sent in the current one-second speed window */
    long lastSpeedTime;
    /** bytes of the current segment at its last report */
    long lastUploadedBytes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hls_upload);
        setNavigationTitle("直播上传");
        startRequested = getIntent().getBooleanExtra("extra_start_upload", false);
        currentRoomNo = getIntent().getStringExtra("extra_room_no");
        listView = (ListView) findViewById(R.id.uploadListView);
        roomAdapter = new HLSUploadAdapter(this, rooms);
        listView.setAdapter(roomAdapter);
        uploadHandler = new UploadSpeedHandler(this);
        CommonUtils.executeAsyncTask(new CheckUploadTask(this), new Object[0]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadHandler.removeCallbacksAndMessages(null);
        if (uploadService != null) {
            uploadService.getUploadThread().setOnUploadListener(null);
            uploadService.getUploadThread().setCallback(null);
            uploadService.getUploadThread().attachCallback();
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    public UploadService getUploadService() {
        return uploadService;
    }

    /**
     * Starts the upload service (it stays up while uploads go on after this screen closes) and
     * binds to it.
     */
    final void bindUploadService() {
        Intent intent = new Intent(this, UploadService.class);
        startService(intent);
        bindService(intent, serviceConnection, 0);
    }

    final void loadRoomList() {
        CommonUtils.executeAsyncTask(new LoadRoomListTask(this), new Object[0]);
    }

    final void deleteRoomAsync(String roomNo) {
        CommonUtils.executeAsyncTask(new DeleteRoomTask(this, roomNo), new Object[0]);
    }

    /**
     * Queues the stored files of currentRoomNo on the upload thread.
     */
    final void startUploadTask(View view, boolean restartSpeed) {
        if (uploadService == null) {
            startRequested = true;
            bindUploadService();
            return;
        }
        startRequested = false;
        lastSpeedSampleIndex = 0;
        speedSampleIndex = 0;
        CommonUtils.executeAsyncTask(new LoadUploadQueueTask(this, restartSpeed, view), new Object[0]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startOrPauseImg:
                v.setEnabled(false);
                startOrPauseUpload(v);
                break;
            case R.id.deleteImg:
                confirmDelete(v);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private String roomNoOf(View rowChild) {
        int position = listView.getPositionForView(rowChild);
        if (position < 0 || position >= rooms.size()) {
            return null;
        }
        return rooms.get(position).getRoom().getRoomNo();
    }

    private void confirmDelete(View view) {
        String roomNo = roomNoOf(view);
        if (roomNo == null) {
            return;
        }
        view.setEnabled(false);
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setCancelableOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitleText("删除后视频将无法上传，确定要删除吗？");
        dialog.getDialog().setOnCancelListener(new EnableOnCancelListener(this, view));
        dialog.addTextButton("取消", new DismissEnableClickListener(this, view, dialog));
        dialog.addTextButton("删除", new DeleteRoomClickListener(this, view, dialog, roomNo));
    }

    /**
     * The row's button: pauses or resumes the room being uploaded, or starts a room (after
     * creating it on the server when it was recorded offline); while another room is uploading
     * the room waits its turn.
     */
    final void startOrPauseUpload(View view) {
        String roomNo = roomNoOf(view);
        if (roomNo == null) {
            view.setEnabled(true);
            return;
        }
        boolean busy = uploadService != null && UploadService.queued;
        if (busy && uploadService.getUploadThread().getRoomNo().equals(roomNo)) {
            uploadHandler.removeCallbacksAndMessages(null);
            if (UploadService.isPaused()) {
                uploadService.getUploadThread().resumeUpload();
                uploadHandler.sendEmptyMessage(1);
            } else {
                uploadService.getUploadThread().pauseUpload();
                showUploadSpeed(0);
            }
            roomAdapter.notifyDataSetChanged();
            view.setEnabled(true);
            return;
        }
        if (busy && uploadService.getUploadThread().getWaitingRoomNos().contains(roomNo)) {
            uploadService.getUploadThread().getWaitingRoomNos().remove(roomNo);
            roomAdapter.notifyDataSetChanged();
            view.setEnabled(true);
            return;
        }
        currentRoomNo = roomNo;
        HLSUploadTask command = findRoomCommand(roomNo);
        if (command != null) {
            createRoom(roomNo, command, busy, view);
            return;
        }
        if (busy) {
            uploadService.getUploadThread().getWaitingRoomNos().add(roomNo);
            roomAdapter.notifyDataSetChanged();
            view.setEnabled(true);
            return;
        }
        startUploadTask(view, true);
    }

    private HLSUploadTask findRoomCommand(String roomNo) {
        List<HLSUploadTask> tasks = HLSUploadTaskDbUtils.findByRoomNo(roomNo);
        for (HLSUploadTask task : tasks) {
            if (task.getFileType() == 0) {
                return task;
            }
        }
        return null;
    }

    /**
     * Creates the room of an offline recording on the server, under its local room number, from
     * the command stored when recording began.
     */
    private void createRoom(String roomNo, HLSUploadTask command, boolean addToList, View view) {
        CreateRoomParam param = new CreateRoomParam();
        param.setRoomNo(roomNo);
        param.setRid(command.getRid());
        param.setIid(command.getIid());
        param.setSummary("");
        param.setCover("");
        try {
            JSONObject room = new JSONObject(command.getFilePath().substring("cmd:".length()));
            param.setTitle(room.optString("title"));
            param.setAreaId(room.optString("address"));
            param.setLongitude(room.optDouble("longitude", 0));
            param.setLatitude(room.optDouble("latitude", 0));
        } catch (JSONException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            param.setTitle("");
        }
        ApiRequest request = new ApiRequest(param,
                new CreateRoomListener(this, this, roomNo, command.getFilePath(), addToList, view),
                new CreateRoomErrorListener(this, this, view));
        executeRequest(request);
    }

    final UploadItem findRoomItem(String roomNo) {
        for (UploadItem item : rooms) {
            if (item.getRoom().getRoomNo().equals(roomNo)) {
                return item;
            }
        }
        return null;
    }

    final TextView findProgressView(String roomNo) {
        return (TextView) listView.findViewWithTag("progressTv" + roomNo);
    }

    /**
     * Shows the speed in KB/s on the row of the room being uploaded.
     */
    final void showUploadSpeed(int kiloBytesPerSecond) {
        if (uploadService == null) {
            return;
        }
        TextView speed = (TextView) listView.findViewWithTag("uploadSpeedTv" + uploadService.getUploadThread().getRoomNo());
        if (speed != null) {
            speed.setText(kiloBytesPerSecond + "KB/S");
        }
    }

    final void showAllUploadedDialog() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setCancelableOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitleText("直播视频已全部上传");
        dialog.addTextButton("确定", new DismissAndFinishClickListener(this, dialog));
    }

    /**
     * A room is fully uploaded: its row goes, and the next waiting room starts.
     */
    @Override
    public void onUploadStopped(String roomNo) {
        lastSpeedSampleIndex = 0;
        speedSampleIndex = 0;
        runOnUiThread(new RemoveRoomRunnable(this, roomNo));
        if (uploadService != null && !uploadService.getUploadThread().getWaitingRoomNos().isEmpty()) {
            currentRoomNo = uploadService.getUploadThread().getWaitingRoomNos().remove(0);
            startUploadTask(null, true);
        } else {
            Toast.makeText(this, "直播视频上传完成", Toast.LENGTH_SHORT).show();
        }
    }
}
