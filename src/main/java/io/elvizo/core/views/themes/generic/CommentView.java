/*
 * Abstract base for views that show one Comment: setComment stores it and each theme's bind draws
 * it, and CountView is a separate base for a view that shows a count.
 */
package io.elvizo.core.views.themes.generic;

import android.content.Context;
import android.widget.RelativeLayout;

import io.elvizo.core.api.models.Comment;

public abstract class CommentView extends RelativeLayout {

    protected Comment comment;

    public CommentView(Context context) {
        super(context);
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public abstract boolean bind();

    public static abstract class CountView extends RelativeLayout {

        public CountView(Context context) {
            super(context);
        }

        public abstract void setCount(int count);
    }

}
