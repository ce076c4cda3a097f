/*
 * Glide target that, once the logo bitmap has loaded, builds the share link and its QR code for
 * BusinessQRCodeActivity. The link embeds a JSON QcCode of type 2 holding iid and rid, plus the
 * parsed company_interest_id resource, and is stored in shareUrl. The code is encoded from that
 * link, the logo is drawn scaled into its centre, and the result goes to qrBitmap and qrImage, or
 * a failure toast is shown.
 */
package com.zenvolio.app.activity.shopping;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zenvolio.app.bean.QcCode;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Hashtable;

class QrCodeBitmapTarget extends BitmapImageViewTarget {

    BusinessQRCodeActivity activity;

    long iid;
    long rid;

    public QrCodeBitmapTarget(BusinessQRCodeActivity activity, ImageView target, long iid, long rid) {
        super(target);
        this.activity = activity;
        this.iid = iid;
        this.rid = rid;
    }

    @Override
    protected void setResource(Bitmap resource) {
                 super.setResource(resource);
                 String companyInterestId = activity.getResources().getString(R.string.company_interest_id);

                 long interestId = 0;
                 try {
                     // An empty resource gives 0, and a value Long.valueOf cannot parse is caught
                     // and also leaves 0.
                     interestId = TextUtils.isEmpty(companyInterestId) ? 0 : Long.valueOf(companyInterestId);
                 } catch (Exception e) {
                 }
                 QcCode qcCode = new QcCode();
                 qcCode.setType(2);
                 // The scheme name joins the package name and the raw, unparsed resource string
                 // with a dash.
                 qcCode.setSchemeName(activity.getPackageName() + "-" +
                         activity.getResources().getString(R.string.company_interest_id));
                 QcCode.Info info = new QcCode.Info();
                 info.setIid(iid);
                 info.setRid(rid);
                 qcCode.setData(info);
                 String content = JsonUtils.toJson(qcCode);
                 activity.shareUrl = String.format("http://www.app-download.example/down.html?channel=%s&iid=%s&info=%s", "company",
                         interestId + "", content);
                 LogHelper.log("QcImageActivity", "createBitmap content=" + activity.shareUrl);

                 Bitmap bitmap = null;
                 //try to specify the size of the qc bitmap
                 try {
                     Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
                     // High error correction lets the code still scan with its centre covered by
                     // the logo.
                     hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                     hints.put(EncodeHintType.MARGIN, 1);
                     // Both sides are 146.6 dp converted to pixels, so the code is square.
                     bitmap = new BarcodeEncoder().encodeBitmap(activity.shareUrl, BarcodeFormat.QR_CODE, ScreenUtils.dpToPx(146.6f),
                             ScreenUtils.dpToPx(146.6f), hints);

                     //适用logo
                     Canvas canvas = new Canvas(bitmap);
                     Matrix matrix = new Matrix();
                     // The logo is shrunk to 70% of its loaded size; a 100x100 logo on a 400 px
                     // code becomes 70x70 and is drawn at offset (400-70)/2 = 165 on both axes.
                     matrix.setScale(0.7f, 0.7f);
                     Bitmap scaledBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, false);
                     canvas.drawBitmap(scaledBitmap, (bitmap.getWidth() - scaledBitmap.getWidth()) / 2,
                             (bitmap.getHeight() - scaledBitmap.getHeight()) / 2, new Paint());

                 } catch (WriterException e) {
                     e.printStackTrace();
                 }
                 // bitmap stays null only if encoding threw WriterException.
                 if (bitmap != null) {
                     activity.qrBitmap = bitmap;
                     activity.qrImage.setImageBitmap(bitmap);
                 } else {
                     CommonUtils.showToast(activity, "二维码生成失败");
                 }
             }
}
