package io.elvizo.core.views.themes.greenzebra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.a.a.a.a_2;
import org.parceler.Parcels;

/**
 * Full slide that keeps its post and content across recreation through the saved instance state.
 */
public final class GreenzebraSliderStateFragment extends GreenzebraSliderFragment {
    private final a_2 stateHelper;
    private View rootView;

    public GreenzebraSliderStateFragment() {
        stateHelper = new a_2();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        a_2 state = a_2.a(stateHelper);

        // Restore the post and its content after recreation
        if (bundle != null) {
            // Keys must match those written in onSaveInstanceState.
            this.post = Parcels.unwrap(bundle.getParcelable("postData"));
            this.content = Parcels.unwrap(bundle.getParcelable("contentData"));
        }
        // The post and content are restored before super.onCreate runs, so the parent already sees
        // them.
        super.onCreate(bundle);

        a_2.a(state);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the fragment holds no view after its view is destroyed.
        rootView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateHelper.a();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the keys that onCreate reads back after recreation.
        outState.putParcelable("postData", Parcels.wrap(post));
        outState.putParcelable("contentData", Parcels.wrap(content));
    }
}
