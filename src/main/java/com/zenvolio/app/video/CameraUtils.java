/*
 * Picks camera settings from the sizes and fps ranges a Camera.Parameters reports as supported,
 * and switches the torch on and off. Each chooser scans the supported list in passes, keeping a
 * running best difference that starts at 1000000, and logs its pick through LogHelper. A strict
 * less-than keeps the first of several equally good candidates. The flash methods read the
 * camera's parameters, change only the flash mode and write them back, and they do nothing for a
 * null camera.
 */
package com.zenvolio.app.video;

import android.hardware.Camera;

import com.zenvolio.app.util.LogHelper;

import java.util.List;

/**
 * Camera's parameter choose utils.
 */

public class CameraUtils {

    /**
     * 选择和请求的分辨率大小最匹配的
     * 先按height（先于width）最接近于请求的分辨率的height
     * 再按最接近于请求的分辨率的width
     *
     * @param width    请求的分辨率的width
     * @param height   请求的分辨率的height
     * @param myCamera camera画面大小参数
     * @return 最接近的预览尺寸
     */
    public static Camera.Size chooseClosestPreviewSize(int width, int height, Camera.Parameters myCamera) {
        // First pass: among sizes no taller than requested, keep the smallest height gap, which is
        // the tallest size that fits. For a 1280x720 request over 1920x1080, 1280x720, 960x720 and
        // 640x480, the 1920x1080 size is skipped and 1280x720 wins with gap 0; 960x720 also has
        // gap 0 but comes later.
        Camera.Size retSize = null;
        int heightTemp = 1000000;
        List<Camera.Size> localSizes = myCamera.getSupportedPreviewSizes();

        for (Camera.Size localSize : localSizes) {
            if (localSize.height > height) {
                continue;
            }
            int sizeDiff = Math.abs(localSize.height - height);

            if (sizeDiff < heightTemp) {
                heightTemp = sizeDiff;
                retSize = localSize;
            }
        }
        if (retSize != null) {
            // Second pass looks only at sizes with the chosen height and picks the closest width;
            // the counter is reset so any width gap can win.
            heightTemp = 1000000;
            for (Camera.Size localSize : localSizes) {
                if (localSize.height != retSize.height) {
                    continue;
                }
                int sizeDiff = Math.abs(localSize.width - width);
                if (sizeDiff < heightTemp) {
                    heightTemp = sizeDiff;
                    retSize = localSize;
                }
            }
        } else {
            // Reached when every supported size is taller than requested, so the closest height is
            // taken even though it is larger. Here the width pass keeps the leftover height gap as
            // its bar. For a 640x360 request over 1920x1080 and 1280x720, the height pass keeps
            // 1280x720 with gap 360; its width gap of 640 is not below 360, so it stays.
            heightTemp = 1000000;
            for (Camera.Size localSize : localSizes) {
                int sizeDiff = Math.abs(localSize.height - height);
                if (sizeDiff < heightTemp) {
                    heightTemp = sizeDiff;
                    retSize = localSize;
                }
            }
            // 宽度的比较沿用上面得到的最小高度差
            for (Camera.Size localSize : localSizes) {
                if (localSize.height != retSize.height) {
                    continue;
                }
                int sizeDiff = Math.abs(localSize.width - width);
                if (sizeDiff < heightTemp) {
                    heightTemp = sizeDiff;
                    retSize = localSize;
                }
            }
        }
        LogHelper.log("CameraUtils", "Requested width: " + width + " height: " + height
                + ".Closest preview size: [" + retSize.width + "," + retSize.height + "]");
        return retSize;
    }

    /**
     * 打开闪光灯
     *
     * @param camera 摄像头
     */
    public static void turnOnFlash(Camera camera) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // Torch mode keeps the LED lit continuously rather than firing once per capture.
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
        }
    }

    /**
     * 选择和请求的帧率最匹配的
     * 先在包含请求帧率的范围中选最接近的
     * 没有时再选离请求帧率最近的范围
     *
     * @param fps              请求的帧率,MediaRecorder fps
     * @param camera_parameter 摄像头帧率参数
     * @return int []
     */
    public static int[] chooseFpsRange(int fps, Camera.Parameters camera_parameter) {
        // Camera fps ranges are scaled by 1000, so a request of 30 becomes 30000 before comparing.
        fps = fps * 1000;
        int[] retFpsRange = null;
        int heightTemp = 1000000;
        List<int[]> fpsList = camera_parameter.getSupportedPreviewFpsRange();
        for (int[] localRang : fpsList) {
            if (localRang[0] > fps || localRang[1] < fps) {
                continue;
            }
            // The requested fps cancels out, so this is the range's width. For 30 over
            // [15000,30000], [30000,30000] and [7000,30000], the widths are 15000, 0 and 23000,
            // and the fixed [30000,30000] wins.
            int temp = fps - localRang[0] + localRang[1] - fps;

            if (temp < heightTemp) {
                heightTemp = temp;
                retFpsRange = localRang;
            }
        }
        // Runs only when no range contains the request. A range entirely above is scored by the
        // distance to its lower bound, and a range entirely below by the distance to its upper
        // bound; a request of 60 against [15000,30000] scores 30000.
        if (retFpsRange == null) {
            heightTemp = 1000000;
            for (int[] localRang : fpsList) {
                if (localRang[0] > fps && localRang[1] > fps) {
                    int temp = localRang[0] - fps;
                    if (temp < heightTemp) {
                        heightTemp = temp;
                        retFpsRange = localRang;
                    }
                } else if (localRang[0] < fps && localRang[1] < fps) {
                    int temp = fps - localRang[1];
                    if (temp < heightTemp) {
                        heightTemp = temp;
                        retFpsRange = localRang;
                    }
                }
            }
        }
        LogHelper.log("CameraUtils", "Requested fps: " + fps / 1000
                + ".Closest frame rate range: [" + retFpsRange[0] / 1000.0
                + "," + retFpsRange[1] / 1000.0 + "]");
        return retFpsRange;
    }

    /**
     * 关闭闪光灯
     *
     * @param camera 摄像头
     */
    public static void turnOffFlash(Camera camera) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }
}
