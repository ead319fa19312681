/*
 * Works out which posts sit just before and after the given post in the cached post list of the
 * activity's current page, so themed post screens can link to them. The constructor reads the page
 * cache once and stores the list, the post's index and both neighbours in fields. The two helpers
 * then only test those stored neighbours.
 */
package io.elvizo.core.views.themes.generic.post;

import android.content.Context;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppCache;

import java.util.Collections;
import java.util.List;

/**
 * Post view that knows the previous and next post
 * of the current page's post list
 */
public abstract class AdjacentPostView extends PostView {
    /**
     * Null when the post is first in the list.
     */
    protected final Post previousPost;
    /**
     * Null when the post is last in the list.
     */
    protected final Post nextPost;
    protected List<Post> posts = Collections.emptyList();
    protected final int index;

    public AdjacentPostView(Context context, Post post) {
        super(context, post);

        // The cast means the context has to be a MainActivity; any other context throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) context;

        posts = AppCache.getPagePostCache(activity.currentPage.id).posts;
        // indexOf uses the post's equals, so neighbours are found by whatever equality Post
        // defines.
        index = posts.indexOf(post);

        //calculate posts
        previousPost = index > 0 ?
                posts.get(index - 1) :
                null;
        // Index 2 in a list of 3 gives size 3 == 2 + 1, so nextPost stays null instead of reading
        // past the end.
        nextPost = posts.size() != index + 1 ?
                posts.get(index + 1) :
                null;
    }

    protected final boolean hasNextPost() {
        return nextPost != null;
    }

    protected final boolean hasPreviousPost() {
        return previousPost != null;
    }
}
