/*
 * ButterKnife binding for the Twitter header. It assigns the profile image, name, handle and
 * follow button found by id to the header's fields, and unbind clears them. The author field is
 * not touched by either step.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class BlueLionTwitterHeader_ViewBinding implements Unbinder {
    private BlueLionTwitterHeader target;

    public BlueLionTwitterHeader_ViewBinding(BlueLionTwitterHeader target) {
        // Searches the header's own children, since the twitter layout is inflated into the header
        // itself.
        this(target, target);
    }

    public BlueLionTwitterHeader_ViewBinding(BlueLionTwitterHeader target, View source) {
        this.target = target;

        // The profileimage id feeds userImage. Each lookup is required and throws if the view is
        // absent or of the wrong type.
        target.userImage = Utils.findRequiredViewAsType(source, R.id.profileimage, "field 'userImage'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.twitterName = Utils.findRequiredViewAsType(source, R.id.twitterName, "field 'twitterName'", TextView.class);
        target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", Button.class);
    }

  @Override
  public void unbind() {
    BlueLionTwitterHeader target = this.target;
    // unbind works once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.name = null;
    target.twitterName = null;
    target.follow = null;
  }
}
