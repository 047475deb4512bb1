/*
 * Draws the image through a circular clip centred in the view, so everything outside the circle
 * stays unpainted.
 */
package com.sytero.driver.component_base.widget.CircleImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose image is drawn clipped to the largest circle that fits the view.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path path = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        path.reset();
        // The radius is the smaller half-side. A 200x100 view gets a circle of radius 50 centred
        // at (100, 50).
        path.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // Restoring to the saved count drops the clip, so it does not carry over to whatever the
        // canvas draws next.
        canvas.restoreToCount(save);
    }
}
