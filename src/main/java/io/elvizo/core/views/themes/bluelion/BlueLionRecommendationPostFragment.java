package io.elvizo.core.views.themes.bluelion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.models.Post;
import org.a.a.a.a_2;
import org.parceler.Parcels;

public final class BlueLionRecommendationPostFragment extends BlueLionRecommendationFragment {
    private View rootView;
    private final a_2 stateSaver = new a_2();

    @Override
    public final void a(Bundle savedInstanceState) {
        final a_2 $$stateRestorer = a_2.a(stateSaver);
        if (savedInstanceState != null) {
            // Only the post is restored, under "contentPost"; this key must match the one written
            // in d.
            super.post = (Post) (Parcels.a(savedInstanceState.getParcelable("contentPost")));
        }
        super.a(savedInstanceState);
        a_2.a($$stateRestorer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void g() {
        super.g();
        this.rootView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateSaver.a();
    }

    @Override
    public final void d(Bundle outState) {
        super.d(outState);
        // Only the post is saved, and the key must match the one read in a.
        outState.putParcelable("contentPost", org.parceler.Parcels.a(super.post));
    }
}
