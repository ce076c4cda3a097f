package com.zenvolio.app.video;

public class YuvConvertUtils {
    static {
		// "yuv" is loaded first, which this order assumes "yuvconvert" depends on.
		System.loadLibrary("yuv");
        System.loadLibrary("yuvconvert");
	}

    /**
     * 将视频画面转化成YUV I420格式
     *
     * @return 本地转换的结果
     */
    public static native int convertToI420(byte[] src, int inWidth, int inHeight, int cropWidth,
                                           int cropHeight, int stride, int rotation, int mirror,
                                           byte[] dst, int reverseFlag);

}
