package com.zenvolio.app.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * Draws nothing and ignores result points, so only this app's own laser and frame overlay are
 * visible.
 */
public class CustomViewfinderView extends ViewfinderView {
    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public void addPossibleResultPoint(ResultPoint resultPoint) {

    }
}
