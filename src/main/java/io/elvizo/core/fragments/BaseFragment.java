/*
 * Base fragment that keeps the host activity as a MainActivity when it is one, so subclasses can
 * reach it through activity; it reports a single column by default.
 */
package io.elvizo.core.fragments;

import android.app.Fragment;
import android.os.Bundle;

import io.elvizo.core.activities.blog.MainActivity;

public class BaseFragment extends Fragment {

    public MainActivity activity;

    public boolean hasSecondColumn() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the host is another activity type, activity stays null, which is why setLoading and
        // the subclasses null-check it.
        if (getActivity() instanceof MainActivity) {
            activity = ((MainActivity) getActivity());
        }
    }

    public final void setLoading(boolean loading) {
        if (activity != null) {
            activity.setLoading(loading);
        }
    }
}
