/*
 * Draws the largest circle that fits centred in the view, filled with the colour last passed to
 * setBackgroundColor.
 */
package io.elvizo.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle in the view's background colour.
 */
public class SimpleCircle extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * super is not called, so the colour fills only the circle and the view's background is left
     * as it was.
     */
    @Override
    public void setBackgroundColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so a 120×80 view gets a circle of radius 40 at (60,
        // 40).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
