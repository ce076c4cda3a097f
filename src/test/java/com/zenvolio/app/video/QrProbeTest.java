package com.zenvolio.app.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.QcImageActivity;
import com.zenvolio.app.barcode.BarcodeCaptureActivity;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Devices.FedCamera.class})
public class QrProbeTest {
    @Test
    public void scan() throws Exception {
        Devices.setUp(1L << 30);
        Host host = Host.signIn("scanner@example.com", "secret1");
        Store.Role friend = Host.createUser("friend@example.com", "secret1", "Friend");
        Activity main = host.top();
        main.startActivity(new Intent(main, QcImageActivity.class).putExtra("role_name", friend.nickname)
                .putExtra("role_interest_name", "Hiking").putExtra("role_interest_id", friend.interestId)
                .putExtra("role_id", friend.id).putExtra("role_img", friend.imgPath));
        QcImageActivity card = host.awaitTop(QcImageActivity.class, 5000);
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.scan_image)).getDrawable()).getBitmap();
        System.out.println("QR " + qr.getWidth() + "x" + qr.getHeight() + " " + host.texts());
        card.finish();
        host.settle();
        CommonUtils.startBarcodeScanner(host.top());
        BarcodeCaptureActivity scanner = host.awaitTop(BarcodeCaptureActivity.class, 5000);
        SurfaceView surface = Screens.findView(scanner.getWindow().getDecorView(), SurfaceView.class);
        System.out.println("SURFACE " + surface + " " + host.texts());
        SurfaceHolder holder = surface.getHolder();
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(holder);
            cb.surfaceChanged(holder, 17, 480, 640);
        }
        host.await(() -> false, 2000);
        Camera camera = Devices.camera();
        System.out.println("CAMERA " + camera + (camera == null ? "" : " preview " + camera.getParameters().getPreviewSize().width + "x" + camera.getParameters().getPreviewSize().height + " previewing " + shadowOf(camera).isPreviewing()));
    }
}
