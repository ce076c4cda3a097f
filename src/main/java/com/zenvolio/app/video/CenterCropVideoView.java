/*
 * Makes a VideoView cover its whole area by scaling the video until both axes reach the view,
 * leaving the overflow outside the view's bounds. computeCropSize stores the covering size in two
 * fields, and onMeasure then replaces the VideoView's own measurement with it. The stored size
 * therefore only applies on a measure pass that runs after that call.
 */
package com.zenvolio.app.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.zenvolio.app.util.LogHelper;

/**
 * 为视频填充模式，超过视图区域的部分将被截去
 */
public class CenterCropVideoView extends VideoView {

    /**
     * Both stay 0 until computeCropSize runs, and onMeasure treats 0 as having no crop size yet.
     */
    private int measuredWidth;//实际显示的视频画面宽度
    private int measuredHeight;

    public CenterCropVideoView(Context context) {
        this(context, null);
    }

    public CenterCropVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterCropVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 计算填充模式下本视图实际的测量尺寸。
     *
     * @param videoWidth   视频的原始宽度
     * @param videoHeight  视频的原始高度
     * @param targetWidth  本视图的宽度
     * @param targetHeight 本视图的高度
     */
    public void computeCropSize(int videoWidth, int videoHeight, int targetWidth, int targetHeight) {
        // When the video already matches the view, the view size is used; when one side is
        // equal and the other differs, the differing side decides the scale.
        if (videoWidth != targetWidth || videoHeight != targetHeight) {
            // Height is matched and width is scaled by the same factor, so a 1920x1080 video in a
            // 1080x1920 view gives 3413x1920.
            if (videoWidth >= targetWidth && videoHeight <= targetHeight) {
                //宽大，高小
                measuredWidth = (int) ((float) targetHeight / (float) videoHeight * videoWidth);
                measuredHeight = targetHeight;
            } else if (videoWidth <= targetWidth && videoHeight >= targetHeight) {
                //宽小，高大
                measuredWidth = targetWidth;
                // Width is matched and height is scaled: a 720x1280 video in a 1080x1280 view
                // gives 1080x1920.
                measuredHeight = (int) ((float) targetWidth / (float) videoWidth * videoHeight);

            } else if ((videoWidth > targetWidth && videoHeight > targetHeight) ||
                    (videoWidth < targetWidth && videoHeight < targetHeight)) {
                //都大或都小
                float widthRatio = (float) videoWidth / (float) targetWidth;
                float heightRatio = (float) videoHeight / (float) targetHeight;
                // Scale by the smaller ratio so the other side overflows. A 1280x720 video in a
                // 640x480 view gives ratios 2 and 1.5, so the width becomes 1280/1.5 = 853 at
                // height 480.
                if (widthRatio > heightRatio) {
                    //视频更宽
                    measuredWidth = (int) (videoWidth / heightRatio);
                    measuredHeight = targetHeight;
                } else if (widthRatio == heightRatio) {
                    //相等
                    measuredWidth = targetWidth;
                    measuredHeight = targetHeight;
                } else {
                    //视频更高
                    measuredWidth = targetWidth;
                    // A 720x1280 video in a 480x640 view gives ratios 1.5 and 2, so the height
                    // becomes 1280/1.5 = 853 at width 480.
                    measuredHeight = (int) (videoHeight / widthRatio);
                }
            }
        } else {
            measuredWidth = targetWidth;
            measuredHeight = targetHeight;
        }
        LogHelper.log("CenterCropVideoView", "videoWidth=" + videoWidth + " ,videoHeight=" + videoHeight
                + " ,targetWidth=" + targetWidth + " ,targetHeight=" + targetHeight
                + " ,measuredWidth=" + measuredWidth + " ,measuredHeight=" + measuredHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs first, so the view has a valid measurement even before a crop size
        // is known.
        if (measuredWidth != 0 && measuredHeight != 0) {
            setMeasuredDimension(measuredWidth, measuredHeight);
            LogHelper.log("CenterCropVideoView", "setMeasuredDimension" + measuredWidth+" "+measuredHeight);
        }
    }


}
