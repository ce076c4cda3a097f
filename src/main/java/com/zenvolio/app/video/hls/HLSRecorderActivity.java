/*
 * Runs a camera broadcast that is either live or saved for later upload. Preview frames are
 * cropped and rotated into I420 buffers and written, with AAC audio chunks, into numbered raw part
 * files; finished parts then go to ffmpeg and to the upload thread. Video flows onPreviewFrame →
 * frameQueue → saveVideoFrame, and audio flows onData → audioQueue → saveAudioFrame. When
 * segmentPending is set, the video part closes as a FramePart, and the next audio call closes the
 * matching audio part because segmentCount grew. Setup runs in the order onCreate, then openCamera
 * with initVideoFiles and initRecording, then startRecording once a room exists.
 */
package com.zenvolio.app.video.hls;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.device.info.level.DeviceLevel;
import com.garvarel.api.domain.Comment;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.fragment.OnCommentAddedListener;
import com.zenvolio.app.fragment.CommentCallback;
import com.zenvolio.app.fragment.VideoCommentEditFragment;
import com.zenvolio.app.fragment.VideoCommentListFragment;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.Connectivity;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.StorageUtils;
import com.zenvolio.app.video.CameraUtils;
import com.zenvolio.app.video.VideoRecordProgressBar;
import com.zenvolio.app.video.YuvConvertUtils;
import com.zenvolio.app.video.hls.request.CreateRoomParam;
import com.zenvolio.app.video.hls.request.EndLiveParam;
import com.zenvolio.app.video.hls.upload.UploadItem;
import com.zenvolio.app.video.hls.upload.UploadListener;
import com.zenvolio.app.video.hls.upload.UploadQueuedThread;
import com.zenvolio.app.video.hls.upload.UploadService;
import com.zenvolio.app.view.RatioTextureView;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;
import com.zenvolio.ffmpeg.FFmpegCommandBuilder;
import com.zenvolio.ffmpeg.FFmpegExecutor;
import com.zenvolio.ffmpeg.exception.FFmpegException;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper threads, tasks and listeners are constructed with this activity, which exposes
 * package-private fields and ...Static forwarding methods to them.
 */
public class HLSRecorderActivity extends NavigationBarActivity implements Camera.PreviewCallback
        , TextureView.SurfaceTextureListener, View.OnClickListener, BDLocationListener
        , OnCommentAddedListener, CommentCallback, DataCallback, UploadListener{
    private static final String TAG = "HLSRecorderActivity";

    private LocationClient locationClient;        //定位SDK的核心类

    /**
     * Output for the current raw video part; saveVideoFrame closes it at each segment cut and
     * opens a new stream for the next part index.
     */
    private FileOutputStream videoStream;
    /**
     * Audio output has two layers: audioBufferedStream, with a 1024-byte buffer, wraps
     * audioStream, and all writes go through the buffered one, so closeAudioStream flushes it
     * before closing both.
     */
    FileOutputStream audioStream;
    BufferedOutputStream audioBufferedStream;

    AudioRecord audioRecord;         //录音
    int audioBufferSize;  	//音频缓冲区大小
    /**
     * Current part files; opening a part deletes any file left at the same path before a new
     * stream is created on it.
     */
    private File videoFile;
    private File audioFile;

    private long startTime;		   	//开始录像的时间戳
    private int queuedFrames;       //已放入帧队列的帧数
    long segmentStartTime;
    /**
     * Lock and condition are created in onCreate only when the device and storage checks pass;
     * stopRecordingThreads and resumeRecording clear paused and signal condition while holding the
     * lock.
     */
    Lock lock;
    Condition condition;
    private boolean wasStopped;                 //activity是否已经停止过
    FFmpegExecutor ffmpegEncoder;          //ffmpeg可执行程序包装
    RecorderHandler handler;          //主线程Handler
    boolean paused;                             //录像暂停
    AacEncoder audioCapture;                      //音频捕获
    UploadService uploadService;                //上传切片服务
    private ServiceConnection uploadConnection;   //上传切片服务连接
    private BDLocation lastLocation;         //经纬的定位信息
    private Dialog dialog;                      //消息提示窗
    /**
     * Holds a Camera.CameraInfo facing id; 0 is CAMERA_FACING_BACK, so capture starts on the back
     * camera and switchCamera toggles between back and front.
     */
    private int cameraFacing = 0;
    private VideoCommentListFragment liveCommentFragment;
    private VideoCommentEditFragment commentEditFragment;

    private boolean flashOn;            //标识是否打开闪光灯
    private PowerManager.WakeLock wakeLock;

    private RatioTextureView textureView;
    private Camera camera;
    /**
     * Chosen preview size in the sensor's landscape orientation; the frame sent to the encoder is
     * a crop of it, rotated by 90 or 270 degrees.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Crop rectangle in preview coordinates, set by computeCropRect; for the front camera, callers
     * mirror cropX as previewWidth - cropX - cropWidth so the same visible area is taken from the
     * mirrored image.
     */
    private int cropX;
    private int cropY;
    private int cropWidth;
    private int cropHeight;

    VideoRecordProgressBar progressBar;
    TextView recordTimeView;
    TextView uploadSpeedView;
    private TextView pauseInfoView;

    private ImageView pauseButton;
    private Button startButton;
    private Button startOfflineButton;

    private ArrayList<byte[]> previewBuffers; //预览使用的数据缓冲区组

    int maxFrames;    //最大拍摄帧数
    boolean living;
    boolean recording;               //当前是否正在拍摄

    /**
     * Value of currentTimestamp at the last segment cut; saveVideoFrame subtracts it from
     * currentTimestamp to get a part's duration.
     */
    int lastSegmentTimestamp;
    boolean stopping;                           //正在停止退出
    int stopTimestamp;     //拍摄结束时的帧计数
    boolean writeError;            //相关的文件读写出现错误
    ArrayBlockingQueue<byte[]> audioQueue;           //音频数据队列
    ArrayBlockingQueue<byte[]> frameQueue;     //视频原始数据帧队列
    /**
     * Reusable I420 buffers: saveVideoFrame puts each buffer back after writing it, and
     * onPreviewFrame takes index 0 when one is free, allocating only when the pool is empty.
     * Vector's synchronized methods let the camera thread and the writer share it.
     */
    private Vector<byte[]> framePool;                 //视频原始数据帧缓冲池

    private int audioQueueCapacity;                     //音频数据队列容量
    /**
     * Set to fps * 3 in initVideoFiles, which is 45 frames (about three seconds) at fps 15;
     * onPreviewFrame drops frames once the queue holds that many.
     */
    private int frameQueueCapacity;                     //进行分段编码的视频帧队列容量

    /**
     * When true, the next saveVideoFrame call clears it and cuts the current video part.
     */
    boolean segmentPending;                      //准备切割数据片段
    int frameCounter;
    /**
     * Frames queued since the last cut; onPreviewFrame increments it, and saveVideoFrame stores it
     * in the FramePart and then resets it to 0.
     */
    int frameCountInPart;

    Vector<TsSegment> audioPartsList;
    /**
     * saveAudioFrame compares audioSegmentsHandled against this count to detect that a video cut
     * happened, and then closes the audio part too.
     */
    private int segmentCount;                              //已切割的视频数据片段数量
    int bitrate;
    int sampleCount;
    int currentTimestamp;                          //当前帧计数

    int pendingFrames;
    ArrayBlockingQueue<FramePart> framePartsQueue;     //待编码的视频帧片段队列
    private int fps;                           //视频帧率

    int sendBytes;
    long lastUploadTime;
    ArrayBlockingQueue<String> audioFilePathsQueue;  //保存编码前的音频数据文件队列
    private ScheduledExecutorService scheduler;        //定时任务线程池
    boolean hasAudio;
    boolean hasVideo;

    FrameEncodeThread segmentWriter;             //视频片段编码线程

    /**
     * Both part numbers start at 1 and advance once per cut, in saveVideoFrame and saveAudioFrame
     * respectively.
     */
    int videoPartIndex;
    int audioPartIndex;

    private TextView locationView;

    EditText titleEdit;             //直播房间标题

    long timeFlag;
    private int audioSegmentsHandled;                      //已经处理过的音频数据片段数量

    private boolean liveStarted;               //直播是否已经开始
    boolean exitRequested;                      //是否请求退出录制
    boolean fromChat;
    boolean offline;

    String title;
    String roomNo;
    String coverPath;
    boolean finishAfterUpload;                  //是否可以直接退出
    int segmentIndex;                           // end-live retries so far

    /**
     * Raw I420 frames of video part index go to frame<index>.yuv in the temporary recorder
     * directory.
     */
    String getFrameFilePath(int index)
    {
        return StoragePaths.hlsRecorderTempPath + "frame" + index + ".yuv";
    }

    /**
     * Cover JPEG path for a room; the room number is appended with no extension, so room 123 gives
     * cover123.
     */
    public static String getCoverPath(String roomNo) {
        return StoragePaths.hlsRecorderTempPath + "cover" + roomNo;
    }

    /**
     * Segment numbers start at 1 while file names start at 0: index 1 maps to <room
     * dir>/index0.ts. getRoomDirectory also creates the directory as a side effect.
     */
    public static String getSegmentPath(String roomNo, int index) {
        return getRoomDirectory(roomNo) + "index" + (index - 1) + ".ts";
    }

    /**
     * Builds a state list for the offline start button. Pressed shows the blue color at 80% alpha
     * and enabled shows it at 70%, both with 4.67dp corners; any other state falls back to the
     * disabled drawable. The empty state set is added last because StateListDrawable picks the
     * first matching entry.
     */
    private void initStartButtonStyle() {
        int color = getResources().getColor(R.color.blue);
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(ScrollUtils.getColorWithAlpha(0.8f, color));
        drawable1.setCornerRadius(ScreenUtils.dpToPx(4.67f));
        drawable.addState(new int[] {android.R.attr.state_pressed}, drawable1);

        GradientDrawable drawable2 = new GradientDrawable();
        int color1 = ScrollUtils.getColorWithAlpha(0.7f, color);

        drawable2.setColor(color1);
        drawable2.setCornerRadius(ScreenUtils.dpToPx(4.67f));
        drawable.addState(new int[] {android.R.attr.state_enabled}, drawable2);

        Drawable drawable3 = ContextCompat.getDrawable(
                this, R.drawable.hls_recorder_start_btn_disabled);
        drawable.addState(new int[] {}, drawable3);
        startOfflineButton.setBackgroundDrawable(drawable);
    }

    /**
     * 打开相机
     *
     * @param surfaceTexture   视频流
     * @param width   预览宽
     * @param height  预览高
     * @param facing  区分前后摄像头
     */
    private void openCamera(SurfaceTexture surfaceTexture, int width, int height, int facing) {
        // After onStop, the first reopen only clears wasStopped; if a broadcast is live it returns
        // without opening the camera, leaving the paused screen in place. The resume button later
        // calls onResume, which comes back here with wasStopped false and opens the camera.
        if (wasStopped) {
            wasStopped = false;
            if (liveStarted) {
                return;
            }
        }
        try {
            // Portrait display needs a 90 degree turn of the landscape sensor image. This changes
            // the on-screen preview only, so onPreviewFrame still rotates the frame data itself.
            camera = Camera.open(facing);
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            // Any failure to open releases a half-opened camera and shows a dialog that can only
            // be closed with its button.
            e.printStackTrace();
            if (camera != null) {
                camera.release();
                camera = null;
            }
            TextButtonsDialog dialog = new TextButtonsDialog().show(this);
            dialog.setCancelableOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitleText("无法打开相机，可能是没有权限，请到系统权限管理或360手机卫士等安全类应用中开启“拍照/录像”权限。");
            dialog.addTextButton("确定", new CameraOpenFailListener(this, dialog));
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // 设置聚焦模式
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
        }

        // CameraUtils picks the preview size against 640x480 and the fps range against 30; the
        // supported lists read below are only logged.
        Camera.Size previewSize = CameraUtils.chooseClosestPreviewSize(640, 480, parameters);
        previewWidth = previewSize.width;
        previewHeight = previewSize.height;
        parameters.setPreviewSize(previewWidth, previewHeight);
        LogHelper.log(TAG, "set preview size, width " + previewWidth + " height " + previewHeight);
        int[] range = CameraUtils.chooseFpsRange(30, parameters);
        parameters.setPreviewFpsRange(range[0], range[1]);

        //获取支持的帧率列表，范围
        List fpsRangeList = parameters.getSupportedPreviewFpsRange();
        //获取支持的预览尺寸列表
        List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();

        for (Object obj : fpsRangeList) {
            int[] fpsRange = (int[]) obj;
            LogHelper.log(TAG, "fpsRangeList: " + fpsRange[0] + " " + fpsRange[1]);
        }
        for (Camera.Size size1 : previewSizeList) {
            LogHelper.log(TAG, "previewSizes: width"
                    + size1.width + " height " + size1.height);
        }
        camera.setParameters(parameters);

        // The preview is rotated, so its width runs vertically in the view, and dy rescales the
        // texture height to keep the aspect ratio. Example: a 1080x1440 view with a 640x480
        // preview gives dy = (1440/480)*640/1080 ≈ 1.78. The image is then shifted up by the
        // status bar, navigation bar and progress bar heights, the same offset that
        // computeCropRect turns into cropX.
        float dy = ((float) height / previewHeight) * previewWidth / width;
        Matrix matrix = new Matrix();
        float translateY = CommonUtils.getStatusBarHeight(this)
                + getResources().getDimension(R.dimen.navigation_bar_height)
                + getResources().getDimension(R.dimen.video_record_progress_bar_height);
        matrix.setScale(1f, dy, 0f, 0f);
        matrix.postTranslate(0, -translateY);
        textureView.setTransform(matrix);

        // The crop and the first part file depend on the preview size just set, so they come after
        // setParameters; initVideoFiles does nothing while live and not paused.
        computeCropRect();
        initVideoFiles();
        // Two NV21 buffers of width*height*3/2 bytes (460800 for 640x480) are made once and handed
        // to every new Camera object. A Camera only delivers frames into buffers added to it, so
        // each reopen must add them again.
        if (previewBuffers == null) {
            previewBuffers = new ArrayList<byte[]>();
            for (int i = 0; i < 2; i++) {
                final byte[] buffer = new byte[previewWidth * previewHeight * 3 / 2];
                previewBuffers.add(buffer);
                camera.addCallbackBuffer(buffer);
            }
        } else {
            for (int i = 0; i < previewBuffers.size(); i++) {
                camera.addCallbackBuffer(previewBuffers.get(i));
            }
        }
        camera.setPreviewCallbackWithBuffer(this);

        // Starting the preview can fail when the camera is held elsewhere; the camera is then
        // released and a blocking dialog is shown.
        try {
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            if (camera != null) {
                camera.release();
                camera = null;
            }
            TextButtonsDialog dialog = new TextButtonsDialog().show(this);
            dialog.setCancelableOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitleText("相机无法预览，可能是其他应用正在使用相机，请尝试清理应用后台");
            dialog.addTextButton("确定", new CameraPreviewFailListener(this, dialog));
        }
        // Here the switch icon is enabled only before going live and only on devices with more
        // than one camera; the flashlight icon is enabled on every successful open.
        if (!liveStarted) {
            if (Camera.getNumberOfCameras() > 1) {
                setNavigationRightIconEnable(true);
            }
        }
        setNavigationRightIcon2Enable(true);
    }

    /**
     * The ...Static methods let helper classes holding this activity reach its private and
     * package-private methods.
     */
    static void onRoomCreatedStatic(HLSRecorderActivity activity, String roomNo) {
        activity.onRoomCreated(roomNo);
    }

    static void saveVideoFrameStatic(HLSRecorderActivity activity, byte[] frameData) {
        activity.saveVideoFrame(frameData);
    }

    /**
     * 开启编码模块处理编码
     *
     * @param fileName
     * @param fileNamePrefix
     */
    private void encodeSegment(final String fileName, final String fileNamePrefix) {
        //然后调用编码处理
        try {
            // Builds an ffmpeg encode command for the raw file, passing the crop height before the
            // crop width and a mirror flag that is true for any camera other than the back one.
            // YuvToH264Callback receives the result, and a builder failure is only logged.
            String command = FFmpegCommandBuilder.buildEncodeCommand(
                    fileName, fileNamePrefix, null,
                    cropHeight, cropWidth, cameraFacing != Camera.CameraInfo.CAMERA_FACING_BACK ? true : false,
                    29, false);

            final YuvToH264Callback listener = new YuvToH264Callback(this, command, fileName);
            ffmpegEncoder.execute(command, listener);
        } catch (FFmpegException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建直播房间
     *
     * @param title
     * @param locationAddr
     * @param longitude
     * @param latitude
     */
    private void createRoom(String title, String locationAddr, double longitude, double latitude) {
        LogHelper.log(TAG, "create room start");
        // Offline mode makes no network call. The room id is a local token built from "offline-",
        // bindIid, user id, role id and the current millis. The creation request is stored as a
        // "cmd:" JSON task for later upload, and onRoomCreated runs at once with that token.
        if (offline) {
            String token = "offline-" + bindIid + "-" + AppApplication.getLoginUserId() + "-"
                    + AppApplication.getCurrentUserRole(bindIid).getId() + "-" + System.currentTimeMillis();
            try {
                JSONObject object = new JSONObject();
                object.put("title", title);               //房间标题
                object.put("address", locationAddr);    //定位地址
                object.put("longitude", longitude);     //经度
                object.put("latitude", latitude);       //纬度
                String content = "cmd:" + object.toString();
                UploadItem createRoomTask = new UploadItem(AppApplication.getLoginUserId(), bindIid, 0, -1, token, content, 0, 0, null);
                UploadQueuedThread.saveTaskToDb(createRoomTask);
                onRoomCreated(token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Online mode sends a create-room request; a broadcast started from chat is created
            // with iid 0 instead of bindIid, and the two listeners receive the reply.
            CreateRoomParam createHlsRoomParam = new CreateRoomParam();
            createHlsRoomParam.setRid(AppApplication.getCurrentUserRole(bindIid).getId());
            if (fromChat) {
                createHlsRoomParam.setIid(0L);
            } else {
                createHlsRoomParam.setIid(bindIid);
            }
            createHlsRoomParam.setTitle(title);
            createHlsRoomParam.setSummary("");
            createHlsRoomParam.setCover("");
            createHlsRoomParam.setAreaId(locationAddr);
            createHlsRoomParam.setLongitude(longitude);
            createHlsRoomParam.setLatitude(latitude);
            ApiRequest createRoomRequest = new ApiRequest(createHlsRoomParam,
                    new CreateRoomListener2(this, this), new CreateRoomErrorListener2(this, this));
            executeRequest(createRoomRequest);
        }
    }

    /**
     * 切片片段转码, aac转ts
     */
    final void convertTsSegment(String videoPath, String audioPath, double duration, int sequence, int frameCount,
            String outputPath) {
        try {
            // Muxes one raw video file and one audio file of the given duration into outputPath.
            // AacToTsCallback gets the sequence, frame count and both source paths so it can act
            // on the finished segment.
            String command = FFmpegCommandBuilder.buildSegmentCommand(videoPath, audioPath, duration, outputPath);
            ffmpegEncoder.execute(command, new AacToTsCallback(this, command, outputPath, sequence, frameCount,
                    videoPath, audioPath));
        } catch (FFmpegException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传ts片段
     *
     * @param fileName
     * @param path
     */
    final void uploadTsSegment(String fileName, String path, int sequence, int frameCount, int index) {
        LogHelper.log(TAG, "upload ts start " + path);
        // The callback exists only while uploadService is bound; offline sessions store the task
        // with saveTaskToDb instead of queueing it on the upload thread.
        UploadItem task = new UploadItem(AppApplication.getLoginUserId(),
                bindIid, 3, index, fileName, path, sequence, frameCount, uploadService == null ? null
                : new TsUploadCallback(this, uploadService.getUploadThread(), index, path, frameCount));
        if (!offline) {
            uploadService.getUploadThread().addTask(task);
        } else {
            UploadQueuedThread.saveTaskToDb(task);
        }
    }

    /**
     * 关闭音频采集编码、音频录制、视频流
     */
    void stopRecordingThreads(boolean force) {
        // Runs once per recording: recording is cleared below, so later calls return here until
        // startRecording sets it again.
        if (!recording) {
            return;
        }

        // Without force, the unfinished-upload panel is shown with a listener that swallows taps;
        // offline sessions replace its text with a note that the video was saved for the upload
        // list.
        if (!force) {
            // 显示未上传完成面板，拦截视图上的点击事件
            pauseInfoView.setVisibility(View.GONE);
            View uploadNoCompletePanel = findViewById(R.id.uploadNoCompletePanel);
            uploadNoCompletePanel.setOnClickListener(new RecorderNoOpClickListenerB(this));
            uploadNoCompletePanel.setVisibility(View.VISIBLE);
            if (offline) {
                TextView uploadNoCompleteTv = (TextView) uploadNoCompletePanel.findViewById(R.id.uploadNoCompleteTv);
                uploadNoCompleteTv.setText("视频已保存到手机上，请在直播上传列表中上传");
            }
        }
        //禁止导航栏的左侧按钮
        setNavigationLeftEnable(false);
        // paused is cleared before the signal, so a stop during a pause still wakes a thread
        // waiting on condition.
        paused = false;
        lock.lock();
        condition.signal();
        lock.unlock();
        // Callbacks are removed before stopPreview so no further frame reaches onPreviewFrame
        // during teardown.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        recording = false;
        // stopTimestamp keeps the first nonzero frame count it gets, so a later stop leaves it
        // unchanged.
        if (stopTimestamp == 0) {
            stopTimestamp = currentTimestamp;
        }
        //放入一个空字节数组作为帧数据结束的标记
        frameQueue.offer(new byte[]{});
        // A forced stop leaves the scheduler running here; stopAndExit shuts it down right
        // afterwards through releaseResources.
        if (!force && scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
        // The flashlight goes off with the released camera, so the icon and flashOn are reset to
        // match.
        setNavigationRightIcon2(R.drawable.title_flashlight_on_selector);
        setNavigationRightEnable(false);
        flashOn = false;
    }

    /**
     * 保存原始视频数据帧
     *
     * @param frameData 原始视频帧数据
     */
    void saveVideoFrame(byte[] frameData) {
        // Each frame passed in is written to the current part, and its buffer is returned to
        // framePool for onPreviewFrame to reuse.
        writeVideoData(frameData);
        framePool.add(frameData);               //帧数据经过处理后放回复用池
        // A cut drains whatever is still in frameQueue into the closing part, so no queued frame
        // falls between parts. Duration and frame count are captured before the counters reset;
        // for example, a cut at currentTimestamp 150 after one at 75 gives a duration of 75.
        if (segmentPending) {
            segmentPending = false;
            segmentCount++;
            ArrayList<byte[]> leftFramesQueue = null;
            if (frameQueue.size() > 0) {
                leftFramesQueue = new ArrayList<byte[]>();
                frameQueue.drainTo(leftFramesQueue);
            }

            //切割数据片段，写入队列中剩余的帧
            int encodeFrameCount = frameCountInPart;
            int encodeDuration = currentTimestamp - lastSegmentTimestamp;
            int encodeFrameCounter = frameCounter;
            LogHelper.log(TAG, "framePartDuration " + encodeDuration);
            lastSegmentTimestamp = currentTimestamp;
            frameCountInPart = 0;
            if (leftFramesQueue != null) {
                for (int i = 0; i < leftFramesQueue.size(); i++) {
                    // Once stopping is set, the remaining frames are skipped and their buffers are
                    // not returned to the pool.
                    if (stopping) {
                        break;
                    }
                    byte[] leftFrame = leftFramesQueue.get(i);
                    writeVideoData(leftFrame);
                    framePool.add(leftFrame);
                }
            }
            closeVideoStream();
            // The FramePart names the file just closed, so videoPartIndex is increased only after
            // it is queued.
            FramePart framePart = new FramePart(getFrameFilePath(videoPartIndex),
                    encodeDuration, encodeFrameCount, encodeFrameCounter);
            framePartsQueue.offer(framePart);
            LogHelper.log(TAG, "mFramePartsQueue offer " + getFrameFilePath(videoPartIndex)
                    + " duration " + encodeDuration
                    + " frame count " + encodeFrameCount);

            //第一个片段完成后启动编码线程
            if (videoPartIndex == 1 && !stopping) {
                segmentWriter = new FrameEncodeThread(this);
                segmentWriter.start();
            }
            videoPartIndex++;                   //下一个视频帧文件序号
            String path = getFrameFilePath(videoPartIndex);
            videoFile = new File(path);
            if (videoFile.exists()) {
                videoFile.delete();
            }
            try {
                videoStream = new FileOutputStream(videoFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                writeError = true;
            }
        }
    }

    static boolean saveCoverImageStatic(HLSRecorderActivity hlsRecorderActivity, byte[] data, String fileNamePrefix) {
        return hlsRecorderActivity.saveCoverImage(data, fileNamePrefix);
    }

    /**
     * 保存封面  jpg格式
     *
     * @param data
     * @param fileNamePrefix   封面文件名后缀
     * @return
     */
    boolean saveCoverImage(byte[] data, String fileNamePrefix) {
        // Builds the cover from a full NV21 preview frame. The crop is JPEG-compressed at quality
        // 100 into memory, decoded to a Bitmap, rotated to portrait, and written as a quality 80
        // JPEG to getCoverPath(fileNamePrefix). Returns false on OutOfMemoryError or when the file
        // can't be created.
        long beginTime;
        FileOutputStream mOut;
        beginTime = System.currentTimeMillis();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, previewWidth, previewHeight, null);
        // The front camera takes the mirrored rectangle; with preview width 640, cropX 102 and
        // cropWidth 360, it spans x 178 to 538.
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            yuvImage.compressToJpeg(new Rect(cropX, cropY, cropWidth + cropX
                    , cropHeight + cropY), 100, out);
        } else {
            yuvImage.compressToJpeg(new Rect(previewWidth - cropX - cropWidth, cropY, previewWidth - cropX
                    , cropHeight + cropY), 100, out);
        }
        byte[] imageBytes = out.toByteArray();
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return false;
        }
        Matrix matrix = new Matrix();  //将图片变为于预览方向一致
        // The back camera image is turned 90 degrees; the front one is turned 270 degrees and then
        // mirrored by scaling x by -1.
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            matrix.preRotate(90);
        } else {
            matrix.postRotate(270);
            matrix.postScale(-1, 1);
        }
        try {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return false;
        }

        boolean saved;
        mOut = null;
        try {
            mOut = new FileOutputStream(getCoverPath(fileNamePrefix));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, mOut);
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saved = false;
        } finally {
            if (mOut != null) {
                try {
                    mOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogHelper.log(TAG, "save cover time " + (System.currentTimeMillis() - beginTime));
        return saved;
    }

    /**
     * Audio part index is stored as audio<index>.aac in the temporary directory.
     */
    String getAudioFilePath(int index)
    {
        return StoragePaths.hlsRecorderTempPath + "audio" + String.valueOf(index) + ".aac";
    }

    /**
     * Per-room segment directory; mkdirs runs on every call, so the directory is created if
     * missing whenever its path is asked for.
     */
    public static String getRoomDirectory(String fileNamePrefix) {
        String mRoomDirectory = StoragePaths.hlsRecorderTempPath + fileNamePrefix + "/";
        new File(mRoomDirectory).mkdirs();
        return mRoomDirectory;
    }

    final void showLoadLibraryFailDialog() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setCancelableOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitleText("抱歉！载入编解码库失败，请重试。");
        dialog.addTextButton("确定", new LoadLibraryFailListener(this, dialog));
    }

    /**
     * Forwards to encodeSegment with the given file name and prefix.
     */
    static void uploadCoverStatic(HLSRecorderActivity activity,
                                  String fileName, String fileNamePrefix) {
        activity.encodeSegment(fileName, fileNamePrefix);
    }

    static void stopRecordingThreadsStatic(HLSRecorderActivity activity,
                                           boolean force) {
        activity.stopRecordingThreads(force);
    }

    static void saveAudioFrameStatic(HLSRecorderActivity activity,
                                     byte[] data) {
        activity.saveAudioFrame(data);
    }

    /**
     * 上传封面
     *
     * @param roomNo
     * @param coverPath
     */
    final void uploadCover(String roomNo, String coverPath) {
        // Covers use the same split as segments: queued on the upload thread when online, saved
        // for later when offline. startMillis goes to CoverUploadCallback.
        LogHelper.log(TAG, "upload cover start");
        long startMillis = System.currentTimeMillis();
        UploadItem localUploadTask =
                new UploadItem(AppApplication.getLoginUserId(), bindIid
                        , 2, -1, roomNo, coverPath, 0, 0, uploadService == null ?
                    null : new CoverUploadCallback(this, uploadService.getUploadThread(), startMillis));
        if (!offline) {
            uploadService.getUploadThread().addTask(localUploadTask);
        } else {
            UploadQueuedThread.saveTaskToDb(localUploadTask);
        }
    }

    /**
     * 写入原始帧数据文件
     * @param data
     */
    private void writeVideoData(byte[] data) {
        // Write failures set writeError, which makes onPreviewFrame drop all later frames and
        // makes initRecording and initVideoFiles return early.
        try {
            videoStream.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            writeError = true;
            LogHelper.log(TAG, "_writePreviewFrame exception");
        }
    }

    private String getH264Path(int index)
    {
        return StoragePaths.hlsRecorderTempPath + "h264_" + String.valueOf(index) + ".h264";
    }

    private void showUnsupportedDialog() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setCancelableOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitleText("抱歉，当前设备暂不支持视频直播");
        dialog.addTextButton("确定", new CancelExitClickListener(this, dialog));
    }

    void saveAudioFrame(byte[] data) {
        // Every encoded chunk is written. A cut is detected when segmentCount has passed
        // audioSegmentsHandled; since audioSegmentsHandled jumps straight to segmentCount, two
        // video cuts before the next chunk close one audio part.
        writeAudioData(data);
        if (audioSegmentsHandled < segmentCount) {
            audioSegmentsHandled = segmentCount;
            ArrayList localArrayList = new ArrayList();

            audioQueue.drainTo(localArrayList);
            // The loop writes each chunk drained from audioQueue. At the end of the list, or once
            // stopping is set, it closes the part, queues its path, opens audio<next>.aac, and
            // breaks after that single rotation.
            for (int i = 0; ; i++) {
                if ((i >= localArrayList.size()) || (stopping)) {
                    closeAudioStream();
                    audioFilePathsQueue.offer(getAudioFilePath(audioPartIndex));
                    LogHelper.log(TAG, "mAudioFilePathsQueue offer " + getAudioFilePath(audioPartIndex));
                    audioPartIndex++;
                    audioFile = new File(getAudioFilePath(audioPartIndex));
                    if (audioFile.exists()) {
                        audioFile.delete();
                    }
                    try {
                        audioStream = new FileOutputStream(audioFile);
                        audioBufferedStream = new BufferedOutputStream(audioStream, 1024);
                    } catch (FileNotFoundException localFileNotFoundException) {
                        localFileNotFoundException.printStackTrace();
                        writeError = true;
                    }
                    break;
                }
                writeAudioData((byte[]) localArrayList.get(i));
            }
        }
    }

    private void showMobileDataWarning() {
        TextButtonsDialog localTextButtonsDialog = new TextButtonsDialog().show(this);
        localTextButtonsDialog.setCancelableOnTouchOutside(false);
        localTextButtonsDialog.setCancelable(false);
        localTextButtonsDialog.setTitleText("当前为非Wifi网络，拍摄视频直播将产生大量流量，建议改用Wifi网络");
        localTextButtonsDialog.addTextButton("确定", new DismissDialogClickListener(this, localTextButtonsDialog));
    }

    /**
     * Values below 1024 get a K/S suffix. From 1024 up, the value is divided by 1024, 0.05 is
     * added for rounding, and the result is cut to one decimal, dropping a trailing .0. Example:
     * 1536 gives 1.55, shown as 1.5M/S; 1024 gives 1.05, shown as 1M/S.
     */
    void updateUploadSpeed(int bytes) {
        if (bytes >= 1024) {
            float megabytes = (float) bytes / 1024 + 0.05f;
            String text = String.valueOf(megabytes);
            int dotIndex = text.lastIndexOf(".");
            if (text.contains(".")) {
                String firstDecimal = text.substring(dotIndex + 1, dotIndex + 2);
                if (firstDecimal.equals("0")) {
                    text = text.substring(0, dotIndex);
                } else {
                    text = text.substring(0, dotIndex + 2);
                }
            }
            uploadSpeedView.setText(text + "M/S");
        } else {
            uploadSpeedView.setText(bytes + "K/S");
        }
    }

    /**
     * 直播创建成功
     * 弹出直播评论及发表按钮，打开上传服务，开始录制
     *
     * @param roomNo
     */
    void onRoomCreated(String roomNo) {
        // Takes the room number from the server reply or the offline token and points both comment
        // fragments at it, passing !offline to reloadWith. It then stops location polling, locks
        // the title and starts recording.
        this.roomNo = roomNo;
        LogHelper.log(TAG, "create room success " + this.roomNo);
        liveCommentFragment.reloadWith(this.roomNo,
                AppApplication.getCurrentUserRole(bindIid).getId(), !offline);
        commentEditFragment.setVideoInfo(this.roomNo,
                AppApplication.getCurrentUserRole(bindIid).getNickname() + "的视频直播");

        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
            locationClient = null;
        }

        findViewById(R.id.inputTitlePanel).setVisibility(View.GONE);
        setNavigationLeftText("结束直播", R.drawable.title_cancel_with_text_selector, 0);
        setNavigationTitle("");
        titleEdit.setEnabled(false);
        CommonUtils.hideSoftInput(this);
        new Handler().postDelayed(new SetSoftInputModeTask(this), 1000L);
        startRecording();
    }

    /**
     * Writes go through the buffered stream, so data reaches the file when the 1024-byte buffer
     * fills or when closeAudioStream flushes it.
     */
    private void writeAudioData(byte[] data) {
        try {
            audioBufferedStream.write(data);
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
            writeError = true;
            LogHelper.log(TAG, "_writeAudio exception");
        }
    }

    /**
     * Frame rate is fixed at 15; onCreate stores it in fps, which sizes frameQueue and the timer's
     * frame interval.
     */
    private int getFps()
    {
        return 15;
    }

    static String getFrameFilePathStatic(HLSRecorderActivity activity,
                                         int index) {
        return activity.getFrameFilePath(index);
    }

    /**
     * 结束直播
     * @param roomNo
     */
    final void endLive(String roomNo) {
        // The request is queued under the current role id; EndLiveErrorListener also receives
        // roomNo.
        LogHelper.log(TAG, "end live start");
        EndLiveParam endLiveParam = new EndLiveParam();
        endLiveParam.setIid(bindIid);
        endLiveParam.setRoomNo(roomNo);
        RequestManager.addToRequestQueue(new ApiRequest(endLiveParam,
                new EndLiveListener(this, this), new EndLiveErrorListener(this, this, roomNo)),
                AppApplication.getCurrentUserRole(getBindIid()).getId());
    }

    static String getAudioFilePathStatic(HLSRecorderActivity activity,
                                         int index) {
        return activity.getAudioFilePath(index);
    }

    /**
     * 初始化录制
     * 1.检查录制
     * 2.创建录制缓冲队列
     * 3.设置采集编码器数据回调
     */
    private void initRecording() {
        // Nothing is set up while live and running. On resume from a pause, the files and queue
        // stay, and only AudioRecord and the encoder are rebuilt.
        if (liveStarted
                && !paused) {
            return;
        }
        if (writeError) {
            return;
        }
        // Before the first start, the temporary directory is made and the microphone is probed; a
        // failed probe shows a dialog and leaves audioRecord null.
        if (!paused) {
            File file = new File(StoragePaths.hlsRecorderTempPath);
            file.mkdirs();

            if (false == checkAudioRecorder()) {
                return;
            }
        }
        if (audioQueue == null) {
            // Holds 129 chunks; onData drops chunks beyond that.
            audioQueueCapacity = 129;
            audioQueue = new ArrayBlockingQueue<>(audioQueueCapacity);
        }
        if (!paused) {
            // The first part is audio1.aac; deleting it also removes the short file that
            // checkAudioRecorder just wrote to the same path.
            audioPartIndex = 1;
            audioFile = new File(getAudioFilePath(audioPartIndex));
            if (audioFile.exists()) {
                audioFile.delete();
            }
        }
        // Captures 44.1 kHz mono 16-bit PCM from the microphone with twice the minimum buffer size
        // from onCreate. The AacEncoder gets the same size and registers this activity, whose
        // onData receives encoded chunks.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100
                , AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioBufferSize);
        audioCapture = new AacEncoder(audioBufferSize);
        audioCapture.setListener(this);

        // On resume the existing audio streams are kept, so audio continues in the part that was
        // open when the pause began.
        if (!paused) {
            try {
                audioStream = new FileOutputStream(audioFile);
                audioBufferedStream = new BufferedOutputStream(audioStream, 1024);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    static String getH264PathStatic(HLSRecorderActivity activity, int index) {
        return activity.getH264Path(index);
    }

    /**
     * 初始化视频相关文件
     */
    private void initVideoFiles() {
        // Same guard as initRecording; since every openCamera calls this, it does work during a
        // broadcast only after a pause.
        if (liveStarted
                && !paused) {
            return;
        }
        if (writeError) {
            return;
        }

        if (frameQueue == null) {
            frameQueueCapacity = fps * 3;
            frameQueue = new ArrayBlockingQueue<>(frameQueueCapacity);
        }

        if (framePool == null) {
            framePool = new Vector<byte[]>();
        }

        if (!paused) {
            //该目录用于储存直播封面图片，临时的视频源文件和音频源文件
            File dir = new File(StoragePaths.hlsRecorderTempPath);
            dir.mkdirs();

            // The first video part is frame1.yuv, paired with audio1.aac.
            videoPartIndex = 1;
            String path = getFrameFilePath(videoPartIndex);
            videoFile = new File(path);
            if (videoFile.exists()) {
                videoFile.delete();
            }
            try {
                videoStream = new FileOutputStream(videoFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                writeError = true;
            }
        }
    }

    static void updateUploadSpeedStatic(HLSRecorderActivity activity, int speed) {
        activity.updateUploadSpeed(speed);
    }

    /**
     * 录音初始化
     *
     * @return
     */
    private boolean checkAudioRecorder() {
        //试着启动一次录音，检查录音是否可用，随后停止
        MediaRecorder recorder = null;
        // Probes the microphone with a short MediaRecorder AAC recording to audio1.aac. If prepare
        // or start fails, a blocking dialog pointing to the record permission is shown and false
        // is returned.
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(24000);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(getAudioFilePath(1));
            recorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            TextButtonsDialog dialog = new TextButtonsDialog().show(this);
            dialog.setCancelableOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitleText("录音初始化失败，可能是没有权限，请到系统权限管理或360手机卫士等安全类应用中开启“本地/通话语音”权限。");
            dialog.addTextButton("确定", new AudioPrepareFailListener(this, dialog));
            if (recorder != null) {
                recorder.release();
            }
            return false;
        }
        try {
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            TextButtonsDialog dialog = new TextButtonsDialog().show(this);
            dialog.setCancelableOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitleText("录音初始化失败，可能是没有权限，请到系统权限管理或360手机卫士等安全类应用中开启“本地/通话语音”权限。");
            dialog.addTextButton("确定", new AudioStartFailListener(this, dialog));
            return false;
        }
        try {
            // MediaRecorder.stop throws when nothing valid was recorded, which is expected right
            // after start, so that error is ignored.
            recorder.stop();
        } catch (Exception e) {
        }

        recorder.release();
        return true;
    }

    /**
     * 绑定并启动上传服务
     * 开启录音
     * 启动写数据的线程
     * 按照帧数间隔写入第一帧数据
     */
    private void startRecording() {
        // Online only: UploadService is started, or, if already bound, stopped, unbound, rebound
        // and started again.
        if (!offline) {
            Intent intent = new Intent(this, UploadService.class);
            if (uploadService == null) {
                LogHelper.log(TAG, "startRecord, mUploadService == null");
                startService(intent);
            } else {
                LogHelper.log(TAG, "startRecord, mUploadService != null");
                stopService(intent);
                unbindService(uploadConnection);
                bindService(intent, uploadConnection, 0);
                startService(intent);
            }
        }
        setNavigationRightIconEnable(false);
        // Removes everything on the handler, including the delayed pre-live message that onResume
        // schedules.
        handler.removeCallbacksAndMessages(null);
        liveStarted = true;
        writeError = false;
        // startTime also gates onNavigationLeftClick, which ignores taps within 500 ms of it.
        startTime = System.currentTimeMillis();
        recording = true;
        living = true;
        uploadSpeedView.setText("0K/S");
        pauseButton.setVisibility(View.VISIBLE);

        // Starts three worker threads on this activity; they share the queues, flags, lock and
        // condition.
        AudioWriterThread audioWriterThread = new AudioWriterThread(this);
        audioWriterThread.start();
        AudioCaptureThread audioCaptureThread = new AudioCaptureThread(this);
        audioCaptureThread.start();
        VideoFrameWriterThread videoFrameWriterThread = new VideoFrameWriterThread(this);
        videoFrameWriterThread.start();
        // 1000 / fps is integer division, giving 66 for fps 15, then widened to 66.0f. The timer
        // task gets this interval and runs every 2 ms with no initial delay.
        float frameInterval = 1000 / fps;
        scheduler = Executors.newSingleThreadScheduledExecutor();
        RecordTimerTask recordTimerTask = new RecordTimerTask(this, frameInterval);
        scheduler.scheduleAtFixedRate(recordTimerTask, 0L, 2L, TimeUnit.MILLISECONDS);
        frameCounter = 1;
        progressBar.setProgress(frameCounter);
    }

    /**
     * 暂停直播
     */
    private void pauseRecording() {
        // Pausing releases the camera and microphone but leaves recording true and the worker
        // threads alive. onPreviewFrame ignores frames while paused, and resumeRecording rebuilds
        // the devices through onResume.
        paused = true;
        pauseButton.setEnabled(false);               //按钮不可用状态
        setNavigationRightEnable(false);
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        if (audioCapture != null) {
            // audioCapture is stopped, released and set to null so that initRecording builds a new
            // encoder on resume.
            audioCapture.stop();
            if (audioCapture != null) {
                audioCapture.release();
                audioCapture = null;
            }
        }
        pauseButton.setBackgroundResource(R.drawable.hls_recorder_btn_go_on_selector);
        pauseButton.setEnabled(true);
        pauseInfoView.setVisibility(View.VISIBLE);
    }

    /**
     * 恢复直播
     */
    private void resumeRecording() {
        // Calls onResume directly: with camera and audioRecord released, it reopens the camera,
        // and because paused is still true, initRecording only rebuilds AudioRecord and
        // AacEncoder. Capture restarts on the new AudioRecord, then paused is cleared and
        // condition signalled.
        pauseButton.setEnabled(false);
        //恢复录制，重新打开摄像头、录音
        onResume();
        audioRecord.startRecording();
        pauseButton.setEnabled(true);
        pauseButton.setBackgroundResource(R.drawable.hls_recorder_btn_pause_selector);
        pauseInfoView.setVisibility(View.GONE);
        paused = false;
        lock.lock();
        condition.signal();
        lock.unlock();
    }

    /**
     * 释放录制相关资源
     */
    private void releaseResources() {
        // Each resource is released only if present and then nulled, so repeated calls do nothing
        // further. File streams are left to closeVideoStream and closeAudioStream.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            setNavigationRightEnable(false);
        }

        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }

        if (audioCapture != null) {
            audioCapture.stop();
            if (audioCapture != null) {
                audioCapture.release();
                audioCapture = null;
            }
        }

        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
    }

    /**
     * 点击退出按钮，不能直接退出时显示上传进度容器
     */
    private void onExitClick() {
        // finishAfterUpload lets the user leave at once, opening HLSUploadActivity first when
        // offline. Otherwise exitRequested is set and the upload progress container replaces the
        // unfinished-upload panel, with a listener that keeps taps from reaching views behind it.
        if (finishAfterUpload) {
            if (offline) {
                Intent localIntent = new Intent(this, HLSUploadActivity.class);
                startActivity(localIntent);
            }
            finish();
            return;
        }
        exitRequested = true;
        View localView = findViewById(R.id.progressContainer);
        localView.setOnClickListener(new RecorderNoOpClickListenerC(this));
        localView.setVisibility(View.VISIBLE);
        findViewById(R.id.uploadNoCompletePanel).setVisibility(View.GONE);
    }

    /**
     * 点击上传动画容器中的停止上传并退出按钮
     */
    private void stopAndExit() {
        // Order matters: the upload service is stopped and the end request sent before stopping is
        // set. Setting stopping makes the cut loops in saveVideoFrame and saveAudioFrame bail out
        // before the recording threads are stopped with force.
        showProgress();
        stopService(new Intent(this, UploadService.class));
        endLive(roomNo);                        //网络请求停止直播
        stopping = true;
        if (recording) {
            stopRecordingThreads(true);         // 停止录像,录音线程
        }
        releaseResources();
        // Running ffmpeg processes are killed so no conversion continues after finish.
        ffmpegEncoder.killRunningProcesses();
        //异步执行清理任务
        CommonUtils.executeAsyncTask(new CleanupTask(this), new Object[0]);
        if (!fromChat) {
            setResult(RESULT_OK);
        }
        finish();
    }

    private void switchCamera() {
        // The old camera is released before the other one opens, and the switch icon stays
        // disabled during the swap; openCamera also recomputes the crop for the new preview size.
        setNavigationRightIconEnable(false);
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }

        openCamera(textureView.getSurfaceTexture(),
                textureView.getWidth(), textureView.getHeight(), cameraFacing);
        setNavigationRightIconEnable(true);
    }

    /**
     * 关闭保存视频流的输出流
     */
    final void closeVideoStream() {
        if (videoStream != null) {
            try {
                videoStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    final void closeAudioStream() {
        // The buffered layer is flushed and closed first so its remaining bytes reach audioStream;
        // closing audioStream afterwards has no further effect on the data.
        if (audioBufferedStream != null) {
            try {
                audioBufferedStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    audioBufferedStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (audioStream != null) {
            try {
                audioStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void computeCropRect() {
        // The crop is 360 preview columns by 480 rows; after the 90 degree turn, it is a band 480
        // wide and 360 tall spanning the screen width. cropX skips the preview columns hidden
        // under the bars: topOffset divided by screen pixels per preview row. Example: screen
        // width 1080 and previewHeight 480 give 2.25, and an offset of 231 px gives cropX 102.
        cropWidth = 360;
        cropHeight = 480;

        float topOffset = CommonUtils.getStatusBarHeight(this)
                + getResources().getDimension(R.dimen.navigation_bar_height)
                + getResources().getDimension(R.dimen.video_record_progress_bar_height);
        float screenUnitWidth = (float)ScreenUtils.getScreenWidth() / previewHeight;
        cropX = (int)(topOffset / screenUnitWidth);
        cropY = 0;
        // The crop is then clamped to the preview and centered vertically when the preview is
        // taller. Example: previewHeight 720 keeps cropHeight 480 and sets cropY to 120.
        if (cropHeight > previewHeight) {
            cropHeight = previewHeight;
        }
        if (cropWidth > previewWidth - cropX) {
            cropWidth = previewWidth - cropX;
        }
        if (cropHeight < previewHeight) {
            cropY = (previewHeight - cropHeight) / 2;
        }

        LogHelper.log(TAG, "mCropWidth " + cropWidth + " mCropHeight " + cropHeight
            + " mCropX " + cropX + " mCropY " + cropY);
    }

    /**
     * Shows a dialog whose button goes to ExitYesListener, stops recording without force so the
     * unfinished-upload panel appears, and lets the screen turn off.
     */
    final void onRecordError() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setCancelableOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitleText("抱歉！录像出现问题，请重试。");
        dialog.addTextButton("确定", new ExitYesListener(this, dialog));
        stopRecordingThreads(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void startLocation() {
        // Polls every 3000 ms, network first with GPS off, the cache disabled, GCJ-02 coordinates
        // and full address. onReceiveLocation stops it once a city is known, and onRoomCreated
        // stops it otherwise.
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this);
        LocationClientOption localLocationClientOption = new LocationClientOption();
        localLocationClientOption.setOpenGps(false);
        localLocationClientOption.setAddrType("all");
        localLocationClientOption.setCoorType("gcj02");
        localLocationClientOption.setScanSpan(3000);
        localLocationClientOption.disableCache(true);
        localLocationClientOption.setPriority(LocationClientOption.NetWorkFirst);
        locationClient.setLocOption(localLocationClientOption);
        locationClient.start();
        locationClient.requestLocation();
    }

    @Override
    public void onCommentSelected(Comment comment) {
        commentEditFragment.replyTo(comment);
    }

    @Override
    public void onData(byte[] data, AacEncoder encoder) {
        // Receives encoded chunks from AacEncoder; once 129 chunks are waiting, each new one is
        // logged and dropped instead of queued.
        if (audioQueue.size() < audioQueueCapacity) {
            audioQueue.offer(data);
        } else {
            LogHelper.log(TAG, "mAudioDataQueue size 已达允许的最大值（" + audioQueueCapacity + "）, 丢弃此音频数据");
        }
    }

    @Override
    public void onCommentAdded(Comment comment) {
        liveCommentFragment.addComment(comment);
    }

    @Override
    public void onUploadStopped(String roomNo) {
        // runOnUiThread makes FinishRecorderRunnable run on the UI thread, whichever thread
        // reports the stop.
        runOnUiThread(new FinishRecorderRunnable(this));
    }

    /**
     * 直播开始之前，返回键直接关掉整个界面
     */
    @Override
    public void onBackPressed() {
        // After going live, back is ignored; the navigation left button and its confirm dialog are
        // the way out.
        if (liveStarted) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 直播界面点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        String title;
        switch (v.getId()) {
            case R.id.pauseOrGoOnImg:
                if (paused) {
                    resumeRecording();
                } else {
                    pauseRecording();
                }
                break;
            case R.id.exitBtn:
                onExitClick();
                break;
            case R.id.stopUploadAndExitBtn:
                //停止上传切片并结束拍摄
                stopAndExit();
                break;
            // Both start buttons share this path; only the offline one sets offline, which then
            // stays true for the rest of the session.
            case R.id.startBtn:
            case R.id.startOfflineBtn:
                if (v.getId() == R.id.startOfflineBtn) {
                    offline = true;
                }
                String title1 = titleEdit.getText().toString();
                // An empty title falls back to the nickname plus a fixed suffix.
                if (TextUtils.isEmpty(title1)) {
                    title1 = AppApplication.getCurrentUserRole(bindIid).getNickname() + "发起的直播";
                }
                title = title1;
                this.title = title;
                // The address is the city plus the district when the location has a city. A fixed
                // placeholder is used when it has none, and also, with coordinates 0,0, when no
                // location has arrived.
                if (lastLocation != null) {
                    String addr = lastLocation.getCity() == null ? "火星" : lastLocation.getCity() + (lastLocation.getDistrict() == null ? ""
                            : lastLocation.getDistrict());
                    createRoom(title, addr, lastLocation.getLongitude(), lastLocation.getLatitude());
                } else {
                    createRoom(title, "火星", 0, 0);
                }
                break;
            case R.id.IKnowTv:
                // Closes the first-entry guide: restores the title field with 51dp margins and a
                // 14-character limit, clears the guide text, enables both start buttons and opens
                // the keyboard.
                findViewById(R.id.IKnowTv).setVisibility(View.GONE);
                findViewById(R.id.IKnowTvBg).setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleEdit
                        .getLayoutParams();
                layoutParams.leftMargin = ScreenUtils.dpToPx(51.0f);
                layoutParams.rightMargin = layoutParams.leftMargin;
                titleEdit.setLayoutParams(layoutParams);
                titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                startButton.setAlpha(1.0f);
                startButton.setClickable(true);
                startOfflineButton.setClickable(true);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                titleEdit.setEnabled(true);
                titleEdit.setText("");
                titleEdit.requestFocus();
                CommonUtils.showSoftInput(this);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 录像界面创建，打开活动时自动打开相机
     * 初始化录像组件
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Intent extras are read before super.onCreate: extra_can_offline defaults to true,
        // extra_from_chat to false, and current_time_flag to 0.
        boolean canOffline = getIntent().getBooleanExtra("extra_can_offline", true);
        fromChat = getIntent().getBooleanExtra("extra_from_chat", false);
        timeFlag = getIntent().getLongExtra("current_time_flag", 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hls_recorder);
        setNavigationTitle("视频直播");
        setNavigationRightIcon(R.drawable.title_switch_camera_selector);
        setNavigationRightIcon2(R.drawable.title_flashlight_on_selector);
        setNavigationRightEnable(false);

        findViewById(R.id.inputTitlePanel).setOnClickListener(new RecorderNoOpClickListener(this));
        findViewById(R.id.inputTitlePanel).setFocusable(false);
        locationView = (TextView) findViewById(R.id.locationTv);
        startButton = (Button) findViewById(R.id.startBtn);
        startButton.setOnClickListener(this);
        startButton.setEnabled(false);
        findViewById(R.id.exitBtn).setOnClickListener(this);
        findViewById(R.id.stopUploadAndExitBtn).setOnClickListener(this);
        titleEdit = (EditText) findViewById(R.id.titleEdt);
        startOfflineButton = (Button) findViewById(R.id.startOfflineBtn);
        if (canOffline) {
            startOfflineButton.setOnClickListener(this);
            startOfflineButton.setEnabled(false);
            initStartButtonStyle();
        } else {
            startOfflineButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);
            startButton.setLayoutParams(btnParams);
            startButton.setWidth(ScreenUtils.dpToPx(200));
        }

        if (fromChat) {             //标题限制100字符
            InputFilter[] titleFilter = new InputFilter[1];
            titleFilter[0] = new InputFilter.LengthFilter(100);
            titleEdit.setFilters(titleFilter);
        }
        LinearLayout btnsPanel = (LinearLayout) findViewById(R.id.btnPanel);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) btnsPanel.getLayoutParams();
        // Places the button panel 16dp above the bottom of the preview band. The band's bottom is
        // the progress bar height plus three quarters of the screen width, which matches the 360
        // by 480 crop, and the panel height is subtracted. A 1080 px wide screen contributes 810
        // px.
        titleParams.topMargin = (int) (getResources().getDimension(R.dimen.video_record_progress_bar_height)
                + CommonUtils.getDisplayMetrics(this).widthPixels * 0.75 -
                getResources().getDimension(R.dimen.hls_recorder_btn_panel_height) - ScreenUtils.dpToPx(16));
        btnsPanel.setLayoutParams(titleParams);

        // The guide shows once, on the first entry where offline is allowed; the preference is set
        // to false right away.
        boolean showGuild = false;
        if (canOffline) {
            showGuild = PreferenceUtil.getBoolean("hls_first_enter", true);            //默认为true
        }
        if (canOffline && showGuild) {
            PreferenceUtil.putBoolean("hls_first_enter", false);           //修改配置
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) titleEdit.getLayoutParams();
            titleEdit.setEnabled(false);
            headerParams.leftMargin = ScreenUtils.dpToPx(22);
            headerParams.rightMargin = headerParams.leftMargin;
            titleEdit.setLayoutParams(headerParams);
            InputFilter[] titleFilter = new InputFilter[1];
            titleFilter[0] = new InputFilter.LengthFilter(100);
            titleEdit.setFilters(titleFilter);
            titleEdit.setText("离线直播拍摄时不上传，拍摄完需手动上传");
            TextView IKnowTv = (TextView) findViewById(R.id.IKnowTv);
            IKnowTv.setOnClickListener(this);
            IKnowTv.setVisibility(View.VISIBLE);
            findViewById(R.id.IKnowTvBg).setVisibility(View.VISIBLE);
            startButton.setAlpha(0.3f);
            startButton.setClickable(false);
            startOfflineButton.setClickable(false);

            btnsPanel.setClickable(true);
            btnsPanel.setEnabled(false);
        }

        // Without the guide, a chat broadcast gets a fixed, uneditable title and a hidden
        // keyboard; otherwise the title field takes focus with the keyboard shown.
        if (!canOffline || !showGuild) {
            if (fromChat) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                titleEdit.setText(AppApplication.getCurrentUserRole(bindIid).getNickname() + "发起的直播");
                titleEdit.setEnabled(false);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                titleEdit.requestFocus();
            }
        }

        textureView = (RatioTextureView) findViewById(R.id.textureView);
        textureView.setSurfaceTextureListener(this);
        progressBar = (VideoRecordProgressBar) findViewById(R.id.progressBar);
        recordTimeView = (TextView) findViewById(R.id.recordTimeTv);
        uploadSpeedView = (TextView) findViewById(R.id.uploadSpeedTv);
        pauseInfoView = (TextView) findViewById(R.id.pauseOrGoOnInfoTv);
        pauseButton = (ImageView) findViewById(R.id.pauseOrGoOnImg);
        pauseButton.setOnClickListener(this);
        // fps must be set here, before the surface triggers openCamera, because initVideoFiles
        // sizes frameQueue from it.
        fps = getFps();
        progressBar.setMax(1200);
        // The queue of parts waiting to be encoded and the queue of audio paths each hold up to
        // 400 entries; audioBufferSize is twice AudioRecord's minimum for 44.1 kHz mono 16-bit.
        framePartsQueue = new ArrayBlockingQueue<>(400);
        audioFilePathsQueue = new ArrayBlockingQueue<>(400);
        audioPartsList = new Vector<>();
        audioBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;
        ffmpegEncoder = FFmpegExecutor.getInstance(AppApplication.getAppContext());
        RecordTask recorderTask = new RecordTask(this);
        recorderTask.executeOnExecutor(Executors.newSingleThreadExecutor());

        // A partial wake lock keeps the CPU running, and FLAG_KEEP_SCREEN_ON keeps the display on;
        // onDestroy releases the lock, and onRecordError clears the flag.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "HLSRecorderActivity");
        wakeLock.acquire();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        handler = new RecorderHandler(this);

        liveCommentFragment = VideoCommentListFragment.newInstance();
        commentEditFragment = VideoCommentEditFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.commentFrameLayout, liveCommentFragment, "LiveVideoCommentFragment").commit();

        getSupportFragmentManager().beginTransaction().replace(R.id.commentInputFrameLayout, commentEditFragment, "LiveCommentEditFragment").commit();
        int mClass = DeviceLevel.get(getApplicationContext());

        // Recording needs API 16 or later, a DeviceLevel value of at least 12, a mounted SD card
        // and 500 MB free. Each failure shows a blocking dialog and returns before location, lock,
        // condition and the service binding are set up.
        if (Build.VERSION.SDK_INT >= 16 && mClass >= 12) {
            if (StorageUtils.isSdCardMounted()) {
                int remainedMegaBytes = (int) (StorageUtils.getAvailableBytes() / 1024 / 1024);
                if (remainedMegaBytes < 500) {
                    TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                    dialog.setCancelableOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setTitleText("手机剩余存储空间不足500M，如果进行长时间的视频直播，可能导致录像失败，视频数据丢失，请先清理存储空间。");
                    dialog.addTextButton("确定", new ExitOkListener(this, dialog));
                    return;
                }
                //定位
                startLocation();
                if (false == Connectivity.isConnectedWifi()) {
                    showMobileDataWarning();
                }

                lock = new ReentrantLock();
                condition = lock.newCondition();

                uploadConnection = new RecorderServiceConnection(this);
                // Binding with flags 0 doesn't create the service; the connection is made once
                // startRecording starts it.
                bindService(new Intent(this, UploadService.class), uploadConnection, 0);
            } else {
                TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                dialog.setCancelableOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setTitleText("SD卡未装载，请先装载SD卡。");
                dialog.addTextButton("确定", new CheckUploadTaskListener(this, dialog));
            }
        } else {
            showUnsupportedDialog();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are removed first so none reaches the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        releaseResources();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
            locationClient = null;
        }

        // The listener is detached so the upload thread no longer calls back into this destroyed
        // activity (unless the upload list has taken its place already). Uploads go on under the
        // service.
        if (uploadService != null && uploadService.getUploadThread() != null) {
            uploadService.getUploadThread().removeOnUploadListener(this);
            uploadService.getUploadThread().attachCallback();
        }
        if (uploadConnection != null) {
            unbindService(uploadConnection);
        }
    }

    @Override
    public void onNavigationLeftClick() {
        // Before going live, this acts as back. Afterwards it shows a confirm dialog, except that
        // taps within 500 ms of startTime are ignored.
        if (!liveStarted) {
            onBackPressed();
        } else {
            if (System.currentTimeMillis() - startTime > 500) {
                TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                dialog.setCancelableOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.setTitleText("确定要结束直播？");
                dialog.addTextButton("取消", new DialogDismissListener(this, dialog));
                dialog.addTextButton("确定", new StopRecordingDialogListener(this, dialog));
            }
        }
    }

    @Override
    public void onNavigationRightClick() {
        switchCamera();
    }

    @Override
    public void onNavigationRightIcon2Click() {
        // The toggle goes by flashOn rather than reading the camera state, which is why
        // stopRecordingThreads resets flashOn along with the icon.
        if (flashOn) {
            CameraUtils.turnOffFlash(camera);
            setNavigationRightIcon2(R.drawable.title_flashlight_on_selector);
        } else {
            CameraUtils.turnOnFlash(camera);
            setNavigationRightIcon2(R.drawable.title_flashlight_off_selector);
        }
        flashOn = !flashOn;
    }

    /**
     * 摄像头原始数据帧回调
     * @param frameData     原始帧数据
     * @param camera        回调的相机
     */
    @Override
    public void onPreviewFrame(byte[] frameData, Camera camera) {
        // Every return path hands frameData back with addCallbackBuffer; with only two buffers
        // registered, one that is never returned halves the frame rate and two stop it.
        if (!recording || writeError || paused) {
            camera.addCallbackBuffer(frameData);
            return;
        }

        //已达到最大帧数，不再处理
        if (queuedFrames >= maxFrames) {
            camera.addCallbackBuffer(frameData);
            return;
        }

        //帧队列已满时丢弃此帧
        if (frameQueue.size() >= frameQueueCapacity) {
            LogHelper.log(TAG, "mFrameDataQueue size 已达允许的最大值（" + frameQueueCapacity + "）, 丢弃此帧");
            camera.addCallbackBuffer(frameData);
            return;
        }

        byte[] processedData;
        // A pooled buffer is removed from the pool only after a zero result from convertToI420, so
        // a failed conversion leaves it free for the next frame.
        if (framePool.size() > 0) {
            processedData = framePool.get(0);
            int cropX = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ?
                    this.cropX : previewWidth - this.cropX - this.cropWidth;
            int degree = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270;
            int result = YuvConvertUtils.convertToI420(frameData, previewWidth, previewHeight, cropX, cropY
                    , cropWidth, cropHeight, degree, processedData, 1);
            if (result == 0) {
                framePool.remove(0);
                frameQueue.offer(processedData);
                queuedFrames++;
                frameCountInPart++;
            }
        } else {
            // With no free buffer, a new one of cropWidth*cropHeight*3/2 bytes (259200 for
            // 360x480) is allocated; it joins the pool after saveVideoFrame writes it.
            processedData = new byte[cropWidth * cropHeight * 3 / 2];
            int cropX = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ?
                    this.cropX : previewWidth - this.cropX - this.cropWidth;
            int degree = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270;
            int result = YuvConvertUtils.convertToI420(frameData, previewWidth, previewHeight, cropX, cropY
                    , cropWidth, cropHeight, degree, processedData, 1);
            if (result == 0) {
                frameQueue.offer(processedData);
                queuedFrames++;
                frameCountInPart++;
                // framePool is empty until saveVideoFrame returns a buffer, so the first queued
                // frame goes through this branch. Its full NV21 data is copied for SaveRoomTask
                // because frameData goes back to the camera below and will be overwritten.
                if (queuedFrames == 1) {
                    byte[] localArrayOfByte = new byte[frameData.length];
                    System.arraycopy(frameData, 0, localArrayOfByte, 0, frameData.length);
                    new SaveRoomTask(this, localArrayOfByte).executeOnExecutor(Executors.newSingleThreadExecutor());   //获取第一帧数据作为封面
                }
            }
        }
        camera.addCallbackBuffer(frameData);
    }

    @Override
    public void onReceiveLocation(BDLocation loc) //接收定位信息
    {
        // Locations without a city show a fixed placeholder and leave polling running; the first
        // one with a city stops the client and shows city plus district.
        LogHelper.log(TAG, "on receive location " + loc.getCity() + loc.getDistrict()
                + " 经度 " + loc.getLongitude() + " 纬度 " + loc.getLatitude());
        lastLocation = loc;
        String locationStr = null;
        if (loc.getCity() == null) {
            locationStr = "火星";
        } else {
            if (locationClient != null) {
                locationClient.unRegisterLocationListener(this);
                locationClient.stop();
                locationClient = null;
            }
            locationStr = loc.getCity() + (loc.getDistrict() == null ? ""
                : loc.getDistrict());
        }
        locationView.setText(locationStr);
    }

    @Override
    public void onReceivePoi(BDLocation bdLocation) { }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera if the surface already exists; otherwise onSurfaceTextureAvailable
        // does it. Audio is rebuilt unless this is the return from onStop during a broadcast.
        boolean stoppedBefore = wasStopped;
        if (textureView.isAvailable()) {
            if (camera == null) {
                openCamera(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight()
                        , cameraFacing);
            }
        }
        if (!stoppedBefore || !liveStarted) {
            if (audioRecord == null) {
                initRecording();    //初始化录音
            }
        }
        if (!liveStarted) {
            //直播开始前，延迟两分钟发送消息
            handler.sendEmptyMessageDelayed(1, 120 * 1000);
        }
        startButton.setEnabled(true);
        startOfflineButton.setEnabled(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Before going live, all devices and handler messages are released. During a broadcast the
        // recording is paused instead, and paused stays set so the user resumes by hand.
        wasStopped = true;
        setNavigationRightEnable(false);
        if (!paused) {
            if (liveStarted && recording) {
                pauseRecording();
            }
        }
        if (!liveStarted) {
            releaseResources();
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
                                          int height) {
        LogHelper.log(TAG, "onSurfaceTextureAvailable");
        openCamera(surface, width, height, cameraFacing);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LogHelper.log(TAG, "onSurfaceTextureDestroyed");
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                            int height) {
        LogHelper.log(TAG, "onSurfaceTextureSizeChanged");
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
