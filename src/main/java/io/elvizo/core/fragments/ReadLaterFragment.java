/*
 * Lists the posts saved for reading later, taken from AppCache once when the view is created, with
 * no network requests. A DismissingPostsAdapter backs the list, and a footer shows an empty state
 * when the cached list has no posts. Clicking a post opens it through the activity under the
 * page_id argument.
 */
package io.elvizo.core.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a8230.R;
import io.elvizo.core.adapters.DismissingPostsAdapter;
import io.elvizo.core.adapters.PostsAdapter;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.generic.FooterView;
import io.elvizo.core.views.themes.generic.PostView;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class ReadLaterFragment extends BaseFragment implements PostView.PostClickListener {
    @BindView(R.id.post_list)
    RecyclerView postListView;

    ViewGroup emptyView;
    PostsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_filter_list, container, false);
        ButterKnife.bind(this, rootView);

        postListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        postListView.setLayoutManager(layoutManager);
        postListView.setItemAnimator(new FadeInAnimator());
        adapter = new DismissingPostsAdapter(getArguments().getInt("page_id"));
        // The whole read-later list is loaded into the adapter in one call; the view is not
        // rebuilt from the network.
        adapter.addPosts(AppCache.getReadLaterList(), false);
        adapter.postClickListener = this;
        postListView.setAdapter(new AlphaInAnimationAdapter(adapter));

        // The footer is created in its NO_READ_LATER_POSTS state and sits on top of the list in
        // the same root view.
        emptyView = App.theme.createFooterView(FooterView.FooterState.NO_READ_LATER_POSTS);
        rootView.addView(emptyView);

        postListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (activity != null) {
                    activity.onPageScrolled(recyclerView, newState, recyclerView.computeVerticalScrollOffset());
                }
            }
        });

        if (!isDetached()) {
            // Visibility depends on the cached list at creation time; the shown code does not
            // update it afterwards.
            if (AppCache.getReadLaterList().posts.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }

        if (activity != null) {
            // This screen has no header, so the action bar is always FIXED.
            activity.setActionBarMode(ActionBarView.Mode.FIXED);
        }

        return rootView;
    }

    @Override
    public void onPostClick(View v, Post post) {
        // Uses the page_id argument, like the other post lists.
        activity.openPost(getArguments().getInt("page_id"), post, false);
    }

    @Override
    public void onPostLongClick(View v, Post post) {

    }
}
