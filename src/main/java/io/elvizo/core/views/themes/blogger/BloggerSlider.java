/*
 * Extends the slider fragment with an AndroidAnnotations view-change notifier and keeps the post
 * and its content across instance state using Parceler. onCreate puts back what
 * onSaveInstanceState stored before the base class runs, and onViewCreated tells the registered
 * listeners once the view exists.
 */
package io.elvizo.core.views.themes.blogger;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

public final class BloggerSlider extends BloggerSliderFragment implements HasViews {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made the current one during super.onCreate, so that
        // registrations made then go to it. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);

        // post and content are restored before super.onCreate, so the base class sees them set
        // when the fragment is recreated.
        if (savedInstanceState != null) {
            post = Parcels.unwrap(savedInstanceState.getParcelable("postData"));
            content = Parcels.unwrap(savedInstanceState.getParcelable("contentData"));
        }

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read in onCreate, or the fields come back null.
        outState.putParcelable("postData", Parcels.wrap(post));
        outState.putParcelable("contentData", Parcels.wrap(content));
    }

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root view that the base class inflated. onDestroyView sets it back to null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are told only after the view hierarchy exists, so their lookups find views.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when the fragment has no view.
        return getView() == null ? null : getView().findViewById(id);
    }
}
