/*
 * Records a video by grabbing camera preview frames, cropping and rotating each into an I420
 * buffer, and recording microphone audio on its own with MediaRecorder. onPreviewFrame fills
 * frameQueue with buffers from freeBuffers or new arrays. handleEncodedFrame writes frames into
 * numbered raw segment files, returns their buffers to freeBuffers, and on a segment switch
 * publishes the closed file's path to segmentPathQueue. FFmpeg commands then transcode,
 * concatenate and mux the results. openCamera, which calls initVideoFiles, and initAudioRecorder
 * must run before startRecording. stopRecording closes the stream by queuing an empty array.
 */
package com.zenvolio.app.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.StorageUtils;
import com.zenvolio.app.view.RatioTextureView;
import com.zenvolio.app.view.dialog.RotateProgressDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;
import com.zenvolio.ffmpeg.FFmpegCommandBuilder;
import com.zenvolio.ffmpeg.FFmpegExecutor;
import com.zenvolio.ffmpeg.exception.FFmpegException;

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

public class VideoRecorderActivity extends NavigationBarActivity implements
		Camera.PreviewCallback, TextureView.SurfaceTextureListener,
		View.OnClickListener {

	/**
	 * initAudioRecorder deletes any file left at this path before MediaRecorder writes a new AAC
	 * track to it.
	 */
	static final String AUDIO_FILE_PATH = StoragePaths.videoRecorderTempPath + "audio.aac";
	static final String CONCAT_VIDEO_PATH = StoragePaths.videoRecorderTempPath + "concath264.mp4";

	/**
	 * Raw I420 frames for one segment; initVideoFiles starts the index at 1 and handleEncodedFrame
	 * raises it, so the second segment is "frame2.yuv" in the temp directory.
	 */
	String framePath(int index) {
		return StoragePaths.videoRecorderTempPath + "frame" + index + ".yuv";
	}

	String h264Path(int index) {
		return StoragePaths.videoRecorderTempPath + "h264_" + index + ".h264";
	}

	FFmpegExecutor ffmpeg;
	boolean isStopped;
	String outputVideoPath;
	private int deviceYear;
	/**
	 * onPreviewFrame stops queuing frames once queuedFrameCount reaches this value.
	 */
	int maxFrameCount;
	PowerManager.WakeLock wakeLock;
	/**
	 * When true, the next onResume clears it and opens the preview screen instead of reopening the
	 * camera.
	 */
	boolean returnToPreview;
    int queuedFrameCount;
	int recordTime;
	private boolean hasStartedRecording;
	ArrayList<String> segmentPaths;
	private boolean flashOn;
	private int previewWidth;
	private int previewHeight;
	private int cropWidth;
	private int cropHeight;
	private int cropX;
	private int cropY;
	private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
	/**
	 * Allocated once and registered again with each newly opened camera, so switching cameras
	 * reuses the same arrays.
	 */
	private ArrayList<byte[]> callbackBuffers;
	private Camera camera;
	private RatioTextureView textureView;
	ImageView recordButton;
	private TextView flashlightButton;
	private TextView switchCameraButton;
	private int frameRate;
	FrameEncodeThread encodeThread;
	/**
	 * Holds converted frames waiting to be written; its capacity is maxQueueSize, and a
	 * zero-length array marks the end of recording.
	 */
	ArrayBlockingQueue<byte[]> frameQueue;
	/**
	 * Pool of spent frame arrays: handleEncodedFrame adds each array after writing it, and
	 * onPreviewFrame reuses the one at index 0 before allocating a new one.
	 */
	private Vector<byte[]> freeBuffers;
	private ScheduledExecutorService scheduler;
	boolean isCapturing;
	private long recordStartTime;
	/**
	 * Paths of closed raw segment files, bounded at 1000 in long mode and 50 otherwise.
	 */
	ArrayBlockingQueue<String> segmentPathQueue;
	VideoRecordProgressBar progressBar;
	TextView recordTimeText;
	private MediaRecorder mediaRecorder;
	int recordProgress;
	private ActivityExitHandler handler;
	boolean hasPendingClip;
	private int maxQueueSize;
	private boolean longDuration;
	/**
	 * When set, the next handleEncodedFrame call finishes the current segment file and opens the
	 * next one.
	 */
	boolean needNewSegment;
	private File currentSegmentFile;
	private FileOutputStream currentOutputStream;
	boolean stopRequested;
	int segmentIndex;
	/**
	 * Set when a segment file cannot be opened or written; it stops frame queuing, suppresses the
	 * saving dialog and blocks openPreview.
	 */
	boolean writeFailed;
	RotateProgressDialog recordingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Long mode shows a one-hour limit, enlarges segmentPathQueue and raises the free-space
		// threshold from 100 MB to 600 MB.
		longDuration = intent.getBooleanExtra("extra_capture_long_duration", false);
		// Window.setStatusBarColor exists only from API 21, so older systems rely on the KitKat
		// tint call below.
		if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.navigation_bg_dark));
        }
		setKitkatStatusBarTintColor(getResources().getColor(R.color.navigation_bg_dark));
		setContentView(R.layout.activity_video_recorder);
		setNavigationTitle("拍摄");
		setNavigationBarBackgroundColor(getResources().getColor(R.color.navigation_bg_dark));
		textureView = (RatioTextureView) findViewById(R.id.textureView);
		textureView.setSurfaceTextureListener(this);
		recordButton = (ImageView) findViewById(R.id.recordBtn);
		recordButton.setOnClickListener(this);
		recordButton.setEnabled(false);
		flashlightButton = (TextView) findViewById(R.id.flashlightBtn);
		flashlightButton.setOnClickListener(this);
		// The flashlight and switch buttons stay disabled until openCamera gets a working camera.
		flashlightButton.setEnabled(false);
		switchCameraButton = (TextView) findViewById(R.id.switchCameraBtn);
		switchCameraButton.setOnClickListener(this);
		switchCameraButton.setEnabled(false);
		progressBar = (VideoRecordProgressBar) findViewById(R.id.progressBar);
		recordTimeText = (TextView) findViewById(R.id.recordTimeTv);
		if (longDuration) {
			TextView maxTimeText = (TextView) findViewById(R.id.maxTimeTv);
			maxTimeText.setText("1:00:00");
		}
		frameRate = determineFrameRate();
		progressBar.setMax(1200);
		segmentPathQueue = new ArrayBlockingQueue<String>(longDuration ? 1000 : 50);
		segmentPaths = new ArrayList<String>();
		ffmpeg = FFmpegExecutor.getInstance(AppApplication.getAppContext());
		// Loads the FFmpeg binary on its own single-thread executor, so onCreate does not wait for
		// it.
		new FfmpegLoadTask(this).executeOnExecutor(Executors.newSingleThreadExecutor());
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		handler = new ActivityExitHandler(this);
		if (StorageUtils.isSdCardMounted() == false) {
			TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setCancelableOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setTitleText("SD卡未装载，请先装载SD卡。");
			dialog.addTextButton("确定", new ExitDialogDiscardListener(this, dialog));
		} else if ((int) (StorageUtils.getAvailableBytes() / 1024 / 1024) < (longDuration ? 600 : 100)) {
			TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setCancelableOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setTitleText("手机剩余存储空间不足" + (longDuration ? 600 : 100) + "M，可能导致录像失败，视频数据丢失，请先清理存储空间。");
			dialog.addTextButton("确定", new RecorderDialogDismissListener(this, dialog));
		}
	}

	/**
	 * Opens the camera and configures focus, preview size and frame rate. It then fits the preview
	 * into the texture, computes the crop, prepares the first segment file and starts the buffered
	 * preview. If the camera cannot be opened, it shows a dialog and returns before touching
	 * parameters.
	 */
	private void openCamera(SurfaceTexture surfaceTexture, int width,
							int height, int facing) {
		try {
			camera = Camera.open(facing);
			camera.setDisplayOrientation(90);
		} catch (Exception e) {
			e.printStackTrace();
			if (camera != null) {
				camera.release();
				camera = null;
			}
			TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setCancelableOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setTitleText("无法打开相机，可能是没有权限，请到系统权限管理或360手机卫士等安全类应用中开启“拍照/录像”权限。");
			dialog.addTextButton("确定", new ExitDialogErrorListener(this,
					dialog));
			return;
		}
		Camera.Parameters parameters = camera.getParameters();
		List<String> focusModes = parameters.getSupportedFocusModes();
		// Focus preference is continuous video, then auto, then fixed; if none is supported, the
		// camera default stays.
		if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
			parameters
					.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		} else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		} else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
		}
		Camera.Size previewSize = CameraUtils.chooseClosestPreviewSize(640,
				480, parameters);
		this.previewWidth = previewSize.width;
		this.previewHeight = previewSize.height;
		parameters.setPreviewSize(this.previewWidth, this.previewHeight);
		LogHelper.log("VideoRecorderActivity", "set preview size, width " + this.previewWidth
				+ " height " + this.previewHeight);
		int[] fpsRange = CameraUtils.chooseFpsRange(30,
				parameters);
		parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
		List<int[]> fpsRangeList = parameters.getSupportedPreviewFpsRange();
		List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
		for (int[] r : fpsRangeList) {
			LogHelper.log("VideoRecorderActivity", "fpsRangeList: " + r[0] + " " + r[1]);
		}
		for (Camera.Size s : previewSizes) {
			LogHelper.log("VideoRecorderActivity", "previewSizes: width" + s.width + " height "
					+ s.height);
		}
		camera.setParameters(parameters);
		// Preview frames are landscape while the display is turned 90 degrees, so the aspect is
		// corrected by (width/previewHeight)*(previewWidth/height). For example, a 720x1280
		// texture with a 640x480 preview gives 720/480*640/1280 = 0.75, applied on the vertical
		// axis.
		float scaleX = (float) width / this.previewHeight
				* this.previewWidth / height;
		Matrix matrix = new Matrix();
		// The shift equals the height of the status bar, navigation bar and progress bar, matching
		// the rows that computeCropRect skips through cropX.
		float dy =  CommonUtils.getStatusBarHeight(this)
				+ getResources().getDimension(R.dimen.navigation_bar_height)
				+ getResources().getDimension(R.dimen.video_record_progress_bar_height);
		matrix.setScale(1, scaleX, 0, 0);
		matrix.postTranslate(0, -dy);
		textureView.setTransform(matrix);
		// computeCropRect reads the preview size set above, and initVideoFiles needs frameRate and
		// the temp path, so both run after setParameters.
		computeCropRect();
		initVideoFiles();
		if (callbackBuffers == null) {
			this.callbackBuffers = new ArrayList<byte[]>();
			int count = 2;
			for (int i = 0; i < count; i++) {
				// NV21-sized buffer of width*height*3/2 bytes; at 640x480 that is 460800 bytes.
				byte[] callbackBuffer = new byte[this.previewWidth * this.previewHeight
						* 3 / 2];
				this.callbackBuffers.add(callbackBuffer);
				camera.addCallbackBuffer(callbackBuffer);
			}
		} else {
			for (int i = 0; i < this.callbackBuffers.size(); i++) {
				camera.addCallbackBuffer(this.callbackBuffers.get(i));
			}
		}
		// With buffered callbacks, the camera delivers frames only into registered buffers, so
		// onPreviewFrame must hand each one back.
		camera.setPreviewCallbackWithBuffer(this);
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
			dialog.addTextButton("确定", new ExitDialogSaveListener(this,
					dialog));
		}
		flashlightButton.setEnabled(true);
		// Switching is allowed only before the first recording starts and only when the device has
		// more than one camera.
		if (hasStartedRecording == false && Camera.getNumberOfCameras() > 1) {
			switchCameraButton.setEnabled(true);
		}
	}

	@Override
	public void onPreviewFrame(final byte[] data, Camera camera) {
		// Frames are taken only while capturing, before any write failure, and while under
		// maxFrameCount.
		if (this.isCapturing && this.writeFailed == false
				&& this.queuedFrameCount < this.maxFrameCount) {
			// A full queue means the writer is behind, so the frame is dropped instead of blocking
			// the camera thread.
			if (this.frameQueue.size() < this.maxQueueSize) {
				if (this.freeBuffers.size() > 0) {
					byte[] frameData = this.freeBuffers.get(0);
					// The front camera image is mirrored, so the crop start is mirrored across the
					// width; for example, 640-100-360 gives 180. Rotation is 90 for back and 270
					// for front to make the frame portrait.
					int cropX = this.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? this.cropX
							: this.previewWidth - this.cropX - this.cropWidth;
					int cropY = this.cropY;
					int cropWidth = this.cropWidth;
					int cropHeight = this.cropHeight;
					int rotation = this.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? 90
							: 270;
					// A zero return counts as success; only then is the pooled array removed from
					// freeBuffers and queued.
					if (YuvConvertUtils.convertToI420(data, this.previewWidth,
							this.previewHeight, cropX, cropY, cropWidth,
							cropHeight, rotation, frameData, 1) == 0) {
						this.freeBuffers.remove(0);
						this.frameQueue.offer(frameData);
						this.queuedFrameCount += 1;
					}
				} else {
					int cropX = this.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? this.cropX
							: this.previewWidth - this.cropX - this.cropWidth;
					int cropY = this.cropY;
					int cropWidth = this.cropWidth;
					int cropHeight = this.cropHeight;
					int rotation = this.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? 90
							: 270;
					// The pool is empty, so a new cropWidth*cropHeight*3/2 array is allocated
					// (259200 bytes for 360x480); it joins the pool after handleEncodedFrame
					// writes it.
					byte[] frameData = new byte[cropWidth * cropHeight * 3 / 2];
					if (YuvConvertUtils.convertToI420(data, this.previewWidth,
							this.previewHeight, cropX, cropY, cropWidth,
							cropHeight, rotation, frameData, 1) == 0) {
						this.frameQueue.offer(frameData);
						this.queuedFrameCount += 1;
					}
				}
			} else {
				LogHelper.log("VideoRecorderActivity", "mFrameDataQueue size 已达允许的最大值（"
								+ this.maxQueueSize + "）, 丢弃此帧");
			}
		}
		// The buffer is returned to the camera even when the frame is skipped; with only two
		// buffers, the preview would otherwise stop delivering frames.
		camera.addCallbackBuffer(data);
	}

	public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture,
			int width, int height) {
		LogHelper.log("VideoRecorderActivity", "onSurfaceTextureAvailable");
		openCamera(surfaceTexture, width, height, cameraFacing);
	}

	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture,
			int width, int height) {
		LogHelper.log("VideoRecorderActivity", "onSurfaceTextureSizeChanged");
	}

	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		LogHelper.log("VideoRecorderActivity", "onSurfaceTextureDestroyed");
		// Returning false leaves release of the SurfaceTexture to the caller, as TextureView
		// defines it.
		return false;
	}

	public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.switchCameraBtn:
			switchCamera();
			break;
		case R.id.recordBtn:
			if (isCapturing == false) {
				startRecording();
			} else if (System.currentTimeMillis() - recordStartTime > 300) {
				stopRecording(false);
			}
			break;
		case R.id.flashlightBtn:
			// The icon shows the next action: after turning the flash off it shows the "on"
			// drawable, and the reverse.
			if (flashOn) {
				CameraUtils.turnOffFlash(camera);
				flashlightButton
						.setCompoundDrawablesWithIntrinsicBounds(
								0,
								R.drawable.btn_video_recorder_flashlight_on_selector,
								0, 0);
			} else {
				CameraUtils.turnOnFlash(camera);
				flashlightButton
						.setCompoundDrawablesWithIntrinsicBounds(
								0,
								R.drawable.btn_video_recorder_flashlight_off_selector,
								0, 0);
			}
			flashOn = !flashOn;
			break;
		default:
			super.onClick(view);
			break;
		}
	}

	/**
	 * Both preview callbacks are cleared before the camera is released, so no frame arrives for a
	 * released camera. The reopened camera gets the existing callback buffers again.
	 */
	private void switchCamera() {
		switchCameraButton.setEnabled(false);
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
		SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
		openCamera(surfaceTexture, textureView.getWidth(),
				textureView.getHeight(), cameraFacing);
		switchCameraButton.setEnabled(true);
	}

	/**
	 * The order matters: take the wake lock, cancel the pending idle message, then start audio. If
	 * mediaRecorder is null or unprepared, the exception is caught and only a dialog appears, with
	 * no capture started.
	 */
	private void startRecording() {
	    this.switchCameraButton.setEnabled(false);
        this.wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "VideoRecorderActivity");
        this.wakeLock.acquire();
	    this.handler.removeCallbacksAndMessages(null);
		this.hasStartedRecording = true;
		this.writeFailed = false;
		try {
			this.mediaRecorder.start();
		} catch (Exception e) {
			e.printStackTrace();
			TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setCancelableOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setTitleText("无法录音，可能是没有权限，请到系统权限管理或360手机卫士等安全类应用中开启“本地/通话语音”权限。");
			dialog.addTextButton("确定", new ExitDialogConfirmListener(this, dialog));
			return;
		}
		this.recordStartTime = System.currentTimeMillis();
		this.isCapturing = true;
		this.recordButton.setBackgroundResource(R.drawable.btn_video_recorder_stop_selector);
		FrameDataThread frameDataThread = new FrameDataThread(this);
		frameDataThread.start();
		startFrameScheduler();
	}

	private void startFrameScheduler() {
		// The division is integer before conversion, so 15 fps gives 66 rather than 66.7; 12, 10
		// and 8 fps give 83, 100 and 125.
		float frameInterval = 1000 / this.frameRate;
		this.scheduler = Executors.newSingleThreadScheduledExecutor();

		// Either timer task runs every 5 ms and receives the frame interval; long mode also shows
		// a progress of 1 at once.
		if (longDuration) {
			this.scheduler.scheduleAtFixedRate(new RecordTimerTask(this, frameInterval),
					0L, 5, TimeUnit.MILLISECONDS);
			this.recordProgress = 1;
			this.progressBar.setProgress(this.recordProgress);
		} else {
			this.scheduler.scheduleAtFixedRate(new ProgressBarTimerTask(this, frameInterval),
					0L, 5, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Preview callbacks are removed before isCapturing is cleared and the end marker is queued, so
	 * no frame can follow the marker. When stopSync is false, it also stops the timer and shows
	 * the saving dialog.
	 */
	void stopRecording(boolean stopSync) {
		if (this.isCapturing) {
			this.recordButton.setEnabled(false);
			if (this.camera != null) {
				this.camera.setPreviewCallback(null);
				this.camera.setPreviewCallbackWithBuffer(null);
				this.camera.stopPreview();
			}
			if (mediaRecorder != null) {
				try {
					// MediaRecorder.stop can throw if too little audio was recorded; the exception
					// is only logged, and the recorder is still released below.
					mediaRecorder.stop();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			this.isCapturing = false;
			// An empty frame marks the end of the recorded frames
			this.frameQueue.offer(new byte[0]);
			if (stopSync == false) {
				if (this.scheduler != null) {
					this.scheduler.shutdown();
					this.scheduler = null;
				}
				if (this.writeFailed == false) {
					this.recordingDialog = new RotateProgressDialog(this);
					Window window = this.recordingDialog.getWindow();
					window.setGravity(Gravity.TOP);
					WindowManager.LayoutParams wlp = window.getAttributes();
					// Places a 100 dp dialog centred over the preview area, which is 3/4 of the
					// screen width tall; with a 1080 px width that half-height term is 405 px.
					wlp.y = (int) (getResources().getDimension(R.dimen.navigation_bar_height)
							+ getResources().getDimension(R.dimen.video_record_progress_bar_height)
							/ 2 + ScreenUtils.getScreenWidth() * 3 / 4 / 2 - ScreenUtils.dpToPx(100) / 2);
					window.setAttributes(wlp);
					this.recordingDialog.show();
				}
			}
			if (this.mediaRecorder != null) {
				this.mediaRecorder.release();
				this.mediaRecorder = null;
			}
			if (this.camera != null) {
				this.camera.release();
				this.camera = null;
			}
			this.flashlightButton
					.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_video_recorder_flashlight_on_selector, 0, 0);
			this.flashlightButton.setEnabled(false);
			this.flashOn = false;
			this.switchCameraButton.setEnabled(false);
		}
	}

	/**
	 * Leaving the screen ends any recording, releases the camera, recorder and timer, and cancels
	 * the idle message.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		this.isStopped = true;
		stopRecording(false);
		releaseResources();
		this.handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		this.isStopped = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// After the preview screen returns without a result, onActivityResult has already reset
		// state for a new take. Otherwise, the camera and audio recorder are recreated if they
		// were released.
		if (this.returnToPreview) {
			this.returnToPreview = false;
			openPreview();
		} else {
			if (this.textureView.isAvailable() && this.camera == null) {
				openCamera(this.textureView.getSurfaceTexture(),
						this.textureView.getWidth(),
						this.textureView.getHeight(), this.cameraFacing);
			}
			if (this.mediaRecorder == null) {
			    initAudioRecorder();
            }
			if (this.hasStartedRecording == false) {
				// Message 1 is delivered to ActivityExitHandler after 120000 ms unless
				// startRecording or onStop removes it first.
				this.handler.sendEmptyMessageDelayed(1, 2 * 60 * 1000L);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.wakeLock != null && this.wakeLock.isHeld()) {
			this.wakeLock.release();
		}
	}

	final void showRecordError() {
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setCancelableOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setTitleText("抱歉！录像出现问题，请重试。");
		dialog.addTextButton("确定", new RecorderDialogCloseFinishListener(
				this, dialog));
		// Dropping FLAG_KEEP_SCREEN_ON lets the screen sleep while the error dialog waits for the
		// user.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	final void showCodecLoadError() {
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setCancelableOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setTitleText("抱歉！载入编解码库失败，请重试。");
		dialog.addTextButton("确定",
				new ExitDialogCancelListener(this, dialog));
	}

	@Override
	public void onBackPressed() {
		// While capturing, a confirmation dialog appears instead of leaving at once.
		if (this.isCapturing == false) {
			super.onBackPressed();
		} else {
			TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setCancelableOnTouchOutside(true);
			dialog.setCancelable(true);
			dialog.setTitleText("视频正在录制，确定要退出吗？");
			dialog.addTextButton("取消", new StopRecordingClickListener(this, dialog));
			dialog.addTextButton("确定", new ExitDialogBackListener(this, dialog));
		}
	}

	/**
	 * Only paths listed in segmentPaths are deleted; entries whose file is already gone are
	 * skipped.
	 */
	final void deleteSegments() {
		for (int i = 0; i < this.segmentPaths.size(); i++) {
			File f = new File(this.segmentPaths.get(i));
			if (f.exists()) {
				f.delete();
			}
		}
	}

	final void openPreview() {
		if (this.writeFailed == false) {
            if (this.wakeLock != null && this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
			Intent intent = new Intent(this, VideoPreviewActivity.class);
			intent.putExtra("video_path", this.outputVideoPath);
			// Request code 1 is the only one onActivityResult handles.
			startActivityForResult(intent, 1);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		case 1:
			// RESULT_OK means the preview accepted the video.
			if (resultCode == RESULT_OK) {
				CommonUtils.scanMediaFile(this, this.outputVideoPath);
				data.putExtra("extra_video_path", this.outputVideoPath);
                data.putExtra("extra_video_time", this.recordTime);
				setResult(RESULT_OK, data);
				finish();
			} else {
				this.hasStartedRecording = false;
				this.recordProgress = 0;
				this.progressBar.setProgress(this.recordProgress);
				this.recordTimeText.setText("00:00");
				this.segmentIndex = 0;
				this.segmentPaths.clear();
				this.recordTime = 0;
                this.queuedFrameCount = 0;
                this.hasPendingClip = false;
				File file = new File(this.outputVideoPath);
				if (file.exists()) {
					file.delete();
					// Scanning the deleted path lets the media store drop its entry for the
					// removed file.
					CommonUtils.scanMediaFile(this, this.outputVideoPath);
				}
				this.recordButton.setBackgroundResource(R.drawable.btn_video_recorder_start_selector);
				this.recordButton.setEnabled(true);
			}
			break;
		}
	}

	public void onNavigationLeftClick() {
		onBackPressed();
	}

    /**
     * Each resource is checked for null first, so calling this after stopRecording has released
     * the camera and recorder is harmless.
     */
    final void releaseResources() {
        if (this.camera != null) {
            this.camera.setPreviewCallback(null);
            this.camera.setPreviewCallbackWithBuffer(null);
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
            this.flashlightButton.setEnabled(false);
            this.switchCameraButton.setEnabled(false);
        }
        if (this.mediaRecorder != null) {
            this.mediaRecorder.release();
            this.mediaRecorder = null;
        }
        if (this.scheduler != null) {
            this.scheduler.shutdown();
            this.scheduler = null;
        }
    }

	/**
	 * Runs only before the first recording and before any failure. The queue and pool are created
	 * once, and the queue capacity is three seconds of frames, for example 45 at 15 fps. Segment
	 * numbering restarts at 1, and any stale frame1.yuv is deleted.
	 */
	private void initVideoFiles() {
		if (this.hasStartedRecording == false && this.writeFailed == false) {
			if (this.frameQueue == null) {
				this.maxQueueSize = 3 * this.frameRate;
				this.frameQueue = new ArrayBlockingQueue<byte[]>(this.maxQueueSize);
			}
			if (this.freeBuffers == null) {
				this.freeBuffers = new Vector<byte[]>();
			}
			File videoRecorderTempDir = new File(StoragePaths.videoRecorderTempPath);
			videoRecorderTempDir.mkdirs();
			this.segmentIndex = 1;
			String frameFile = framePath(this.segmentIndex);
			this.currentSegmentFile = new File(frameFile);
			if (this.currentSegmentFile.exists()) {
				this.currentSegmentFile.delete();
			}
			try {
				this.currentOutputStream = new FileOutputStream(this.currentSegmentFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				this.writeFailed = true;
			}
		}
	}

    /**
     * MediaRecorder requires this order: audio source before output format, format before encoder
     * and output file, and prepare last. The settings give mono 44.1 kHz AAC at 24 kbps.
     */
    private void initAudioRecorder() {
        if (this.hasStartedRecording == false && this.writeFailed == false) {
            File videoRecorderTempDir = new File(StoragePaths.videoRecorderTempPath);
            videoRecorderTempDir.mkdirs();
            File audioFile = new File(AUDIO_FILE_PATH);
            if (audioFile.exists()) {
                audioFile.delete();
            }
            try {
                this.mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setAudioChannels(1);// 单声道
                mediaRecorder.setAudioSamplingRate(44100);// 采样频率
                mediaRecorder.setAudioEncodingBitRate(24000);// 比特率
                mediaRecorder
                        .setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder
                        .setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setOutputFile(AUDIO_FILE_PATH);
                mediaRecorder.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                dialog.setCancelableOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setTitleText("录音初始化失败，可能是没有权限，请到系统权限管理或360手机卫士等安全类应用中开启“本地/通话语音”权限。");
                dialog.addTextButton("确定", new RecorderDialogDismissFinishListener(this, dialog));
            }
        }
    }

    private int determineFrameRate() {
		// YearClass rates device performance as a year; for example, 2013 maps to 15 fps and 2009
		// falls to the 8 fps default.
		this.deviceYear = com.facebook.device.yearclass.YearClass.get(getApplicationContext());
		LogHelper.log("VideoRecorderActivity", "device year " + this.deviceYear);
		int rate;
		if (this.deviceYear >= 2012) {
			rate = 15;
		} else if (this.deviceYear == 2011) {
			rate = 12;
		} else if (this.deviceYear == 2010) {
			rate = 10;
		} else {
			rate = 8;
		}
		return rate;
	}

	/**
	 * Aims for a 360x480 crop. The clamps keep it inside the preview, and any spare preview height
	 * is split evenly above and below.
	 */
	private void computeCropRect() {
		this.cropWidth = 360;
		this.cropHeight = 480;
		// Skip the preview rows hidden behind the status bar, navigation bar and progress bar
        this.cropX = (int) ((CommonUtils.getStatusBarHeight(this) + getResources().getDimension(R.dimen.navigation_bar_height)
                + getResources().getDimension(R.dimen.video_record_progress_bar_height)) / (
                (float) ScreenUtils.getScreenWidth() / (float) this.previewHeight));
        this.cropY = 0;
		if (this.cropHeight > this.previewHeight) {
			this.cropHeight = this.previewHeight;
		}
		// With a 640-wide preview and cropX 133, 360 fits under 507 and is kept.
		if (this.cropWidth > this.previewWidth - this.cropX) {
			this.cropWidth = this.previewWidth - this.cropX;
		}
		if (this.cropHeight < this.previewHeight) {
			this.cropY = (this.previewHeight - this.cropHeight) / 2;
		}
		LogHelper.log("VideoRecorderActivity", "mCropWidth " + this.cropWidth + " mCropHeight "
				+ this.cropHeight + " mCropX " + this.cropX + " mCropY "
				+ this.cropY);
	}

    /**
     * A write error only sets writeFailed, which makes onPreviewFrame stop queuing new frames.
     */
    private void writeFrame(byte[] data) {
        try {
            this.currentOutputStream.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            this.writeFailed = true;
            LogHelper.log("VideoRecorderActivity", "_writePreviewFrame exception");
        }
    }

    /**
     * Writes one frame and returns its array to the pool. On a segment switch, it first drains
     * every queued frame into the same file, stopping early once stopRequested is set. It then
     * closes the file, publishes its path, starts the encoder thread after the first segment only,
     * and opens the next numbered file.
     */
    void handleEncodedFrame(byte[] frame) {
        writeFrame(frame);
        freeBuffers.add(frame);
        if (needNewSegment) {
            needNewSegment = false;
            if (frameQueue.size() > 0) {
                List<byte[]> remaining = new ArrayList<>();
                frameQueue.drainTo(remaining);
                for (int i = 0; i < remaining.size() && !stopRequested; i++) {
                    byte[] buf = remaining.get(i);
                    writeFrame(buf);
                    freeBuffers.add(buf);
                }
            }

            closeOutputStream();

            segmentPathQueue.offer(framePath(segmentIndex));

            // segmentIndex is 1 only at the first switch, so the encoder thread is started exactly
            // once per take.
            if (segmentIndex == 1 && !stopRequested) {
                encodeThread = new FrameEncodeThread(this);
                encodeThread.start();
            }

            segmentIndex++;
            String nextPath = framePath(segmentIndex);

            currentSegmentFile = new File(nextPath);
            if (currentSegmentFile.exists()) {
                currentSegmentFile.delete();
            }
            try {
                currentOutputStream = new FileOutputStream(currentSegmentFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                writeFailed = true;
            }
        }
    }

    /**
     * Any FFmpegException is only logged, so ConcatMp4Callback never runs in that case and the
     * caller gets no signal.
     */
    void concatSegments(String[] inputs, double duration, final String output) {
        try {
            String cmd = FFmpegCommandBuilder.buildConcatCommand(inputs, duration, output);
            ffmpeg.execute(cmd, new ConcatMp4Callback(this, cmd));
        } catch (FFmpegException e) {
            e.printStackTrace();
        }
    }

    final void transcodeToMp4(final String inputH264, final String outputMp4) {
        try {
            // Passes a flag when the front camera was used, and another flag for devices rated
            // below 2012.
            String cmd = FFmpegCommandBuilder.buildEncodeCommand(inputH264, outputMp4, null, cropHeight, cropWidth,
                    this.cameraFacing != Camera.CameraInfo.CAMERA_FACING_BACK,
                    28, deviceYear >= 2012 ? false : true);
            ffmpeg.execute(cmd, new Yuv2H264Callback(this, cmd, inputH264));
        } catch (FFmpegException e) {
            e.printStackTrace();
        }
    }

    /**
     * Combines the video with the audio file through FFmpeg; AacMp4ToMp4Callback receives both
     * input paths.
     */
    void muxAudioAndVideo(final String inputH264, String audio, final String outputMp4) {
        try {
            String cmd = FFmpegCommandBuilder.buildMuxCommand(inputH264, audio, outputMp4);
            ffmpeg.execute(cmd, new AacMp4ToMp4Callback(this, cmd, inputH264, audio));
        } catch (FFmpegException e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is left pointing at the closed stream; handleEncodedFrame replaces it when the
     * next segment opens.
     */
    final void closeOutputStream() {
        if (currentOutputStream != null) {
            try {
                currentOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
