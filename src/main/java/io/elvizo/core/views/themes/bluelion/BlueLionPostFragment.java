/*
 * Post-detail header fragment that saves its post and content across recreation by wrapping them
 * with Parceler. On restore it unwraps them before the superclass is created. It holds the
 * inflated root view so the AndroidAnnotations view lookup via internalFindViewById works only
 * while a view exists. After the superclass has created the view, it fires this fragment's own
 * notifier so registered listeners can resolve their views.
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

public final class BlueLionPostFragment extends BlueLionFilterHeaderFragment implements HasViews {
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public final void onCreate(Bundle savedState) {
        // Use this fragment's notifier while the superclass is created, then put the previous one back
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Without a saved state the post and content fields keep whatever values were set before
        // onCreate. The "postData" and "contentData" keys must match the ones written in
        // onSaveInstanceState.
        if (savedState != null) {
            post = (Post) Parcels.unwrap(savedState.getParcelable("postData"));
            content = (AppInfo.Content) Parcels.unwrap(savedState.getParcelable("contentData"));
        }
        super.onCreate(savedState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, internalFindViewById returns null instead of
        // reaching into a detached view tree.
        rootView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so rootView is already set and listeners can find views
        // through internalFindViewById.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both fields are wrapped on every save and unwrapped in onCreate with the same casts, so
        // the two methods must change together.
        outState.putParcelable("postData", Parcels.wrap(post));
        outState.putParcelable("contentData", Parcels.wrap(content));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
