/*
 * Keeps a BlueLionSliderFragment's post and content across state saves, each wrapped by Parceler
 * and stored under its own key. It also exposes the inflated root view for id lookups through
 * HasViews. Restoring happens in onCreate before the parent's onCreate, so the parent works with
 * the restored values. onViewCreated runs the parent setup and then notifies registered listeners.
 * onDestroyView clears the root so lookups stop finding views.
 */
package io.elvizo.core.views.themes.bluelion;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import org.parceler.Parcels;

public final class BlueLionSliderInfoFragment extends BlueLionSliderFragment implements HasViews {
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is active only while super.onCreate runs, and the previous
        // notifier is reinstated afterwards.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        if (savedInstanceState != null) {
            // Fields are restored before super.onCreate runs; the keys must match those written in onSaveInstanceState.
            // Without a saved bundle they keep their current values.
            super.post = (Post) (Parcels.unwrap(savedInstanceState.getParcelable("postData")));
            super.content = (AppInfo.Content) (Parcels.unwrap(savedInstanceState.getParcelable("contentData")));
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept so internalFindViewById can search it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notification follows the parent's onViewCreated, so listeners see the views already
        // filled.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must stay in step with the ones read back in onCreate.
        outState.putParcelable("postData", Parcels.wrap(super.post));
        outState.putParcelable("contentData", Parcels.wrap(super.content));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null whenever there is no view, both before onCreateView and after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }
}
