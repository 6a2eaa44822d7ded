/*
 * View animation that turns its target about the vertical axis through a given centre, from 0 to
 * -180 degrees. The framework calls initialize, which creates the Camera, before
 * applyTransformation uses it.
 */
package com.IxraRex.Origami;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation {

	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private final float depthZ;
	private final boolean reverse;
	private Camera camera;
	
	public FlipAnimation(float centerX, float centerY) {
		fromDegrees = 0.0F;
		toDegrees = -180F;
		this.centerX = centerX;
		this.centerY = centerY;
		depthZ = 0.0F;
		reverse = false;
	}

    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        float from = fromDegrees;
        // Linear interpolation: at interpolatedTime 0.5, degrees is 0 + (-180 - 0) * 0.5 = -90,
        // edge-on to the viewer.
        float degrees = from + (toDegrees - from) * interpolatedTime;
        float cx = centerX;
        float cy = centerY;
        Camera cam = camera;
        Matrix matrix = transformation.getMatrix();
        cam.save();

        if (reverse)
            cam.translate(0.0F, 0.0F, depthZ * interpolatedTime);
        else
            cam.translate(0.0F, 0.0F, depthZ * (1.0F - interpolatedTime));

        cam.rotateY(degrees);
        cam.getMatrix(matrix);
        cam.restore();
        // Moves the centre to the origin before the rotation and back after it, so the flip pivots
        // on centerX, centerY and not on the top-left corner.
        matrix.preTranslate(-cx, -cy);
        matrix.postTranslate(cx, cy);
    }

    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }
}
