/*
 * A read-later overlay made of a background view and a colored circle that holds an icon. It is
 * inflated and bound when it is built. setStatus picks the icon, the icon scale and the circle
 * color for adding or removing. animateIn slides the circle up and then goes straight on to
 * animateOut, which shrinks the circle and fades the background before running the caller's
 * callback.
 */
package io.elvizo.core.views.themes;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a8230.R;
import io.elvizo.core.helpers.AppCache;

public class BasicReadLaterIndicator extends ReadLaterIndicator {

    @BindView(R.id.readLaterIndicator) ImageView indicator;
    @BindView(R.id.circleBackground) View container;
    @BindView(R.id.background) View background;

    public BasicReadLaterIndicator(Context context) {
        super(context);

        inflate(context, R.layout.overlay_read_later, this);
        ButterKnife.bind(this);

        // With an empty color set the circle keeps the color from the layout. Otherwise it takes
        // the first configured color.
        if (AppCache.appInfo.design.colorset.colors.size() != 0)
            setIndicatorColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
    }

    @Override
    public void setStatus(ReadLaterStatus status) {
        // ADD sets the scale back to 1 because DELETE shrinks the icon to 0.8. Without this reset,
        // an indicator that had shown DELETE would stay small.
        if (status == ReadLaterStatus.ADD) {
            indicator.setScaleX(1);
            indicator.setScaleY(1);
            indicator.setImageDrawable(getResources().getDrawable(R.drawable.readlater));
            if (AppCache.appInfo.design.colorset.colors.size() != 0)
                setIndicatorColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
        } else {
            indicator.setScaleX(0.8f);
            indicator.setScaleY(0.8f);
            indicator.setImageDrawable(getResources().getDrawable(R.drawable.delete));
            // Removal always uses the fixed red resource, whatever the app's color set is.
            setIndicatorColor(getResources().getColor(R.color.delete_red));
        }
    }

    public void setIndicatorColor(int color) {
        // The cast needs the circle's background in the layout to be a GradientDrawable. Any other
        // drawable throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) container.getBackground();
        drawable.setColor(color);
        container.setBackground(drawable);
    }

    @Override
    public final void animateIn(Runnable onEnd) {
        // Sets the start state before animating: the background is invisible and the circle sits
        // 500 px below its place.
        background.setAlpha(0);
        container.setTranslationY(500);

        background.animate()
                .alpha(1)
                .setDuration(300)
                .start();
        // The circle slides in over 400 ms, with an overshoot tension of 1. Its end action starts
        // the exit animation, so the two phases run one after the other without any pause.
        container.animate()
                .translationY(0)
                .setInterpolator(new OvershootInterpolator(1))
                .setDuration(400)
                .withEndAction(() -> animateOut(onEnd))
                .start();
    }

    /**
     * The circle shrinks to nothing using an anticipate curve. The background starts fading 100 ms
     * later, and onEnd runs when that fade ends, not when the shrink ends.
     */
    private void animateOut(Runnable onEnd) {
        container.animate()
                .scaleX(0)
                .scaleY(0)
                .setInterpolator(new AnticipateInterpolator())
                .start();
        background.animate()
                .alpha(0)
                .setStartDelay(100)
                .withEndAction(onEnd)
                .start();
    }
}
