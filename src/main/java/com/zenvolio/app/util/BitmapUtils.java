/*
 * Bitmap helpers that clip an image to a rounded shape, load an image from a URL or a local path,
 * and write a bitmap as a JPEG into a directory. Loading and saving both report failure by
 * returning null rather than throwing, and saveBitmap writes into the app's image storage path.
 */
package com.zenvolio.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.zenvolio.app.storage.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.URL;

public class BitmapUtils {

    private static final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private static final Paint maskPaint = new Paint();

    static {
        maskPaint.setXfermode(xfermode);
    }

    /**
     * 转换图片成圆形
     *
     * @param bitmap 传入Bitmap对象
     */
    public static Bitmap toCircle(Bitmap bitmap) {

        // The output has the source's size and an alpha channel, so the area outside the rounded
        // shape stays transparent.
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        // The radius is half the width after integer division, so a square input becomes a circle
        // and a non-square one a rounded rectangle.
        float roundPx = bitmap.getWidth() / 2;

        paint.setAntiAlias(true);  //设置画笔无锯齿
        canvas.drawARGB(0, 0, 0, 0); //填充整个Canvas
        paint.setColor(color);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);//画圆角矩形
        // SRC_IN keeps source pixels only where the grey shape was drawn, so the grey colour
        // itself never shows in the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); //设置两张图片相交时的模式

        canvas.drawBitmap(bitmap, rect, rect, paint); //canvas将bitmap画在outputBitmap上


        return outputBitmap;
    }

    /**
     * 加载网络或本地图片
     */
    public static Bitmap loadBitmap(String filepath) {
        Bitmap bitmap = null;
        try {
            // Any path starting with http, https included, is downloaded after
            // CommonUtils.transformImageUrl rewrites it for a 50 dp by 50 dp size.
            if (filepath.startsWith("http")) {
                filepath = CommonUtils.transformImageUrl(filepath, ScreenUtils.dpToPx(50.0F), ScreenUtils.dpToPx(50.0F));
                URL url = new URL(filepath);
                bitmap = BitmapFactory.decodeStream(url.openStream());
            } else {
                bitmap = BitmapFactory.decodeFile(filepath);
            }
        } catch (Exception e) {

        }
        // Any exception, such as a null path, a bad URL or a network failure, leaves the result
        // null.
        return bitmap;
    }


    public static String saveBitmap(String imgName, Bitmap bitmap) {
        String path = StoragePaths.imagePath;
        return saveBitmapTo(path, imgName, bitmap);
    }

    /**
     * 保存图片到指定目录
     */
    public static String saveBitmapTo(String path, String imgName, Bitmap bitmap) {
        LogHelper.log("mm", "imgName = " + imgName);
        String pathStr = null;
        if (bitmap != null) {
            File file = new File(path);
            // The parent of the final file is created as well, since imgName may itself contain
            // folders.
            file.mkdirs();
            // The name is appended directly, so path must end with a separator.
            pathStr = path + imgName;
            File f = new File(pathStr);
            File fileP = f.getParentFile();
            if (!fileP.exists()) {
                fileP.mkdirs();
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(pathStr);
                // 第一个参数 图片格式 ， 第二个参数： 图片质量，100为最高，0为最差  ， 第三个参数：输出流
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (FileNotFoundException e) {
                // Returns null when the file cannot be opened; the finally block also sets null if
                // flushing or closing fails.
                pathStr = null;
                e.printStackTrace();
            } finally {
                try {
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    pathStr = null;
                }
            }
        }

        return pathStr;
    }
}
