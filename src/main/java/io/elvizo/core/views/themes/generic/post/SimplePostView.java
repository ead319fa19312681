/*
 * Plain post view with no behaviour beyond the base PostView.
 */
package io.elvizo.core.views.themes.generic.post;

import android.content.Context;

import io.elvizo.core.api.models.Post;

public class SimplePostView extends PostView {
    public SimplePostView(Context context, Post post) {
        super(context, post);
    }
}
