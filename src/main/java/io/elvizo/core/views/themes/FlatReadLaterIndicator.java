/*
 * A flat read-later overlay. It has a text label next to the circle icon and no separate
 * background view. setStatus switches the icon, its scale, the label text and the circle color.
 * animateIn slides the circle up, then hideContainer shrinks it and runs the caller's callback
 * when the shrink ends.
 */
package io.elvizo.core.views.themes;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a8230.R;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.FontManager;

public class FlatReadLaterIndicator extends ReadLaterIndicator {

    @BindView(R.id.circleBackground) View container;
    @BindView(R.id.readLaterText) TextView readLaterText;
    @BindView(R.id.readLaterIndicator) ImageView indicator;

    public FlatReadLaterIndicator(Context context) {
        super(context);

        inflate(context, R.layout.overlay_read_later_flat, this);
        ButterKnife.bind(this);

        // The label font comes from the shared FontManager, not from the layout.
        readLaterText.setTypeface(FontManager.nunitoLight);

        // With an empty color set the circle keeps the color from the layout. Otherwise it takes
        // the first configured color.
        if (AppCache.appInfo.design.colorset.colors.size() != 0)
            setIndicatorColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
    }

    @Override
    public void setStatus(ReadLaterStatus status) {
        // ADD sets the scale back to 1 after a possible DELETE at 0.8, and it sets the add label
        // back as well.
        if (status == ReadLaterStatus.ADD) {
            indicator.setScaleX(1);
            indicator.setScaleY(1);
            indicator.setImageDrawable(getResources().getDrawable(R.drawable.readlater_add_button));
            readLaterText.setText(R.string.readLater);
            if (AppCache.appInfo.design.colorset.colors.size() != 0)
                setIndicatorColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
        } else {
            indicator.setScaleX(0.8f);
            indicator.setScaleY(0.8f);
            indicator.setImageDrawable(getResources().getDrawable(R.drawable.readlater_delete_button));
            readLaterText.setText(R.string.readLater_remove);
            // Removal always uses the fixed red resource, whatever the app's color set is.
            setIndicatorColor(getResources().getColor(R.color.delete_red));
        }
    }

    public void setIndicatorColor(int color) {
        // mutate() gives this view its own drawable state. Without it, setColor would also change
        // other drawables loaded from the same resource. The cast needs a GradientDrawable
        // background.
        GradientDrawable drawable = (GradientDrawable) container.getBackground().mutate();
        drawable.setColor(color);
        container.setBackground(drawable);
    }

    @Override
    public final void animateIn(Runnable onEnd) {
        // Only the vertical offset is reset before the slide: the circle starts 500 px below its
        // place.
        container.setTranslationY(500);

        // The circle slides in over 400 ms with an overshoot tension of 1, then the hide phase
        // starts right away.
        container.animate()
                .translationY(0)
                .setInterpolator(new OvershootInterpolator(1))
                .setDuration(400)
                .withEndAction(() -> hideContainer(onEnd))
                .start();
    }

    /**
     * onEnd runs only after the circle has shrunk to nothing.
     */
    private void hideContainer(Runnable onEnd) {
        container.animate()
                .scaleX(0)
                .scaleY(0)
                .setInterpolator(new AnticipateInterpolator())
                .withEndAction(onEnd)
                .start();
    }
}
