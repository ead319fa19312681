/*
 * Wraps GreenzebraSliderFragment with view-change notification through AndroidAnnotations and with
 * state saving through Parceler. onCreate installs this fragment's OnViewChangedNotifier while the
 * superclass is created. onViewCreated then notifies its listeners with this fragment as the
 * HasViews source. internalFindViewById searches the root view, which is kept from onCreateView
 * until onDestroyView. The post and content are saved under "postData" and "contentData" and
 * unwrapped before super.onCreate, so the superclass sees them.
 */
package io.elvizo.core.views.themes.greenzebra;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.parceler.Parcels;

public final class GreenzebraSliderStateFragment extends GreenzebraSliderFragment implements HasViews {
    private final OnViewChangedNotifier onViewChangedNotifier;
    private View rootView;

    public GreenzebraSliderStateFragment() {
        onViewChangedNotifier = new OnViewChangedNotifier();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Listeners registered during super.onCreate go to this fragment's notifier. The previous
        // notifier is restored afterwards, so later registrations elsewhere do not land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);

        // Restore the post and its content after recreation
        if (bundle != null) {
            this.post = Parcels.unwrap(bundle.getParcelable("postData"));
            this.content = Parcels.unwrap(bundle.getParcelable("contentData"));
        }
        super.onCreate(bundle);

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
        rootView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onCreate. Parcels.wrap makes the objects storable
        // in the Bundle.
        outState.putParcelable("postData", Parcels.wrap(post));
        outState.putParcelable("contentData", Parcels.wrap(content));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created or after it is destroyed.
        return rootView == null ? null : rootView.findViewById(id);
    }
}
