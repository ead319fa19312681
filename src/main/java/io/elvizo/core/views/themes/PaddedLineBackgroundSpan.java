/*
 * A text span that paints a solid rectangle behind each line of text. The rectangle is as wide as
 * the measured text plus the padding, and it is drawn with the text paint, whose color is restored
 * afterwards.
 */
package io.elvizo.core.views.themes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.LineBackgroundSpan;

public final class PaddedLineBackgroundSpan implements LineBackgroundSpan {

    private int color;
    private int padding;
    /**
     * One Rect is reused for every line to avoid an allocation per draw.
     */
    private Rect bounds;

    public PaddedLineBackgroundSpan(int color, int padding) {
        this.color = color;
        this.padding = padding;
        bounds = new Rect();
    }

    @Override public final void drawBackground(
            Canvas c, Paint p,
            int left, int right, int top, int baseline, int bottom,
            CharSequence text, int start, int end,
            int lineNumber){

        // The width of the line's own text, not of the whole layout, so short lines get short
        // backgrounds.
        final int textLeft = Math.round(p.measureText(text, start, end));
        final int paintColor = p.getColor();

        bounds.set(left - padding, top - (lineNumber == 0 ? padding/2 : -padding/2),
                left + textLeft + padding, bottom + padding/2);

        p.setColor(color);
        c.drawRect(bounds, p);
        // Putting the color back lets the glyphs draw in their own color and not in the background
        // color.
        p.setColor(paintColor);
    }
}
