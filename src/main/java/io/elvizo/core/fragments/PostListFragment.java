/*
 * Shows a scrolling list of posts for a page or, when the arguments hold "filter_page", for a
 * category, and keeps the built view so it can be returned again when the view is recreated.
 * onCreateView sets up the list once. Its loading listener's onRefresh fetches the first batch,
 * and onLoadMore fetches the next batch using the last post's time as the cursor; both share the
 * loading flag. After a successful refresh, updateHeader picks a category header or a slider
 * header, and updateToolbar sets the action bar mode from whether a header exists. An optional
 * over-scroll listener stretches the first row, and a footer view reports empty or failed loads
 * and offers a retry.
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
import io.elvizo.core.adapters.HeaderAdapter;
import io.elvizo.core.adapters.PostsAdapter;
import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.ElvizoRecyclerView;
import io.elvizo.core.views.ParallaxHelper;
import io.elvizo.core.views.themes.ThemeColors;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.generic.FooterView;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.PostView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import io.elvizo.core.views.ScrollWrapper;

public class PostListFragment extends BaseFragment implements PostView.PostClickListener {
    /**
     * Read in onCreateView and updateToolbar, so it must be set before the view is created. When
     * false, no over-scroll stretching is installed and the action bar mode is always FIXED.
     */
    public Boolean parallaxEnabled = true;

    @BindView(R.id.post_list)
    ElvizoRecyclerView postListView;

    PostsAdapter adapter;

    private ViewGroup rootView;
    FooterView footerView;
    HeaderAdapter headerAdapter;
    private HeaderView headerView;
    IOverScrollDecor swipeHelper;

    /**
     * Mirrors whether a header existed at the last updateToolbar call; the over-scroll listener
     * does nothing while this is false.
     */
    private boolean headerVisible = false;
    /**
     * Set when a request starts and cleared in its callbacks. onRefresh returns early while it is
     * true, so two first-page fetches never overlap.
     */
    private boolean loading = false;
    private boolean filterMode = false;

    /**
     * Must be set before onCreateView in filter mode, because the adapter key and the API calls
     * read its id.
     */
    public AppInfo.Content category;

    /**
     * Holds the slider items that updateHeader last read from the page post cache.
     */
    public List<Post> posts;

    @Override
    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat view creation the same rootView is returned with only the toolbar refreshed.
        // onDestroyView has already removed it from its old parent, so it can be attached again.
        if (rootView != null) {
            updateToolbar();
            return rootView;
        }

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_post_list, container, false);
        ButterKnife.bind(this, rootView);

        rootView.setBackgroundColor(App.theme.getColors().get(ThemeColors.ThemeColorKey.POST_LIST_BACKGROUND));

        filterMode = getArguments().containsKey("filter_page");

        postListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        postListView.setLayoutManager(layoutManager);

        // The header starts absent; updateHeader attaches one later if the data calls for it.
        headerView = null;
        if (filterMode) {
            // In filter mode the adapter key is the category id plus 10000, the same key onError
            // uses for AppCache.getPagePostCache. For example, category id 7 gives key 10007.
            adapter = new PostsAdapter(category.id + 10000, true);
            headerAdapter = new HeaderAdapter(new AlphaInAnimationAdapter(adapter), headerView);
        } else {
            adapter = new PostsAdapter(getArguments().getInt("page_id"), true);
            headerAdapter = new HeaderAdapter(new AlphaInAnimationAdapter(adapter), headerView);
        }
        // The HeaderAdapter wraps the fade-in adapter, so any header occupies position 0, the row
        // the over-scroll listener stretches.
        postListView.setAdapter(headerAdapter);
        adapter.postClickListener = this;
        // The pull gesture is off, so refreshes come only from the refresh() call at the end of
        // onCreateView and from the footer's retry button.
        postListView.setPullRefreshEnabled(false);

        postListView.setLoadingListener(new ElvizoRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (loading) return;
                loading = true;

                // footerView is assigned later in onCreateView, but before the refresh() call that
                // first triggers this method, so it is set by the time this runs.
                footerView.hide();

                Call<Response<Post.PostList>> call;

                if (filterMode) {
                    call = App.communication.api.getCategoryPostList(AppCache.sessionInfo.appId, category.id);
                } else {
                    call = App.communication.api.getPostList(AppCache.sessionInfo.appId, getArguments().getInt("page_id"));
                }

                call.enqueue(new ResponseCallback<Response<Post.PostList>>() {
                    @Override
                    public void onSuccess(Response<Post.PostList> response) {
                        loading = false;
                        // The loading flag is cleared before the detach check so that a later
                        // refresh is not blocked.
                        if (isDetached()) return;

                        postListView.refreshComplete();
                        adapter.addPosts(response.payload, false);

                        updateHeader();
                        updateToolbar();

                        // An empty result leaves the footer showing in its current state, which
                        // starts as NO_POSTS.
                        if (adapter.getItemCount() == 0) {
                            footerView.show();
                        }
                    }

                    @Override
                    public void onError(Throwable t, Response errorResponse) {
                        loading = false;

                        // A failed first load marks the adapter empty and turns off further
                        // load-more requests.
                        adapter.isEmpty = true;
                        postListView.setNoMore(true);
                        postListView.refreshComplete();
                        // The error footer appears only when the adapter has no posts and either
                        // there is no category or that category's cached list is empty. The top
                        // padding equals the header's height, so the footer sits below any header.
                        if ((category == null ||
                                AppCache.getPagePostCache(category.id + 10000).posts.isEmpty()) &&
                                adapter.getItemCount() == 0) {
                            if (headerView != null) {
                                footerView.setPadding(0, headerView.getHeight(), 0, 0);
                            } else {
                                footerView.setPadding(0, 0, 0, 0);
                            }
                            footerView.setState(FooterView.FooterState.ERROR);
                            footerView.show();
                        }
                    }
                });
            }

            @Override
            public void onLoadMore() {
                // With no posts there is no last timestamp to page from, so the list is marked as
                // having no more items and no request is made.
                if (adapter.posts.size() == 0) {
                    adapter.isEmpty = true;
                    postListView.setNoMore(true);
                    return;
                }

                loading = true;

                Call<Response<Post.PostList>> call;
                if (filterMode) {
                    // The time of the last post in the adapter is the paging cursor for the next
                    // batch.
                    call = App.communication.api.getCategoryPostList(AppCache.sessionInfo.appId, category.id, adapter.posts.get(adapter.posts.size() - 1).time);
                } else {
                    call = App.communication.api.getPostList(AppCache.sessionInfo.appId, getArguments().getInt("page_id"), adapter.posts.get(adapter.posts.size() - 1).time);
                }

                call.enqueue(new ResponseCallback<Response<Post.PostList>>() {
                    @Override
                    public void onSuccess(final Response<Post.PostList> response) {
                        // The completion and the append are posted to the list view so that they
                        // run together on its thread after the callback returns.
                        postListView.post(() -> {
                            postListView.loadMoreComplete();
                            adapter.addPosts(response.payload, true);
                        });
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

        if (parallaxEnabled) {
            swipeHelper = new ParallaxHelper(new ScrollWrapper(postListView));

            swipeHelper.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
                // The unstretched height of row 0, captured at the first stretch and then reused
                // for every later delta.
                private int baseHeight = 0;

                @Override
                public void onOverScrollUpdate(IOverScrollDecor decor, int state, float deltaY) {
                    // Only a positive (pulling) delta with a header shown stretches the row.
                    boolean skip = deltaY <= 0 || !headerVisible;

                    if (skip) return;

                    if (activity != null) {
                        // The pull is reported to the activity as a negative scroll offset.
                        activity.onPageScrolled(postListView, 0, -(int)deltaY);
                    }

                    // stretch the header item while over-scrolling
                    if (baseHeight == 0) {
                        // For example, a base of 300 and a deltaY of 40.5 give row 0 a height of
                        // 340 after the int cast.
                        baseHeight = layoutManager.findViewByPosition(0).getMeasuredHeight();
                    }

                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layoutManager.findViewByPosition(0).getLayoutParams();
                    lp.height = (int) (baseHeight + deltaY);
                    layoutManager.findViewByPosition(0).setLayoutParams(lp);
                }
            });
        }

        postListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (activity != null) {
                    // Each scroll-state change is passed on with the current vertical offset, so
                    // the activity can react to the scroll position.
                    activity.onPageScrolled(recyclerView, newState, recyclerView.computeVerticalScrollOffset());
                }
            }
        });

        // The footer is created before refresh() below, because onRefresh and its callbacks use
        // it.
        footerView = App.theme.createFooterView(FooterView.FooterState.NO_POSTS);
        footerView.setVisibility(View.GONE);

        footerView.setRefreshClickListener((View v) -> {
            onRefreshClicked(v);
        });

        rootView.addView(footerView);

        // Starts the first load through the listener's onRefresh.
        postListView.refresh();

        // These run now from cached data and again after the fetch succeeds.
        updateHeader();
        updateToolbar();

        return rootView;
    }

    private void onRefreshClicked(View v) {
        postListView.refresh();
    }

    /**
     * With a category that has a thumbnail, the header shows that category as a one-item list.
     * Otherwise it shows the slider items cached for the page_id argument, or is removed when
     * there are none. A header view is created only when none exists, and later calls reuse it.
     */
    public void updateHeader() {
        if (category != null && category.getThumbnail() != null) {
            if (headerView == null) {
                headerView = App.theme.createCategoryHeaderView();
                headerAdapter.setHeaderView(headerView);
            }

            ArrayList data = new ArrayList<>();
            data.add(category);
            headerView.setData(data);
        } else {
            posts = AppCache.getPagePostCache(getArguments().getInt("page_id")).sliderItems;
            if (posts.size() > 0) {
                if (headerView == null) {
                    headerView = App.theme.createPostsHeaderView();
                    headerAdapter.setHeaderView(headerView);
                }

                headerView.setData(posts);
            } else {
                headerView = null;
                headerAdapter.setHeaderView((HeaderView) null);
            }
        }
    }

    /**
     * The mode is STANDARD when a header exists. Otherwise it is FIXED_POSTCOUNT in filter mode
     * with a non-zero post count, and FIXED in every other case. With parallax off it is always
     * FIXED. A non-empty category title is shown in upper case with the post count.
     */
    public void updateToolbar() {
        if (isDetached()) return;

        headerVisible = headerView != null;
        if (activity != null) {
            if (parallaxEnabled) {
                activity.setActionBarMode(headerVisible ? ActionBarView.Mode.STANDARD : (filterMode && category.postCount != 0) ? ActionBarView.Mode.FIXED_POSTCOUNT : ActionBarView.Mode.FIXED);
            } else {
                activity.setActionBarMode(ActionBarView.Mode.FIXED);
            }
        }

        if (activity != null && category != null && category.title != null && !category.title.equals("")) {
            activity.toolbar.setTitle(category.title.toUpperCase(), category.postCount);
        }
    }

    @Override
    public void onPostClick(View v, Post post) {
        if (activity != null) {
            // Posts open under the page_id argument, even in filter mode.
            activity.openPost(getArguments().getInt("page_id"), post, false);
        }
    }

    @Override
    public void onPostLongClick(View v, Post post) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // detach root view from its parent if already attached to one
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
