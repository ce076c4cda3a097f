/*
 * Shows a store's QR code screen with the store image, name and description from the intent, and
 * lets the user save or share the code. onCreate fills the text and starts a Glide load of the
 * store image. The load runs through AvatarTransformation into a QrCodeBitmapTarget, which gets
 * the activity, the shop image view and both ids. qrImage, qrBitmap and shareUrl are
 * package-visible. Save and share do nothing while qrBitmap is null, and share also needs a
 * non-empty shareUrl.
 */
package com.zenvolio.app.activity.shopping;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app880.R;

import org.json.JSONObject;

public class BusinessQRCodeActivity extends NavigationBarActivity {

    ImageView qrImage;

    private long roleId;
    private long interestId;
    String shareUrl;
    private ImageView shopImage;
    private TextView shopNameText;
    private TextView shopDescText;
    private String imageUrl;
    Bitmap qrBitmap;

    /**
     * The file is named from the role id, so role 42 gives code42.png under savedImagePath. The
     * media scan lets the gallery see the file, and the toast shows the full path.
     */
    private void saveQrCode() {
        if (qrBitmap != null) {
            String fileName = "code" + roleId + ".png";
            BitmapUtils.saveBitmapTo(StoragePaths.savedImagePath, fileName, qrBitmap);
            CommonUtils.scanMediaFile(this, StoragePaths.savedImagePath + fileName);
            Toast.makeText(this, "图片已保存到" + StoragePaths.savedImagePath + fileName, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The roleId and interestId parameters hide the fields of the same name and are handed on to
     * the target.
     */
    private void loadShopImage(final long roleId, final long interestId, String url) {
        Glide.with(this)
                .load(url)
                .asBitmap()
                .transform(new AvatarTransformation(BusinessQRCodeActivity.this))
                .into(new QrCodeBitmapTarget(this, shopImage, interestId, roleId));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.save) {
            saveQrCode();
        } else if (v.getId() == R.id.share) {
            // Share needs both the QR bitmap and the share URL. Otherwise the tap does nothing.
            if (qrBitmap != null&& !TextUtils.isEmpty(shareUrl)) {
                try {
                    CommonCard card = new CommonCard();
                    card.setCardTitle(shopNameText.getText().toString());
                    card.setCardType(2002);
                    card.setCardDescr(shopDescText.getText().toString());
                    JSONObject object = new JSONObject();
                    // The click payload is {"url": shareUrl}, and the card image is the store
                    // image URL, not the QR bitmap.
                    object.put("url", shareUrl);
                    card.setCardImage(imageUrl);
                    card.setCardClick(object.toString());
                    CardShareDialog.getInstance().showDialog(this, card);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("二维码");
        setContentView(R.layout.activity_qr_code);

        qrImage = (ImageView) findViewById(R.id.iv_qr_code);
        shopImage = (ImageView) findViewById(R.id.iv_my_shop);
        shopNameText = (TextView) findViewById(R.id.tv_my_shop_name);
        shopDescText = (TextView) findViewById(R.id.tv_my_shop_desc);

        // A missing id falls back to -1 and is still passed on to the image load.
        roleId = getIntent().getLongExtra("role_id", -1);
        interestId = getIntent().getLongExtra("intrest_id", -1);
        shopNameText.setText(getIntent().getStringExtra("name"));
        shopDescText.setText(getIntent().getStringExtra("club_desc"));
        imageUrl = getIntent().getStringExtra("iamgeUrl");
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        // The image URL can be null if the extra is missing.
        loadShopImage(roleId, interestId, imageUrl);
    }
}
