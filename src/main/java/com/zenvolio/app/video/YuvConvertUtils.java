package com.zenvolio.app.video;

public class YuvConvertUtils {
    // The conversion used to be native code (libyuv through a JNI wrapper) that is not part of the
    // sources; it is done in Java here.

    /**
     * 将视频画面转化成YUV I420格式
     * <p>
     * Crops the rectangle (cropX, cropY, cropWidth x cropHeight) out of an NV21 camera frame of
     * inWidth x inHeight, turns it clockwise by rotation degrees (0, 90, 180 or 270) and writes it
     * to dst as I420 (Y plane, then U, then V); a turn of 90 or 270 gives a cropHeight x cropWidth
     * picture. format 1 is NV21, the only source format the recorders use.
     *
     * @return 本地转换的结果: 0 on success, -1 for arguments that do not fit
     */
    public static int convertToI420(byte[] src, int inWidth, int inHeight, int cropX,
                                           int cropY, int cropWidth, int cropHeight, int rotation,
                                           byte[] dst, int format) {
        if (src == null || dst == null || format != 1 || cropX < 0 || cropY < 0 || cropWidth <= 0
                || cropHeight <= 0 || cropX + cropWidth > inWidth || cropY + cropHeight > inHeight
                || src.length < inWidth * inHeight * 3 / 2 || dst.length < cropWidth * cropHeight * 3 / 2
                || rotation % 90 != 0) {
            return -1;
        }
        int turn = ((rotation % 360) + 360) % 360;
        boolean swap = turn == 90 || turn == 270;
        int outWidth = swap ? cropHeight : cropWidth;
        int outHeight = swap ? cropWidth : cropHeight;
        int ySize = outWidth * outHeight;
        int chromaWidth = outWidth / 2;
        int chromaHeight = outHeight / 2;
        int uOffset = ySize;
        int vOffset = ySize + chromaWidth * chromaHeight;
        int chromaBase = inWidth * inHeight;
        for (int oy = 0; oy < outHeight; oy++) {
            for (int ox = 0; ox < outWidth; ox++) {
                int sx;
                int sy;
                switch (turn) {
                    case 90:
                        sx = oy;
                        sy = cropHeight - 1 - ox;
                        break;
                    case 180:
                        sx = cropWidth - 1 - ox;
                        sy = cropHeight - 1 - oy;
                        break;
                    case 270:
                        sx = cropWidth - 1 - oy;
                        sy = ox;
                        break;
                    default:
                        sx = ox;
                        sy = oy;
                        break;
                }
                sx += cropX;
                sy += cropY;
                dst[oy * outWidth + ox] = src[sy * inWidth + sx];
                if ((ox & 1) == 0 && (oy & 1) == 0 && ox / 2 < chromaWidth && oy / 2 < chromaHeight) {
                    // NV21 keeps one V,U pair for each 2x2 block of luma.
                    int c = chromaBase + (sy / 2) * inWidth + (sx & ~1);
                    int o = (oy / 2) * chromaWidth + ox / 2;
                    dst[vOffset + o] = src[c];
                    dst[uOffset + o] = src[c + 1];
                }
            }
        }
        return 0;
    }

}
