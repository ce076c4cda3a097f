package com.zenvolio.app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.TextureView;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.journeyapps.barcodescanner.BarcodeView;
import com.zenvolio.app.Host;
import com.zenvolio.app.activity.QcImageActivity;
import com.zenvolio.app.activity.ScanInterestInfoActivity;
import com.zenvolio.app.activity.ScanRoleInfoActivity;
import com.zenvolio.app.barcode.BarcodeCaptureActivity;
import com.zenvolio.app.util.UrlParser;
import com.zenvolio.app880.R;
import com.zenvolio.stub.Store;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Devices.FedCamera.class})
public class QrJobsTest {

    /** The text of the QR code in the picture, read with ZXing. */
    static String read(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * The user opens the scanner and holds the phone over the picture: the camera's frames show it
     * until the scanner has read it and moved on.
     */
    static void scan(Host host, Bitmap picture) {
        host.openScanner();
        BarcodeCaptureActivity scanner = host.awaitTop(BarcodeCaptureActivity.class, 5000);
        host.await(() -> false, 500);
        Devices.showSurface(Host.find(scanner.getWindow().getDecorView(), TextureView.class));
        BarcodeView preview = Host.find(scanner.getWindow().getDecorView(), BarcodeView.class);
        assertTrue("the camera shows", host.await(preview::isPreviewActive, 5000));
        Camera.Size size = Devices.camera().getParameters().getPreviewSize();
        byte[] frame = Devices.picture(picture, size.width, size.height);
        host.await(() -> {
            Devices.feedFrame(frame);
            return host.top() != scanner;
        }, 10000);
    }

    @Test
    public void scanTheQrCodeOfARoleAndItsScreenOpens() throws Exception {
        Devices.setUp(1L << 30);
        Host host = Host.signIn("scanner@example.com", "secret1");
        Store.Role friend = Host.createUser("friend@example.com", "secret1", "Friend");
        // The friend shows the card of the role on the friend's phone.
        Activity card = Robolectric.buildActivity(QcImageActivity.class, new Intent().putExtra("role_name", friend.nickname)
                .putExtra("role_interest_name", "Hiking").putExtra("role_interest_id", friend.interestId)
                .putExtra("role_id", friend.id).putExtra("role_img", friend.imgPath)).setup().get();
        Bitmap qr = shown(card, R.id.scan_image);
        JSONObject info = new JSONObject(new UrlParser(read(qr)).getParam("info"));
        assertEquals(2, info.getInt("type"));
        assertEquals(friend.id, info.getJSONObject("data").getLong("rid"));

        scan(host, qr);
        host.awaitTop(ScanRoleInfoActivity.class, 5000);
        assertTrue(host.texts().toString(), host.texts().contains("Friend") && host.texts().contains("来自 “Hiking” 的人物"));
    }

    @Test
    public void scanTheQrCodeOfAnInterestAndItsScreenOpens() throws Exception {
        Devices.setUp(1L << 30);
        Host host = Host.signIn("joiner@example.com", "secret1");
        Store.Interest photo = Store.get().interest(2);
        String scheme = host.top().getPackageName() + "-" + host.top().getString(R.string.company_interest_id);
        String text = "http://www.app-download.example/down.html?channel=company&iid=0&info={\"schemeName\":\""
                + scheme + "\",\"type\":1,\"data\":{\"iid\":" + photo.iid + "}}";
        scan(host, new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, 180, 180));
        host.awaitTop(ScanInterestInfoActivity.class, 5000);
        assertTrue(host.texts().toString(), host.texts().contains(photo.iname) && host.texts().contains(photo.desc));
    }
}
