/*
 * Keeps a BlueLionRecommendationFragment's post across state saves and exposes its inflated root
 * view for id lookups through AndroidAnnotations' HasViews. onCreate restores the post before the
 * parent's onCreate runs, so the parent sees the restored value. onViewCreated runs the parent's
 * setup, then notifies listeners that the views exist. onDestroyView drops the root reference, so
 * later lookups return null.
 */
package io.elvizo.core.views.themes.bluelion;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.models.Post;
import org.parceler.Parcels;

public final class BlueLionRecommendationPostFragment extends BlueLionRecommendationFragment implements HasViews {
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this fragment's notifier while super.onCreate runs and returns
        // the previous one, which is put back right after.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        if (savedInstanceState != null) {
            // Only the post is restored, under "contentPost"; this key must match the one written
            // in onSaveInstanceState.
            super.post = (Post) (Parcels.unwrap(savedInstanceState.getParcelable("contentPost")));
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept so internalFindViewById has a view to search.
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
        // Listeners are notified only after the parent has finished with the view, so they see it
        // fully set up.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the post is saved, and the key must match the one read in onCreate.
        outState.putParcelable("contentPost", Parcels.wrap(super.post));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view exists, that is, before onCreateView or after
        // onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }
}
