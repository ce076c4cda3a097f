/*
 * Re-encodes image files as smaller JPEG copies in a temp directory, either one at a time or as a
 * batch on a background thread. compressAsync passes the paths to CompressTask, which calls
 * compressImage for each one. compressImage reads the bounds and EXIF orientation, then uses
 * isLargeImage to choose between downsampling with calculateSampleSize at quality 40 or keeping
 * full size at quality 20. Orientation 90 or 270 swaps width and height before every size check.
 */
package com.zenvolio.app.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.ExifUtils;
import com.zenvolio.app.util.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executors;

public class BitmapCompressor {

	/**
	 * Returns a power-of-two decode divisor, and images judged large keep 1. Example: 4000x3000 at
	 * orientation 0 with target 1080x1920 gives halves of 2000 and 1500. Since 2000 exceeds 1080,
	 * be becomes 2, giving 1000 and 750, which fit.
	 */
	private static int calculateSampleSize(int width, int height,
			int dstWidth, int dstHeight, int ori) {
		int be = 1;
		if (!isLargeImage(width,height, dstHeight, ori)) {
			if(ori == 90 || ori == 270){
				int temp = width;
				width = height;
				height = temp;
			}
			if (height > dstHeight || width > dstWidth) {
				int a = height / 2;
				int b = width / 2;
				while ((a / be) > dstHeight || (b / be) > dstWidth) {
					be *= 2;
				}
			}
		}
		return be;
	}

	//多图压缩 异步
	public static AsyncTask compressAsync(String[] paths, CompressCallback callback) {
		// Runs on the shared thread pool, so several batches can compress at the same time.
		return new CompressTask(paths, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private static boolean isLargeImage(int width, int height, int dstHeight, int ori) {
		if(ori == 90 || ori == 270){
			int temp = width;
			width = height;
			height = temp;
		}
		// Uses integer division. For 800x4000 the ratio is 5 and 4000 >= 3840, so the image is
		// large. For 1000x2900 the ratio is 2, so it is not.
		return width>=400 && height >= 2 * dstHeight && height / width >= 3;
	}

	private static int getQuality(int width,int height,int dstHeight,int ori) {
		int quality = 40;
		if (isLargeImage(width,height,dstHeight,ori)) {
			quality = 20;
		}
		return quality;
	}
	
	static String compressImage(String path) {
		String newPath = path;
		long s = System.currentTimeMillis();

		File file = new File(path);
		long oldLength = file.length();

		// Stripping the slashes turns the full source path into one file name, so each source maps
		// to its own temp file.
		String fileName = file.getPath().replaceAll("/", "")+"_temp";
		File out = new File(StoragePaths.tempImagePath);
		if (!out.exists() || !out.isDirectory()) {
			out.mkdirs();
		}
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opt);
		int m1=opt.outHeight;
		int m2=opt.outWidth;
		
		int ori = ExifUtils.getOrientation(Uri.fromFile(file));
		
		int dstHeight = 1920;
		int quality = getQuality(m2,m1,dstHeight,ori);
		opt.inSampleSize = calculateSampleSize(m2, m1, 1080,dstHeight,ori);

		boolean f = false;
		FileOutputStream fos = null;
		while (!f) {
			try {
				LogHelper.log("BitmapCompressUtils", "compressImage path="+path);
				opt.inJustDecodeBounds = false;
				Bitmap temp0 = null;
				temp0 = BitmapFactory.decodeFile(path, opt);
				// An undecodable file ends the loop, and the source path is returned unchanged.
				if (temp0 == null) {
					break;
				}
		
				File outFile = new File(out, fileName);
				if(outFile.exists() && !outFile.isDirectory()){
					outFile.delete();
				}
				fos = new FileOutputStream(outFile);
				temp0.compress(Bitmap.CompressFormat.JPEG,quality,fos);
				newPath = outFile.getAbsolutePath();
				temp0.recycle();
				f = true;
			} catch (OutOfMemoryError e) {
				// Each out-of-memory error doubles the divisor, and the loop decodes again at a
				// lower resolution.
				opt.inSampleSize = opt.inSampleSize * 2;
				LogHelper.log("BitmapCompressUtils", "compressImage OutOfMemoryError time="+(System.currentTimeMillis()-s)+" path="+path);
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// If the output file can't be opened, the loop ends and the source path is
				// returned.
				f = true;
			} finally {
				if (fos != null) {
					try {
						fos.flush();
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		return newPath;
	}

}
