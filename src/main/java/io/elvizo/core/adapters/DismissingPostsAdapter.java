/*
 * A non-caching PostsAdapter that also drops a post from its list after a long press, once the
 * listener has been told.
 */
package io.elvizo.core.adapters;

import android.view.View;

import io.elvizo.core.api.models.Post;

public final class DismissingPostsAdapter extends PostsAdapter {
    public DismissingPostsAdapter(int category) {
        super(category, false);
    }

    @Override
    public final void onPostLongClick(View view, Post post) {
        super.onPostLongClick(view, post);
        // Only posts still in the list are removed. The index is read before removal so the remove
        // notice names the right slot.
        if (this.posts.contains(post)) {
            int position = this.posts.indexOf(post);
            this.posts.remove(post);
            notifyItemRangeRemoved(position, 1);
        }
    }
}
