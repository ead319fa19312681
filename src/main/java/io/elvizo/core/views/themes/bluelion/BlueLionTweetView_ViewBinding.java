/*
 * ButterKnife binding for the tweet row. It assigns the avatar, name, handle and content views
 * found by id, and unbind clears them again.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class BlueLionTweetView_ViewBinding implements Unbinder {
    private BlueLionTweetView target;

    public BlueLionTweetView_ViewBinding(BlueLionTweetView target) {
        // The view is both target and source, so lookups search the tweet view's own inflated
        // children.
        this(target, target);
    }

    public BlueLionTweetView_ViewBinding(BlueLionTweetView target, View source) {
        this.target = target;

        // The avatar is bound from the imageView1 id; like the other required lookups, it throws
        // when the view is missing or of another type.
        target.userImage = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'userImage'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

  @Override
  public void unbind() {
    BlueLionTweetView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.name = null;
    target.handle = null;
    target.content = null;
  }
}
