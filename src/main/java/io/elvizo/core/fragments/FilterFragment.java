/*
 * Builds a vertical list of the filter categories under content for the page named by the
 * "page_id" argument, and routes each tap. onCreateView makes this fragment the adapter's click
 * listener, so every tap arrives in onPostClick. There a host-set filterListener takes the pick
 * first; without one the fragment itself shows either a deeper filter or a post list through the
 * activity. content and shouldChangeHeader are read only in onCreateView, while filterListener is
 * read on each tap.
 */
package io.elvizo.core.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.a8230.R;
import io.elvizo.core.adapters.FilterCategoryAdapter;
import io.elvizo.core.adapters.HeaderAdapter;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.PostView;

import java.util.ArrayList;

/**
 * Lists the children of content as filter categories. A pick goes to filterListener when one is
 * set; otherwise a branch opens its own filter and a leaf its post list. With shouldChangeHeader
 * the list gets the theme's category header and the action bar its standard mode.
 */
public class FilterFragment extends BaseFragment implements PostView.PostClickListener {

    /**
     * The parent category: its children fill the list, and the category header gets it as its only
     * item.
     */
    public AppInfo.Content content;
    /**
     * Boxed, so it must not be null when the view is created: the check in onCreateView unboxes
     * it.
     */
    public Boolean shouldChangeHeader = true;
    /**
     * When set, it receives every pick in place of this fragment's own navigation, and it also
     * answers hasSecondColumn.
     */
    public FilterListener filterListener;

    public interface FilterListener {
        void onFilterSelected(Post.FilterCategoryPost filter);

        boolean hasSecondColumn();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter_list, container, false);
        RecyclerView list = rootView.findViewById(R.id.post_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));

        // getArguments() must be non-null here, since the page id is read from it without a check.
        FilterCategoryAdapter adapter = new FilterCategoryAdapter(getArguments().getInt("page_id"), content);
        // This routes the adapter's taps back to onPostClick below.
        adapter.postClickListener = this;

        // The header variant wraps the same adapter, so the header sits above the category rows.
        if (shouldChangeHeader) {
            HeaderView headerView = App.theme.createCategoryHeaderView();
            ArrayList<AppInfo.Content> data = new ArrayList<>();
            data.add(content);
            headerView.setData(data);
            list.setAdapter(new HeaderAdapter(adapter, headerView));
            // With no activity the list is still shown, but the action bar mode stays as it was.
            if (activity != null) {
                activity.setActionBarMode(ActionBarView.Mode.STANDARD);
            }
        } else {
            list.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public boolean hasSecondColumn() {
        // With no listener this is false; otherwise the listener's answer is passed through.
        return filterListener != null && filterListener.hasSecondColumn();
    }

    @Override
    public void onPostClick(View view, Post post) {
        // The adapter is expected to deliver only FilterCategoryPost items; any other Post would
        // fail this cast.
        Post.FilterCategoryPost filter = (Post.FilterCategoryPost) post;
        // A set listener consumes the pick, and nothing is pushed on the activity.
        if (filterListener != null) {
            filterListener.onFilterSelected(filter);
            return;
        }
        if (activity == null) {
            return;
        }

        // As in the three-column filter, only a null children list makes a leaf.
        if (filter.content.children != null) {
            ContentFilterFragment fragment = new ContentFilterFragment();
            fragment.content = filter.content;
            // The same arguments are passed on, so the deeper filter keeps the original page_id.
            fragment.setArguments(getArguments());
            activity.showFragment(fragment, "FILTER");
        } else {
            LifecyclePostListFragment fragment = new LifecyclePostListFragment();
            fragment.category = filter.content;
            Bundle args = new Bundle();
            // For a leaf category with id 42, both page_id and filter_page become 42, and the list
            // shows that category's posts.
            args.putInt("page_id", filter.content.id);
            args.putInt("filter_page", filter.content.id);
            fragment.setArguments(args);
            activity.showFragment(fragment, "FILTER");
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onPostLongClick(View view, Post post) {
    }
}
