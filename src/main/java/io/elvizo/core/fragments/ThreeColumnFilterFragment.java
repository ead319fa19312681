/*
 * Shows a category tree as up to three columns: the main column lists the children of
 * currentContent, an optional second column shows either a deeper filter or, for a leaf, that
 * category's post list, and an optional start button opens the first post under the first leaf.
 * Choosing a category in the second column pushes currentContent onto history and shifts the tree
 * one level, so the second column's content becomes the main column; reset() pops history to step
 * back one level. Which optional views the layout has decides the mode: without second_filter only
 * the main filter is shown, and it is allowed to change the header.
 */
package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.FontManager;

import java.util.ArrayList;

public class ThreeColumnFilterFragment extends BaseFragment implements Selectable {

    @BindView(R.id.startButton)
    TextView startButton;

    /**
     * Stack of earlier main-column contents; its size is the number of levels drilled in, and
     * isChecked reports whether it is non-empty.
     */
    private ArrayList<AppInfo.Content> history = new ArrayList<>();
    /**
     * currentContent is what the main column shows, and selectedContent is what the second column
     * shows.
     */
    private AppInfo.Content currentContent = null;
    private AppInfo.Content selectedContent = null;

    @BindView(R.id.main_filter)
    FrameLayout mainFilter;

    @BindView(R.id.second_filter)
    FrameLayout secondFilter;

    @BindView(R.id.startButtonContainer)
    RelativeLayout startButtonContainer;

    /**
     * Root content, set by the creator before the view is built and shown by onActivityCreated.
     */
    public AppInfo.Content content;

    @BindView(R.id.filterContainer)
    LinearLayout filterContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.three_column_filter, container, false);
        // secondFilter, startButtonContainer and startButton are optional bindings, so each stays
        // null when the inflated layout lacks it.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With app id 5310 the container's weight sum is 3 and the start button container gets
        // weight 1 and is shown; other apps with a second column get a sum of 2 and a hidden,
        // zero-weight button container.
        if (secondFilter != null && AppCache.sessionInfo.appId == 5310) {
            filterContainer.setWeightSum(3f);
            if (startButtonContainer != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) startButtonContainer.getLayoutParams();
                params.weight = 1f;
                startButtonContainer.setLayoutParams(params);
                startButtonContainer.setVisibility(View.VISIBLE);
                if (startButton != null) {
                    // colors.get(1) takes the second color of the colorset, so the colorset must
                    // hold at least two colors.
                    startButton.setBackgroundColor(AppCache.appInfo.design.colorset.colors.get(1).getColor());
                    startButton.setTypeface(FontManager.ralewayMedium);
                }
            }
        } else if (secondFilter != null) {
            filterContainer.setWeightSum(2f);
            if (startButtonContainer != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) startButtonContainer.getLayoutParams();
                params.weight = 0;
                startButtonContainer.setLayoutParams(params);
                startButtonContainer.setVisibility(View.GONE);
            }
        }

        // Runs after binding, because showMainFilter commits into the bound main_filter container.
        showMainFilter(content);

        if (startButton != null) {
            startButton.setOnClickListener(v -> loadStartPost(v));
        }

    }

    private void loadStartPost(View v) {
        // Nothing happens until the main column has content with at least one child.
        if (currentContent == null || currentContent.children.size() <= 0) {
            return;
        }

        // Descend along the first children to the deepest category
        AppInfo.Content startPost = currentContent.children.get(0);

        // Example: if currentContent has children A and B, and A has the single child A1 with no
        // children, startPost ends at A1.
        while (startPost != null && startPost.children != null && startPost.children.size() > 0) {
            startPost = startPost.children.get(0);
        }

        // A start category without an id cannot be fetched, so the click is ignored.
        if (startPost == null || startPost.id == null) {
            return;
        }

        // Fetches that category's posts and opens the first one under this fragment's page_id; an
        // empty or missing list, or an error, leaves the screen unchanged.
        App.communication.api.getCategoryPostList(AppCache.sessionInfo.appId, startPost.id).enqueue(new ResponseCallback<Response<Post.PostList>>() {
            @Override
            public void onSuccess(Response<Post.PostList> response) {
                if (response.payload == null || response.payload.posts == null || response.payload.posts.size() <= 0) {
                    return;
                }

                Post post = response.payload.posts.get(0);

                if (activity != null) {
                    activity.openPost(getArguments().getInt("page_id"), post, false);
                }
            }

            @Override
            public void onError(Throwable error, Response response) {

            }
        });
    }

    /**
     * Every child filter gets header changes turned off and this fragment's page_id;
     * showMainFilter turns header changes back on only when there is no second column.
     */
    private ContentFilterFragment createContentFilter(AppInfo.Content content) {
        ContentFilterFragment filterFragment = new ContentFilterFragment();
        filterFragment.content = content;
        filterFragment.shouldChangeHeader = false;

        Bundle args = new Bundle();
        args.putInt("page_id", getArguments().getInt("page_id"));
        filterFragment.setArguments(args);

        return filterFragment;
    }

    /**
     * Replaces the main column and records content as currentContent; with no second column the
     * filter gets no listener from here.
     */
    public final void showMainFilter(AppInfo.Content content) {
        currentContent = content;

        ContentFilterFragment fragment = createContentFilter(currentContent);

        if (secondFilter == null) {
            fragment.shouldChangeHeader = true;
        } else {
            fragment.filterListener = new FilterFragment.FilterListener() {
                @Override
                public void onFilterSelected(final Post.FilterCategoryPost filter) {
                    // A non-null children list opens another filter level in the second column,
                    // while null children marks a leaf whose posts are listed; an empty but
                    // non-null list still counts as a filter.
                    if (filter.content.children != null) {
                        showSecondFilter(filter.content, false);
                    } else {
                        showSecondFilter(filter.content, true);
                    }
                }

                @Override
                public boolean hasSecondColumn() {
                    return secondFilter != null;
                }
            };
        }

        getFragmentManager().beginTransaction()
                .replace(mainFilter.getId(), fragment)
                .commit();
    }

    /**
     * Does nothing without a second column, apart from recording selectedContent.
     */
    public final void showSecondFilter(final AppInfo.Content content, Boolean leaf) {
        selectedContent = content;

        if (secondFilter != null) {
            if (leaf) {
                LifecyclePostListFragment fragment = new LifecyclePostListFragment();
                fragment.category = selectedContent;
                fragment.parallaxEnabled = false;

                Bundle args = new Bundle();
                // Both page_id and filter_page are set to the category id here, unlike
                // createContentFilter, which forwards this fragment's page_id.
                args.putInt("page_id", selectedContent.id);
                args.putInt("filter_page", selectedContent.id);
                fragment.setArguments(args);

                getFragmentManager().beginTransaction()
                        .replace(secondFilter.getId(), fragment)
                        .commit();
            } else {
                ContentFilterFragment filterFragment = createContentFilter(selectedContent);

                filterFragment.filterListener = new FilterFragment.FilterListener() {
                    @Override
                    public void onFilterSelected(final Post.FilterCategoryPost filter) {
                        // Example: main shows Root and second shows Sports; choosing Football
                        // pushes Root onto history, the main column shows Sports and the second
                        // column shows Football's children or posts.
                        history.add(currentContent);
                        showMainFilter(content);

                        if (activity != null) {
                            activity.toolbar.showSearch();
                        }

                        // Same leaf rule as in showMainFilter: null children means a post list.
                        if (filter.content.children != null) {
                            showSecondFilter(filter.content, false);
                        } else {
                            showSecondFilter(filter.content, true);
                        }
                    }

                    @Override
                    public boolean hasSecondColumn() {
                        return true;
                    }
                };

                getFragmentManager().beginTransaction()
                        .replace(secondFilter.getId(), filterFragment)
                        .commit();
            }
        }
    }

    @Override
    public final Boolean isChecked() {
        // True once at least one level has been pushed, which means reset() has a level to step
        // back.
        return history.size() > 0;
    }

    @Override
    public final void reset() {
        // Undoes one drill step; with an empty history it does nothing.
        if (history.size() > 0) {
            if (activity != null && selectedContent != null && selectedContent.title != null && !selectedContent.title.equals("")) {
                // The title comes from selectedContent before showSecondFilter below replaces it.
                activity.toolbar.setTitle(selectedContent.title.toUpperCase(), 0);
            }

            // Must run before showMainFilter, which overwrites currentContent. Continuing the
            // example, Sports moves back into the second column.
            if (currentContent.children != null) {
                showSecondFilter(currentContent, false);
            } else {
                showSecondFilter(currentContent, true);
            }

            // Peeks the last entry (Root in the example), shows it in the main column, then
            // removes it from the stack.
            AppInfo.Content content = history.get(history.size() - 1);
            showMainFilter(content);
            history.remove(history.size() - 1);

            if (activity != null) {
                activity.toolbar.showSearch();
            }
        }
    }
}
