package io.elvizo.core.views.themes.bluelion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;

import org.a.a.a.a_2;
import org.parceler.f;

/**
 * post and content are saved in onSaveInstanceState and read back in onCreate before super runs,
 * so the superclass already sees the restored values.
 */
public final class BlueLionPostFragment extends BlueLionFilterHeaderFragment {
    private final a_2 stateSaver = new a_2();
    private View rootView;

    @Override
    public final void onCreate(Bundle savedState) {
        // Use this fragment's notifier while the superclass is created, then put the previous one back
        a_2 previousNotifier = a_2.a(stateSaver);
        // On first creation there is no saved state, and post and content keep the values given
        // before.
        if (savedState != null) {
            post = (Post) f.a(savedState.getParcelable("postData"));
            content = (AppInfo.Content) f.a(savedState.getParcelable("contentData"));
        }
        super.onCreate(savedState);
        a_2.a(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the fragment does not hold the destroyed view tree.
        rootView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateSaver.a();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putParcelable("postData", f.a(post));
        outState.putParcelable("contentData", f.a(content));
    }
}
