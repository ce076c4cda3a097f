package com.zenvolio.app.barcode;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garvarel.api.response.InterestGetIdResponse;
import com.garvarel.api.response.UsersRoleScanIdResponse;
import com.zenvolio.app.activity.ScanInterestInfoActivity;
import com.zenvolio.app.activity.ScanRoleInfoActivity;
import com.zenvolio.app.activity.WebActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.network.restful.NetworkStatusListener;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app.view.dialog.CustomDialog;
import com.zenvolio.app880.R;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Scans QR codes, shows an animated laser only while the network is up, and hands each decoded
 * text to the presenter.
 */
public class BarcodeCaptureActivity extends NavigationBarActivity implements BarcodeCaptureView, BarcodeCallback {
    public static final Collection<String> SUPPORTED_FORMATS = Collections.singleton("QR_CODE");

    private CompoundBarcodeView barcodeView;
    private ImageView laserView;
    private ObjectAnimator laserAnimator;
    private View hintView;

    /**
     * Starts true so no result is handled before the laser is shown; reset to true on every
     * accepted result so one code is handled once.
     */
    private boolean scanPaused = true;
    private NetworkStatusListener networkListener;

    private CustomDialog progressDialog;
    private BarcodeCapturePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        shouldStatusBarTransparent(true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qccode_capture);
        setNavigationBarTransparent();
        adjustNavigationBehindStatusBar();
        presenter = new BarcodeCapturePresenter(this, this);

        // 测试是否能打开相机，无法直接获取权限问题
        Camera camera = null;
        // Opening and releasing the camera here detects a denied camera permission before the
        // scanner view is set up.
        try {
            camera = Camera.open(0);
            camera.setDisplayOrientation(90);
            camera.release();
        } catch (Exception e) {
            e.printStackTrace();
            if (camera != null) {
                camera.release();
            }

            String msg = "无法打开相机，可能是没有权限，请到系统权限管理或360手机卫士等安全类应用中开启“拍照/录像”权限。";

            TextButtonsDialog errorDialog = new TextButtonsDialog()
                    .show(this);
            errorDialog.setCancelableOnTouchOutside(false);
            errorDialog.setCancelable(false);
            errorDialog.setTitleText(msg);
            errorDialog.addTextButton("确定", new CameraErrorClickListener(this, errorDialog));

            // Returning leaves barcodeView null, which is why onResume and onStop check it before
            // use.
            return;
        }

        barcodeView = (CompoundBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        laserView = (ImageView) findViewById(R.id.scannerLaser);
        hintView = findViewById(R.id.network_hint);

        if (NetworkDetectorReceiver.isNetworkAvailable()) {
            // Posted so the laser and frame heights are measured before the animation reads them.
            laserView.post(new StartScanRunnable(this));
        } else {
            showNetworkHint();
        }

        networkListener = new NetworkStatusHandler(this);
        NetworkDetectorReceiver.addListener(networkListener);

        barcodeView.initializeFromIntent(getIntent());
        barcodeView.decodeContinuous(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (networkListener != null) {
            NetworkDetectorReceiver.removeListener(networkListener);
        }
    }

    /**
     * Pauses result handling and stops the laser while offline; listeners are removed first so
     * cancel does not trigger a restart.
     */
    void showNetworkHint() {
        hintView.setVisibility(View.VISIBLE);
        scanPaused = true;

        if (laserAnimator != null) {
            laserAnimator.removeAllListeners();
            laserAnimator.cancel();
        }

        laserView.setVisibility(View.GONE);
    }

    /**
     * Scanning resumes only after the laser is started, so results are accepted again only while
     * it is visible.
     */
    public void showScanLaser() {
        hintView.setVisibility(View.GONE);
        laserView.setVisibility(View.VISIBLE);
        startLaserAnimation();
        scanPaused = false;
    }

    private void startLaserAnimation() {
        int laserHeight = laserView.getHeight();
        // 激光从扫描框上方滑到扫描框底部
        int scannerHeight = findViewById(R.id.centerFrame).getHeight();

        // Skips creating a second animator while one is running, so repeated network callbacks do
        // not stack animations.
        if (laserAnimator == null || !laserAnimator.isRunning()) {
            // Starts one pixel short of fully above the frame and ends at the frame bottom; with a
            // 10 px laser and 400 px frame it moves from -9 to 400.
            laserAnimator = ObjectAnimator.ofFloat(laserView, "translationY", new float[]{-laserHeight + 1, scannerHeight});
            laserAnimator.setDuration(2000);
            laserAnimator.addListener(new LaserAnimatorListener(this));
            laserAnimator.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (barcodeView != null) {
            barcodeView.resume();
        }

        if (!scanPaused) {
            // onStop removed the listeners, so one is added again to keep the laser looping.
            if (laserAnimator != null && !laserAnimator.isRunning()) {
                laserAnimator.addListener(new LaserAnimatorListener(this));
                laserAnimator.start();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (barcodeView != null) {
            barcodeView.pause();
        }
        // Listeners are removed before cancel so the end callback does not restart the laser while
        // stopped.
        if (laserAnimator != null) {
            laserAnimator.removeAllListeners();
            laserAnimator.cancel();
        }
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Drops results that arrive while offline or after a code has already been accepted.
        if (scanPaused) {
            return;
        }

        if (result.getText() != null) {
            LogHelper.logWarning("result", result.getText());
            scanPaused = true;
            if (laserAnimator != null) {
                laserAnimator.removeAllListeners();
                laserAnimator.cancel();
            }

            presenter.handleScanResult(result.getText());
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    @Override
    public void showProgress2() {
        // A new dialog is made on each call; hideProgress dismisses only the latest one.
        progressDialog = new CustomDialog(this);
        progressDialog.setContentView(R.layout.dialog_progress_layout);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void openWebPage(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
    }

    @Override
    public void openInterestInfo(InterestGetIdResponse response) {
        Intent intent = new Intent(this, ScanInterestInfoActivity.class);
        intent.putExtra("data", new com.google.gson.Gson().toJson(response.getInterest()));
        startActivity(intent);
        finish();
    }

    @Override
    public void openRoleInfo(UsersRoleScanIdResponse response) {
        Intent intent = new Intent(this, ScanRoleInfoActivity.class);
        intent.putExtra("data", new com.google.gson.Gson().toJson(response.getRoleScanInfo()));
        startActivity(intent);
        finish();
    }

    @Override
    public void onCheckInSuccess() {
        CommonUtils.showToast(this, "签到成功");
        finish();
    }

    @Override
    public void showLoadError() {
        final TextButtonsDialog errorDialog = new TextButtonsDialog()
                .show(this);
        errorDialog.setHeadText("数据加载失败");
        errorDialog.addTextButton("确定", new LoadErrorClickListener(this, errorDialog));
        errorDialog.setCancelableOnTouchOutside(false);
        // Cancelling the dialog, for example with back, also closes the activity.
        errorDialog.getDialog().setOnCancelListener(new FinishOnCancelListener(this));
    }
}
