/*
 * Loading spinner view that starts shifted 300 px down. show animates it back to its laid-out
 * position, and hide shifts it down again.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.resources.R;
import io.elvizo.core.views.themes.generic.ToolbarView;

public class BlueLionPostLoadingIndicator extends ToolbarView {

    @BindView(R.id.progress)
    ProgressBar progressBar;

    public BlueLionPostLoadingIndicator(Context context) {
        super(context);
        inflate(context, R.layout.post_loading, this);
        ButterKnife.bind(this);
        // SRC_IN recolours the spinner to the post_loader colour while keeping its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.post_loader), PorterDuff.Mode.SRC_IN);

        // The offset is in pixels; hide uses the same 300 so that show and hide mirror each other.
        setTranslationY(300);
    }

    @Override
    public final void show() {
        animate().translationY(0).start();
    }

    @Override
    public final void hide() {
        animate().translationY(300).start();
    }
}
