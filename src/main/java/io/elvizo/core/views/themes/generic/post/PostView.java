package io.elvizo.core.views.themes.generic.post;

import android.content.Context;
import android.widget.RelativeLayout;

import io.elvizo.core.api.models.Post;

/**
 * Base for views built around one post. Holds the post and the detached flag.
 */
public class PostView extends RelativeLayout {
    protected Post post;
    /**
     * Starts false; only detach() sets it, and nothing resets it.
     */
    protected boolean detached = false;

    public PostView(Context context, Post post) {
        super(context);

        this.post = post;
    }

    /**
     * Marks the view as detached, pending callbacks check this flag and skip their work
     */
    public final void detach() {
        detached = true;
    }
}
