/*
 * Shows the Twitter feed of the page named by the "page_id" argument in a recycler list, with a
 * themed header and a footer used for loading and empty messages. onCreateView sets up the list,
 * the adapters and the listeners, then requests the first batch of tweets. Reaching the end of the
 * list asks for tweets older than the last one held, and scroll state changes go to the host
 * activity. The loading flag is set while a request is in flight and cleared by each callback.
 */
package io.elvizo.core.fragments;

import android.graphics.Color;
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
import io.elvizo.core.adapters.TweetsAdapter;
import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.api.models.Tweet;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.views.ElvizoRecyclerView;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.generic.FooterView;
import io.elvizo.core.views.themes.generic.HeaderView;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;

public class TwitterFragment extends BaseFragment {

    @BindView(R.id.post_list)
    ElvizoRecyclerView postListView;

    /**
     * tweetAdapter holds the tweets, and wrapperAdapter puts a header row in front of them.
     */
    TweetsAdapter tweetAdapter;
    HeaderAdapter wrapperAdapter;
    FooterView loadingView;
    HeaderView headerView;

    boolean loading = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_post_list, container, false);
        ButterKnife.bind(this, rootView);
        // The list is given a fixed size so content changes do not re-measure the RecyclerView
        // itself.
        postListView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        postListView.setLayoutManager(layoutManager);
        postListView.setItemAnimator(new FadeInAnimator());

        int feedId = getArguments().getInt("page_id");
        tweetAdapter = new TweetsAdapter(feedId);
        // Adapter chain: TweetsAdapter inside AlphaInAnimationAdapter for fade-in rows, inside
        // HeaderAdapter for the header row.
        wrapperAdapter = new HeaderAdapter(new AlphaInAnimationAdapter(tweetAdapter));
        postListView.setAdapter(wrapperAdapter);

        headerView = App.theme.createTwitterHeader();
        wrapperAdapter.setHeaderView(headerView);
        // The header height of 235 dp is converted to pixels for the device density.
        wrapperAdapter.setHeaderHeight(CommonUtils.dpToPx(getActivity(), 235));

        postListView.setBackgroundColor(getResources().getColor(R.color.twitter_header));

        postListView.setLoadingListener(new ElvizoRecyclerView.LoadingListener() {
            // Refresh requests are ignored; only loading more is handled.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // With no tweets there is no last time to page from, so the adapter is marked
                // empty instead of sending a request.
                if (tweetAdapter.tweets.size() == 0) {
                    tweetAdapter.isEmpty = true;
                } else {
                    loading = true;
                    // Load the tweets older than the last one shown
                    App.communication.api.getTweets(AppCache.sessionInfo.appId, getArguments().getInt("page_id"), tweetAdapter.tweets.get(tweetAdapter.tweets.size() - 1).time)
                            .enqueue(new ResponseCallback<Response<Tweet.TweetList>>() {
                                @Override
                                public void onSuccess(Response<Tweet.TweetList> response) {
                                    // loadMoreComplete is called on success and on error, so the
                                    // list leaves its load-more state either way; addTweets gets
                                    // true here for appending, false for the first batch.
                                    postListView.loadMoreComplete();
                                    tweetAdapter.addTweets(response.payload, true);
                                    loading = false;
                                }

                                @Override
                                public void onError(Throwable error, Response response) {
                                    postListView.loadMoreComplete();
                                    loading = false;
                                }
                            });
                }
            }
        });

        postListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (activity != null) {
                    // The current vertical scroll offset is passed along with the new state.
                    activity.onPageScrolled(recyclerView, newState, recyclerView.computeVerticalScrollOffset());
                }
            }
        });

        loadingView = App.theme.createFooterView(FooterView.FooterState.TWEETS);
        // The footer is added to the root view hidden and put into its loading state before the
        // first request.
        loadingView.setVisibility(View.GONE);
        rootView.addView(loadingView);
        loadingView.startLoading();
        loading = true;
        // The first request has no time argument, unlike onLoadMore, which passes the time of the
        // last tweet.
        App.communication.api.getTweets(AppCache.sessionInfo.appId, getArguments().getInt("page_id")).enqueue(new ResponseCallback<Response<Tweet.TweetList>>() {
            @Override
            public void onSuccess(Response<Tweet.TweetList> response) {
                // The header is shown first and hidden again below if the adapter holds no items
                // after adding.
                wrapperAdapter.setShowHeader(true);
                tweetAdapter.addTweets(response.payload, false);
                loading = false;
                // The header receives the same tweets as the list.
                headerView.setData(response.payload.tweets);
                headerView.bindView();
                applyHeaderTheme();
                if (tweetAdapter.getItemCount() == 0) {
                    // With zero items the footer shows its message in place of the list.
                    loadingView.showMessage();
                    wrapperAdapter.setShowHeader(false);
                }
            }

            @Override
            public void onError(Throwable error, Response response) {
                loading = false;
                wrapperAdapter.setShowHeader(false);
                // On failure the header is hidden and the footer shows its message.
                loadingView.showMessage();
            }
        });
        // Applied right away and again after the first response, since the response can arrive
        // after other screens have changed the action bar.
        applyHeaderTheme();
        return rootView;
    }


    public final void applyHeaderTheme() {
        // Skipped once the fragment is detached, because this is also called from the network
        // callback.
        if (isDetached()) {
            return;
        }

        if (activity != null) {
            activity.setActionBarMode(ActionBarView.Mode.TRANSPARENT);
            // Gray buttons stay visible over the transparent action bar.
            activity.toolbar.setButtonColor(Color.GRAY);
        }
    }

}
