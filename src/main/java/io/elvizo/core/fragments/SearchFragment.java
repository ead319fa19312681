/*
 * Runs post searches typed in the activity toolbar and shows the results in a list that loads
 * further pages on demand. Each new query clears the adapter and fetches the first page.
 * onLoadMore pages by the last post's time and drops any reply whose query no longer matches the
 * current one. The built view is kept and returned on repeat creation, with only the action bar
 * mode reapplied. A footer first shows a search hint, then reports no results or errors.
 */
package io.elvizo.core.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a8230.R;
import io.elvizo.core.adapters.PostsAdapter;
import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.ElvizoRecyclerView;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.generic.FooterView;
import io.elvizo.core.views.themes.generic.PostView;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class SearchFragment extends BaseFragment implements PostView.PostClickListener {
    @BindView(R.id.post_list) ElvizoRecyclerView postListView;

    PostsAdapter adapter;

    private boolean loading = false;

    /**
     * Kept across view recreations, so the list, adapter and query survive and onCreateView
     * returns early.
     */
    private ViewGroup rootView;
    FooterView footerView;

    /**
     * The query that the current results belong to; search replaces it, and load-more replies are
     * checked against it.
     */
    public String query = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat creation only the SEARCH action bar mode is reapplied; the existing results
        // stay.
        if (rootView != null) {
            applySearchMode();
            return rootView;
        }

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_post_list, container, false);
        ButterKnife.bind(this, rootView);

        postListView.setHasFixedSize(true);
        LinearLayoutManager
                layoutManager = new LinearLayoutManager(getActivity());
        postListView.setLayoutManager(layoutManager);
        postListView.setItemAnimator(new FadeInAnimator());

        adapter = new PostsAdapter(getArguments().getInt("page_id"), false);
        adapter.postClickListener = this;
        postListView.setAdapter(new AlphaInAnimationAdapter(adapter));
        // Refresh is not used here: the pull gesture is off and onRefresh is empty, because
        // results come only from search.
        postListView.setPullRefreshEnabled(false);
        postListView.setLoadingListener(new ElvizoRecyclerView.LoadingListener() {
            @Override public void onRefresh() {
            }

            @Override public void onLoadMore() {
                // With no results there is no timestamp to page from, so the list is marked
                // finished.
                if (adapter.posts.size() == 0) {
                    adapter.isEmpty = true;
                    postListView.setNoMore(true);
                    return;
                }

                loading = true;
                // Captures the query at request time so the reply can be compared against any
                // newer search.
                String pageQuery = query;

                // The next page uses the current query, with the last post's time as the cursor.
                App.communication.api.searchPosts(AppCache.sessionInfo.appId, getArguments().getInt("page_id"), query, adapter.posts.get(adapter.posts.size() - 1).time).enqueue(new ResponseCallback<Response<Post.PostList>>() {
                    @Override
                    public void onSuccess(Response<Post.PostList> response) {
                        postListView.loadMoreComplete();
                        // A newer search has replaced the results this page would continue.
                        if (!pageQuery.equals(query)) return;
                        adapter.addPosts(response.payload, true);
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable t, Response errorResponse) {
                        postListView.loadMoreComplete();
                        loading = false;
                    }
                });
            }
        });

        postListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (activity != null) {
                    activity.onPageScrolled(recyclerView, newState, recyclerView.computeVerticalScrollOffset());
                }
            }
        });

        if (activity != null) {
            // Each query submitted in the toolbar triggers a fresh search.
            activity.toolbar.setSearchListener((query) -> {
                search(query);
            });
        }

        // The footer starts in its search hint state and is visible until the first search hides
        // it.
        footerView = App.theme.createFooterView(FooterView.FooterState.SEARCH_HINT);

        rootView.addView(footerView);

        // show keyboard delayed
        activity.toolbar.post(() -> {
            showKeyboard();
        });

        applySearchMode();

        return rootView;
    }

    /**
     * Empties the adapter before storing the new query, so a late load-more reply for the old
     * query fails the query check instead of appending to the new results.
     */
    private void search(String query) {
        // clear the data
        adapter.posts.clear();
        adapter.notifyDataSetChanged();

        this.query = query;

        footerView.hide();
        loading = true;
        App.communication.api.searchPosts(AppCache.sessionInfo.appId, getArguments().getInt("page_id"), query).enqueue(new ResponseCallback<Response<Post.PostList>>() {
            @Override
            public void onSuccess(Response<Post.PostList> response) {
                adapter.addPosts(response.payload, false);
                loading = false;

                // A null or empty post list switches the footer to its no-results state.
                if (response.payload.posts == null || response.payload.posts.size() == 0) {
                    footerView.setState(FooterView.FooterState.NO_SEARCH_RESULTS);
                    footerView.show();
                }
            }

            @Override
            public void onError(Throwable t, Response errorResponse) {
                // On error the footer is shown in whatever state it last had, the hint state
                // before any empty result.
                footerView.show();
                loading = false;
            }
        });
    }

    private void showKeyboard() {
        // Opens the soft keyboard for the toolbar's window; it is called from a posted task so
        // that the toolbar is attached first.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(activity.toolbar.getApplicationWindowToken(), 2, 0);
    }


    private void applySearchMode() {
        // Skipped once the fragment is detached; otherwise the action bar is switched to its
        // SEARCH mode.
        if (isDetached()) return;

        if (activity != null) {
            activity.setActionBarMode(ActionBarView.Mode.SEARCH);
        }
    }

    @Override
    public void onPostClick(View v, Post post) {
        activity.openPost(getArguments().getInt("page_id"), post, false);
    }

    @Override
    public void onPostLongClick(View v, Post post) {

    }
}
