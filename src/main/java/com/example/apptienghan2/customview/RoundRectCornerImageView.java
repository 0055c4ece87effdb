/*
 * Clips everything the image view draws to a rounded rectangle the size of the view.
 */
package com.example.apptienghan2.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that draws its image inside rounded corners.
 */
public class RoundRectCornerImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final float radius;

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 12 dp converted to pixels, for example 24 px on a screen of density 2.0,
        // so the rounding looks the same across screens.
        radius = 12 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw because the view's size can change between frames.
        // Reusing the field avoids allocating a new Path per frame.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
