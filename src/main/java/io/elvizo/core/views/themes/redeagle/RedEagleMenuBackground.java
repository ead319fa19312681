/*
 * Draws a white rectangle that is larger than the view, translated and rotated about the top-right
 * corner. Its angle comes from the stored progress, which setRotationProgress updates before
 * asking for a redraw. The menu feeds in progress values from −0.04 to 1, turning the rectangle
 * from about 62° to 3°.
 */
package io.elvizo.core.views.themes.redeagle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import io.elvizo.core.helpers.CommonUtils;

/**
 * White rectangle drawn rotated behind the menu; setRotationProgress sets the angle and redraws.
 */
public class RedEagleMenuBackground extends View {
  Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * The start value gives 60 − (−0.04 × 57) = 62.28°, which matches the first frame of the opening
   * animation.
   */
  private float rotationProgress = -0.04f;

  public RedEagleMenuBackground(Context context) {
    super(context);
    paint.setColor(Color.WHITE);
  }

  public RedEagleMenuBackground(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(Color.WHITE);
  }

  public RedEagleMenuBackground(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint.setColor(Color.WHITE);
  }

  public void setRotationProgress(float rotationProgress) {
    this.rotationProgress = rotationProgress;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Saving and restoring the canvas keeps the translate and rotate from affecting anything drawn
    // after this view.
    canvas.save();

    float offsetX = 10;
    float offsetY = -155;
    // Progress 0 gives 60°, 1 gives 3°, and 0.5 gives 31.5°.
    float rotation = 60f - rotationProgress * 57.0f;

    float overflow = 10;
    float overflowY = 800;
    // Shifts the drawing 10dp right and 155dp up; the values are cast to int before the dp
    // conversion.
    canvas.translate(CommonUtils.dpToPx(getContext(), (int) offsetX), CommonUtils.dpToPx(getContext(), (int) offsetY));
    // The pivot is the top-right corner (width, 0), so that corner stays fixed while the rest
    // swings.
    canvas.rotate(rotation, getWidth(), 0);
    // The rectangle is 10dp wider and 800dp taller than the view, so it still covers the area
    // after rotation.
    canvas.drawRect(0, 0, getWidth() + CommonUtils.dpToPx(getContext(), (int) overflow), getHeight() + CommonUtils.dpToPx(getContext(), (int) overflowY), paint);

    canvas.restore();
  }
}
