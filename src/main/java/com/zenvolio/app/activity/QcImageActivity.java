/*
 * Shows a role's name, interest and avatar passed in the intent, together with a QR code generated
 * on the spot, and offers a scanner from the navigation bar. onCreate reads the intent and, only
 * if name and interest are present, calls showQrCode, which builds a JSON payload with the role
 * and interest ids, embeds it in a download link and encodes that link as a square bitmap.
 */
package com.zenvolio.app.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.bean.QcCode;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * 二维码
 */
public class QcImageActivity extends NavigationBarActivity {
    private ImageView scanImage;

    private void showQrCode(long rid, long mIid) {
        String channel = "company";
        String info = null;
        // Stays 0 when the resource string is empty or not a number, since the parse failure is
        // swallowed.
        long mLogoId = 0;
        String mShortName = getResources().getString(R.string.company_interest_id);
        try {
            if (!TextUtils.isEmpty(mShortName)) {
                mLogoId = Long.valueOf(mShortName);
            }
        } catch (Exception e) {
        }
        QcCode qr = new QcCode();
        // The payload is a QcCode of type 2 whose scheme name is the package name joined to the
        // same resource string with a dash.
        qr.setType(2);
        qr.setSchemeName(getPackageName() + "-" + getResources().getString(R.string.company_interest_id));
        QcCode.Info data = new QcCode.Info();
        data.setIid(mIid);
        data.setRid(rid);
        qr.setData(data);
        info = JsonUtils.toJson(qr);
        // The JSON is placed in the link's info parameter next to the channel and the parsed id.
        String content = String
                .format("http://www.app-download.example/down.html?channel=%s&iid=%s&info=%s",
                        channel, mLogoId + "", info);
        Bitmap bitmap = null;
        try {
            // Encodes a QR code 180 dp wide and high, converted to pixels for the current screen;
            // a WriterException leaves the bitmap null and produces the failure toast.
            bitmap = new BarcodeEncoder().encodeBitmap( content,
                    BarcodeFormat.QR_CODE, ScreenUtils.dpToPx(180), ScreenUtils.dpToPx(180));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            scanImage.setImageBitmap(bitmap);
        } else {
            CommonUtils.showToast(this, "二维码生成失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("二维码");
        setNavigationRightText("扫一扫");
        setContentView(R.layout.activity_scaned_image);
        TextView nameTv = (TextView) findViewById(R.id.name);
        TextView worldTv = (TextView) findViewById(R.id.world);
        ImageView headImg = (ImageView) findViewById(R.id.head_img);
        scanImage = (ImageView) findViewById(R.id.scan_image);
        String name = getIntent().getStringExtra("role_name");
        String world = getIntent().getStringExtra("role_interest_name");
        String head = getIntent().getStringExtra("role_img");
        // Ids default to 0 when the extras are missing and are passed to the QR payload unchanged.
        long rid = getIntent().getLongExtra("role_id", 0);
        long mIid = getIntent().getLongExtra("role_interest_id", 0);
        // Missing name or interest name stops setup here, so no header text, avatar or QR code is
        // shown.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(world)) {
            return;
        }
        nameTv.setText(name);
        worldTv.setText("来自 “" + world + "”的人物");

        Glide.with(this)
                .load(CommonUtils.transformImageUrlBySize(head, 60, 60)).
                placeholder(R.drawable.default_me_avatar).crossFade().bitmapTransform(new Transformation[]{new AvatarTransformation(
                this)})
                .into(headImg);
        showQrCode(rid, mIid);

    }

    /**
     * The scanner reads another role's or an interest's code, or an event's check-in code.
     */
    @Override
    public void onNavigationRightClick() {
        CommonUtils.startBarcodeScanner(this);
    }
}
