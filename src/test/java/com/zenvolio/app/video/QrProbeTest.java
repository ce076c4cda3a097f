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
@GraphicsMode(GraphicsMode.Mode.LEGACY)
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
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        CommonUtils.startBarcodeScanner(host.top());
        BarcodeCaptureActivity scanner = host.awaitTop(BarcodeCaptureActivity.class, 5000);
        host.await(() -> false, 1000);
        Devices.showSurface(Screens.findView(scanner.getWindow().getDecorView(), android.view.TextureView.class));
        host.await(() -> Devices.camera() != null, 5000);
        host.await(() -> false, 1000);
        Camera camera = Devices.camera();
        System.out.println("CAMERA " + camera + (camera == null ? "" : " preview " + camera.getParameters().getPreviewSize().width + "x" + camera.getParameters().getPreviewSize().height + " previewing " + shadowOf(camera).isPreviewing()));
        byte[] frame = Devices.picture(qr, camera.getParameters().getPreviewSize().width, camera.getParameters().getPreviewSize().height);
        for (int i = 0; i < 30 && host.top() == scanner; i++) {
            Devices.feedFrame(frame);
            host.await(() -> false, 200);
        }
        System.out.println("AFTER " + host.top() + " " + host.texts());
    }
}
