/*
 * Shows the children of one AppInfo.Content as filter-category rows. Each bind wraps the child at
 * that position in a new Post.FilterCategoryPost and hands it to the shared
 * PostsAdapter.PostViewHolder. Every view made here reports clicks to this adapter, which forwards
 * them to postClickListener when one is set.
 */
package io.elvizo.core.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.App;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.views.themes.generic.PostView;

public final class FilterCategoryAdapter extends RecyclerView.Adapter implements PostView.PostClickListener {
    AppInfo.Content content;
    private int position;
    public PostView.PostClickListener postClickListener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new Post wrapper is built on every bind, so nothing is kept between binds of the same
        // child.
        Post post = new Post.FilterCategoryPost(this.content.children.get(position));
        ((PostsAdapter.PostViewHolder) holder).bind(post, position);
    }

    public FilterCategoryAdapter(int position, AppInfo.Content content) {
        this.position = position;
        this.content = content;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row reports the FILTER_CATEGORY type id.
        return Post.ContentType.FILTER_CATEGORY.id;
    }

    @Override
    public final int getItemCount() {
        return this.content.children.size();
    }

    @Override
    public final void onPostClick(View view, Post post) {
        if (this.postClickListener != null) {
            this.postClickListener.onPostClick(view, post);
        }
    }

    @Override
    public final void onPostLongClick(View view, Post post) {
        if (this.postClickListener != null) {
            this.postClickListener.onPostLongClick(view, post);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostView postView = App.theme.createFilterCategoryView();
        postView.setPostClickListener(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row is full width and as tall as
        // its content.
        postView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return new PostsAdapter.PostViewHolder(postView);
    }
}
