package io.elvizo.core.views.themes.blogger;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

/**
 * Slider page that also saves and restores its post and content across state loss.
 */
public final class BloggerSlider extends BloggerSliderFragment implements HasViews {

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(viewState);

        // Post and content are restored before the base restore runs, so the base already sees
        // them.
        if (savedInstanceState != null) {
            post = Parcels.unwrap(savedInstanceState.getParcelable("postData"));
            content = Parcels.unwrap(savedInstanceState.getParcelable("contentData"));
        }

        super.restoreState(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousState);
    }

    @Override public final void saveState(Bundle outState) {
        super.saveState(outState);

        // These keys must match the ones read in restoreState.
        outState.putParcelable("postData", Parcels.wrap(post));
        outState.putParcelable("contentData", Parcels.wrap(content));
    }

    private final OnViewChangedNotifier viewState = new OnViewChangedNotifier();
    private View rootView;

    @Override public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.createView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override public final void destroyView() {
        super.destroyView();
        // Drops the view reference so a destroyed view is not held.
        rootView = null;
    }

    @Override public final void populateViews(View view, Bundle savedInstanceState) {
        super.populateViews(view, savedInstanceState);
        viewState.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
