/*
 * Base for views that show one post: setPost stores the post and its list position, subclasses
 * fill the view in bindView, and clicks go to an optional PostClickListener. A long press toggles
 * the post in the read-later list and saves the cache. When a container is set, it also shows a
 * status indicator there before reporting the long click.
 */
package io.elvizo.core.views.themes.generic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import io.elvizo.core.api.App;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.themes.ReadLaterIndicator;

public abstract class PostView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {

    protected Post post;
    protected int position;

    public interface PostClickListener {
        void onPostClick(View v, Post post);
        void onPostLongClick(View v, Post post);
    }

    private PostClickListener clickListener;
    protected ViewGroup container;

    public PostView(Context context) {
        super(context);
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public final void setPost(Post post, int position) {
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null)
            clickListener.onPostClick(v, post);
    }

    @Override
    public boolean onLongClick(View v) {
        final ReadLaterIndicator status = App.theme.createReadLaterIndicator();
        // Membership uses the list's contains and remove, so it depends on how Post defines
        // equality.
        if (AppCache.getReadLaterList().posts.contains(post)) {
            AppCache.getReadLaterList().posts.remove(post);
            status.setStatus(ReadLaterIndicator.ReadLaterStatus.DELETE);
        } else {
            AppCache.getReadLaterList().posts.add(post);
            status.setStatus(ReadLaterIndicator.ReadLaterStatus.ADD);
        }

        AppCache.saveCache();

        // Without a container there is nowhere to show the indicator, so the listener is called at
        // once.
        if (container == null) {
            if (clickListener != null)
                clickListener.onPostLongClick(v, post);
            return true;
        }

        container.addView(status);
        // The indicator is removed and the listener told only after the animation finishes.
        status.animateIn(() -> onStatusRemoved(status, v));

        return true;
    }

    private void onStatusRemoved(ReadLaterIndicator status, View v) {
        container.removeView(status);
        if (clickListener != null)
            clickListener.onPostLongClick(v, post);
    }

    public void setPostClickListener(PostClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public abstract boolean bindView();

}
