package io.elvizo.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle as wide as the view, centred on its pivot.
 */
public class Circle extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * The centre's x and y, which are equal since the circle sits in the view's top-left square.
     */
    public float getPivot() {
        return getWidth() / 2f;
    }

    /**
     * A new path of the circle on each call, so callers may transform it.
     */
    public Path getPath() {
        Path path = new Path();
        path.addCircle(getPivot(), getPivot(), getPivot(), Path.Direction.CW);
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(getPath(), paint);
    }
}
