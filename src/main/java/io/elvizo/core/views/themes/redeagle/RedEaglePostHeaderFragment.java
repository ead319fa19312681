/*
 * Restores a post header fragment's post and content after recreation, keeps a reference to its
 * inflated view for id lookups, and tells view listeners when that view is ready. onCreate reads
 * the two values back from the bundle under "postData" and "contentData" before the superclass
 * runs, and onSaveInstanceState writes them under the same keys. onCreate installs this fragment's
 * OnViewChangedNotifier as the current one around super.onCreate and restores the previous one
 * afterwards. onViewCreated fires that notifier, and internalFindViewById serves lookups from the
 * stored view until onDestroyView clears it.
 */
package io.elvizo.core.views.themes.redeagle;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

public final class RedEaglePostHeaderFragment extends RedEaglePostHeader implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    private View headerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous notifier is taken before state is restored and handed back after super.onCreate, so
        // both run between the two calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // On first creation the bundle is null, so post and content keep whatever was set before
        // onCreate; the keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            post = Parcels.unwrap(savedInstanceState.getParcelable("postData"));
            content = Parcels.unwrap(savedInstanceState.getParcelable("contentData"));
        }

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // The returned root is kept so internalFindViewById can search it; it stays set until
        // onDestroyView.
        headerView = super.onCreateView(inflater, container, savedInstance);

        return headerView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Clearing the reference after the superclass tears down the view makes later lookups
        // return null rather than search the old hierarchy.
        headerView = null;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are notified only after the superclass has finished, and onCreateView has
        // already stored headerView, so their lookups find views.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("postData", Parcels.wrap(post));
        outState.putParcelable("contentData", Parcels.wrap(content));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView.
        return headerView == null ? null : headerView.findViewById(id);
    }
}
