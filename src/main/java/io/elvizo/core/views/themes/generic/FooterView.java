package io.elvizo.core.views.themes.generic;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Placeholder shown over or below a list: a loading indicator, or the theme's message for a
 * state. In the ERROR state the theme hands the retry click to retryListener.
 */
public abstract class FooterView extends RelativeLayout {

    public enum FooterState {
        LOADING, ERROR, SEARCH_HINT, NO_SEARCH_RESULTS, TWEETS, NO_POSTS, NO_READ_LATER_POSTS, FULLSCREEN
    }

    protected OnClickListener retryListener;
    private ProgressBar progress;

    public FooterView(Context context) {
        super(context);
    }

    public abstract void showPlaceholder(FooterState state);

    public void setRefreshClickListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void setState(FooterState state) {
        stopLoading();
        showPlaceholder(state);
        show();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Loads out of sight: only a later state or message shows this view again. */
    public void startLoading() {
        hide();
    }

    public void showLoading() {
        if (progress == null) {
            progress = new ProgressBar(getContext());
            addView(progress);
            ((LayoutParams) progress.getLayoutParams()).addRule(CENTER_IN_PARENT);
        }
        progress.setVisibility(VISIBLE);
        show();
    }

    public void stopLoading() {
        if (progress != null) {
            progress.setVisibility(GONE);
        }
    }

    public void showError() {
        setState(FooterState.ERROR);
    }

    public void showMessage() {
        stopLoading();
        show();
    }
}
