/*
 * Fills DownLoadGoodsImageActivity's image grid from the download-images response. On success it
 * first tries to build a QR code for the goods share link, save it as a PNG and add it as a local
 * item. It then appends one unselected remote item per returned URL, sets the navigation right
 * text and hands the list to the adapter. The content view is revealed whatever the outcome, while
 * a failed response leaves the grid unchanged.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.DownLoadImagesResponse;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.shop.CryptoUtils;
import com.zenvolio.app880.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

class GoodsImageResponseListener extends MyResponseListener {
    final DownLoadGoodsImageActivity activity;

    GoodsImageResponseListener(DownLoadGoodsImageActivity downLoadGoodsImageActivity, Context context) {
        super(context);
        activity = downLoadGoodsImageActivity;
    }

    public void handleImagesResponse(DownLoadImagesResponse downLoadImagesResponse) {
        super.onResponse(downLoadImagesResponse);
        activity.findViewById(R.id.content).setVisibility(View.VISIBLE);
        if(downLoadImagesResponse.isSuccess()) {
            ArrayList items = new ArrayList();
            try {
                // The first item is a locally generated QR code for the goods share link
                ImageItem qrItem = new ImageItem(activity);
                qrItem.local = true;
                Hashtable hashtable = new Hashtable();
                // Error correction level H is the highest QR level, and the margin is one module.
                // The side of the code is a quarter of the screen width, for example 270 px on a
                // 1080 px screen.
                hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                hashtable.put(EncodeHintType.MARGIN, Integer.valueOf(1));
                // The share URL is built from the goods id encrypted by
                // CryptoUtils.encryptWithTimestamp together with the current role id.
                Bitmap bitmap = (new BarcodeEncoder()).encodeBitmap(GoodDetailActivity.buildShareUrl(CryptoUtils.encryptWithTimestamp(activity.goodsId, AppApplication.getCurrentUserRole(activity.getBindIid()).getId().longValue()), AppApplication.getCurrentUserRole(activity.getBindIid())), BarcodeFormat.QR_CODE, ScreenUtils.getScreenWidth() / 4, ScreenUtils.getScreenWidth() / 4, hashtable);
                // The file path depends on the goods id, for example goods/42/qccode.png under
                // StoragePaths.savedImagePath.
                qrItem.path = BitmapUtils.saveBitmapTo(StoragePaths.savedImagePath, (new StringBuilder()).append("goods/").append(activity.goodsId).append("/qccode.png").toString(), bitmap);
                items.add(qrItem);
            } catch(Exception exception) {
                exception.printStackTrace();
            }
            for(Iterator iterator = downLoadImagesResponse.getRet().iterator(); iterator.hasNext();) {
                String s = (String)iterator.next();
                // Remote items keep local false and index 0, the field defaults, because neither
                // is set here.
                ImageItem item = new ImageItem(activity);
                item.path = s;
                item.selected = false;
                items.add(item);
            }

            // The right text is set to a fixed label once items are loaded.
            activity.setNavigationRightText("\u5168\u9009");
            activity.imageAdapter.setItems(items);
            // notifyDataSetChanged is needed so that the grid redraws with the new list.
            activity.imageAdapter.notifyDataSetChanged();
            return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleImagesResponse((DownLoadImagesResponse)obj);
    }
}
