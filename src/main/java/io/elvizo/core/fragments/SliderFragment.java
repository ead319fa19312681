/*
 * Builds a slider header with a centered progress spinner, fills the header from the post list of
 * the page named by the "page_id" argument, and switches the host's action bar to transparent
 * mode. The built view is kept in root and returned as it is on later onCreateView calls, so the
 * layout and the network request happen once per fragment instance.
 */
package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.generic.HeaderView;

public class SliderFragment extends BaseFragment {

    private ViewGroup root;
    private HeaderView.SliderHeaderView sliderHeader;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the already built view
        if (root != null) {
            // The transparent mode is set again on reuse, the same as on the first build.
            if (activity != null) {
                activity.setActionBarMode(ActionBarView.Mode.TRANSPARENT);
            }
            return root;
        }

        // root is a field, not a local, so the cached layout outlives onDestroyView.
        root = new RelativeLayout(getActivity());
        sliderHeader = (HeaderView.SliderHeaderView) App.theme.createSliderHeader();
        root.addView(sliderHeader);

        progressBar = new ProgressBar(getActivity());
        // Wrap-content params with CENTER_IN_PARENT put the spinner in the middle of the layout,
        // over the header.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(params);
        root.addView(progressBar);

        // getArguments() must be set with "page_id"; with no arguments this line throws a
        // NullPointerException.
        App.communication.api.getPostList(AppCache.sessionInfo.appId, getArguments().getInt("page_id")).enqueue(new ResponseCallback<Response<Post.PostList>>() {
            @Override
            public void onSuccess(Response<Post.PostList> response) {
                // Only the slider part of the payload is used; the header is bound only after its
                // data is set.
                sliderHeader.setData(response.payload.slider);
                sliderHeader.bindView();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable error, Response response) {
                // On failure only the spinner is hidden, leaving the header without data.
                progressBar.setVisibility(View.GONE);
            }
        });

        if (activity != null) {
            activity.setActionBarMode(ActionBarView.Mode.TRANSPARENT);
        }

        return root;
    }
}
