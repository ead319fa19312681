/*
 * Assigns ShareAppFragment's four views from the inflated layout by id, and clears them again in
 * unbind.
 */
package io.elvizo.core.fragments;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a8230.R;

public class ShareAppFragment_ViewBinding implements Unbinder {
    private ShareAppFragment target;

    public ShareAppFragment_ViewBinding(ShareAppFragment target, View root) {
        this.target = target;

        target.title    = Utils.findRequiredViewAsType(root, R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(root, R.id.subTitle, "field 'subtitle'", TextView.class);
        target.header   = Utils.findRequiredViewAsType(root, R.id.headerImage, "field 'header'", ImageView.class);

        target.shareButton = Utils.findRequiredViewAsType(root, R.id.shareButton, "field 'shareButton'", TextView.class);
    }

  @Override
  public void unbind() {
    ShareAppFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.header = null;
    target.shareButton = null;
  }
}
