/*
 * Shows a category's Post list in a RecyclerView, seeding it from the page cache and keeping that
 * cache in step. The constructor copies posts from AppCache's page for the category, or from a
 * fresh page when caching is off. addPosts then replaces or appends posts and writes the page back
 * through AppCache.setPagePostCache. Each PostView reports clicks to this adapter, which forwards
 * them to postClickListener, and subclasses can override the long-click hook.
 */
package io.elvizo.core.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.App;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.themes.generic.PostView;

import java.util.ArrayList;
import java.util.List;

public class PostsAdapter extends RecyclerView.Adapter implements PostView.PostClickListener {
    /**
     * The shown list is kept apart from pageData.posts, which addPosts updates alongside it.
     */
    public List<Post> posts = new ArrayList<>();
    public PostView.PostClickListener postClickListener;
    private int category;
    public boolean isEmpty = false;
    /**
     * In caching mode this is the page object returned by AppCache for the category. Otherwise it
     * is a page of its own that is still written to the cache by addPosts.
     */
    private AppCache.PagePosts pageData;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PostViewHolder) holder).bind(this.posts.get(position), position);
    }

    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        PostView postView;

        PostViewHolder(PostView itemView) {
            super(itemView);
            this.postView = itemView;
        }

        public final void bind(Post post, int position) {
            this.postView.setPost(post, position);
            // A view whose bindView returns false keeps its holder out of recycling, so it is not
            // rebound to another post.
            if (!this.postView.bindView()) {
                setIsRecyclable(false);
            }
        }
    }

    public PostsAdapter(int category, boolean cachable) {
        this.category = category;
        if (cachable) {
            this.pageData = AppCache.getPagePostCache(category);
        } else {
            this.pageData = new AppCache.PagePosts();
        }
        // Starting from the cached posts lets a reopened screen show its last page before fresh
        // data arrives.
        this.posts.addAll(this.pageData.posts);
    }

    @Override
    public final int getItemViewType(int position) {
        // The post's contentType is the view type, but onCreateViewHolder builds the same theme
        // post view for every type.
        return this.posts.get(position).contentType;
    }

    @Override
    public final int getItemCount() {
        return this.posts.size();
    }

    @Override
    public final void onPostClick(View view, Post post) {
        if (this.postClickListener != null) {
            this.postClickListener.onPostClick(view, post);
        }
    }

    /**
     * Not final, so subclasses such as DismissingPostsAdapter can act after the forward.
     */
    @Override
    public void onPostLongClick(View view, Post post) {
        if (this.postClickListener != null) {
            this.postClickListener.onPostLongClick(view, post);
        }
    }

    /**
     * Appends or replaces the posts and stores the page in the cache.
     * Marks the adapter as empty when neither posts nor slider items arrived.
     */
    public final void addPosts(Post.PostList postList, boolean addOnly) {
        if ((postList.posts == null || postList.posts.size() == 0) && (postList.slider == null || postList.slider.size() == 0)) {
            this.isEmpty = true;
        } else {
            // This branch runs when addOnly is false, or when posts are null but slider items
            // arrived. In that slider-only case only the cached page is removed, and the shown
            // list is unchanged.
            if (!addOnly || postList.posts == null) {
                if (postList.posts != null) {
                    AppCache.removePagePostCache(this.category);
                    this.isEmpty = false;
                    this.posts.clear();
                    // New lists are built for the page's posts and slider items before copying.
                    // totalItems is overwritten only when the page reports it.
                    this.pageData.posts = new ArrayList<>();
                    this.posts.addAll(postList.posts);
                    this.pageData.posts.addAll(postList.posts);
                    this.pageData.sliderItems = new ArrayList<>();
                    if (postList.slider != null) {
                        this.pageData.sliderItems.addAll(postList.slider);
                    }
                    if (postList.totalItems != null) {
                        this.pageData.totalItems = postList.totalItems;
                    }
                    notifyDataSetChanged();
                } else {
                    AppCache.removePagePostCache(this.category);
                }
            } else {
                this.posts.addAll(postList.posts);
                // The insert starts at the old size. For example, 20 shown posts plus 10 new ones
                // notifies positions 20 to 29.
                notifyItemRangeInserted(this.posts.size() - postList.posts.size(), postList.posts.size());
                this.pageData.posts.addAll(postList.posts);
            }
            // Reached after a replace, a slider-only page or an append, so the cache always holds
            // the page as it stands after this call.
            AppCache.setPagePostCache(this.category, this.pageData);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostView postView = App.theme.createPostView();
        postView.setPostClickListener(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height following the
        // content.
        postView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return new PostViewHolder(postView);
    }
}
