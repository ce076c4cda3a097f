/*
 * View animation that turns its target about the vertical axis from one angle to another, pivoting
 * on a given point. The camera is created in initialize, so applyTransformation relies on the
 * framework calling initialize first.
 */
package com.zenvolio.app.libs.flip;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3D翻转动画
 */
public class FlipAnimation extends Animation {

    private Camera camera;

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;

    public FlipAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
    }
    
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The angle is interpolated linearly: going from 120 to 0, an interpolatedTime of 0.5
        // gives 60 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the pivot to the origin before the rotation and back after it makes the view turn
        // about (centerX, centerY) instead of its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
    
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        
        camera = new Camera();
    }
}
