/*
 * Shows posts related to the current post in a horizontal pager. The constructor adds an empty
 * pager and asks the API for related posts. When they arrive and the view is not detached, the
 * pager is sized to a quarter of the screen height. A fragment pager adapter is then attached over
 * the received list. Each page is a themed fragment whose click opens its post in the
 * MainActivity.
 */
package io.elvizo.core.views.themes.generic.post;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.views.themes.generic.PostFragment;

import java.util.Collections;
import java.util.List;

public final class RecommendationsView extends PostView {
    protected PagerAdapter pagerAdapter;
    /**
     * Empty until the response arrives, so getCount() reports zero pages before then.
     */
    protected List<Post> recommendations = Collections.emptyList();
    protected ViewPager pager;

    public RecommendationsView(Context context, Post post) {
        super(context, post);

        pager = new ViewPager(context);
        // A fresh id is given because FragmentStatePagerAdapter puts each page's fragment into the
        // container view by id.
        pager.setId(CommonUtils.nextId());
        addView(pager);

        // Called from the constructor, so the request starts as soon as the view exists.
        getRecommendations();
    }

    private void getRecommendations() {
        App.communication.api.getPostRelated(AppCache.sessionInfo.appId, post.id)
                .enqueue(new ResponseCallback<Response<Post.PostList>>() {
                    @Override
                    public void onSuccess(Response<Post.PostList> response) {
                        // A response that arrives after detach() is dropped, so a view no longer
                        // in use is not changed.
                        if (detached) {
                            return;
                        }

                        // Depends on the layout params RelativeLayout gave the pager in addView.
                        // For example, 1920 / 4 = 480 px.
                        pager.getLayoutParams().height = App.DeviceInfo.screenHeight / 4;
                        // Keeps up to ten pages on each side of the current one alive instead of
                        // recreating their fragments.
                        pager.setOffscreenPageLimit(10);

                        // The list is replaced before the adapter is attached, so getCount() reports
                        // the new size.
                        recommendations = response.payload.posts;
                        pager.setAdapter(pagerAdapter = getAdapter());
                        pagerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable, Response response) {
                        //currently ignored
                    }
                });
    }

    /**
     * Uses the context's support fragment manager, so the context has to be a FragmentActivity.
     */
    protected final FragmentStatePagerAdapter getAdapter() {
        return new FragmentStatePagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager()) {
            @Override
            public final int getCount() {
                return recommendations.size();
            }

            @Override
            public final Fragment getItem(int position) {
                // A new theme fragment is created for each requested position and given that
                // position's post.
                RecommendationsFragment fragment = App.theme.createRecommendationFragment();
                fragment.post = recommendations.get(position);
                return fragment;
            }

            @Override
            public final float getPageWidth(int position) {
                // Each page fills three quarters of the pager width, so part of the next page
                // shows beside it.
                return 0.75f;
            }
        };
    }

    public static abstract class RecommendationsFragment extends PostFragment {
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Clicks on the fragment's whole root view open the post.
            view.setOnClickListener(this::onClickPost);
        }

        private void onClickPost(View view) {
            // The click opens the post only when the activity is a MainActivity; otherwise it is ignored.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).openPost(0, post, false);
            }
        }
    }
}
