/*
 * Adds state saving and view lookup to the post header fragment. The post and content models go
 * into the saved bundle under fixed keys, and they are read back before the parent's onCreate
 * runs. While the parent's onCreate runs, this fragment's own change notifier is installed in the
 * static slot and the previous one is put back afterwards. That notifier fires once the view
 * exists. The root view is kept from onCreateView to onDestroyView so lookups by id resolve
 * against it.
 */
package io.elvizo.core.views.themes.curved;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

public final class CurvedPostFragment extends CurvedPostHeader implements HasViews {
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Listeners registered during the parent's onCreate attach to this fragment's notifier,
        // and restoring the returned previous notifier leaves the static slot as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        if(savedInstanceState != null) {
            // Restored before super.onCreate so the parent sees the saved post and content; these
            // keys must match those written in onSaveInstanceState.
            post = Parcels.unwrap(savedInstanceState.getParcelable("postData"));
            content = Parcels.unwrap(savedInstanceState.getParcelable("contentData"));

        }
        super.onCreate(savedInstanceState);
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
        // Clearing the reference releases the destroyed hierarchy and makes lookups return null
        // until a new view is created.
        rootView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super so the view is fully set up before the registered listeners bind to
        // it.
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
        // Returns null before onCreateView and after onDestroyView instead of searching a stale
        // hierarchy.
        return rootView == null ? null : rootView.findViewById(id);
    }
}
