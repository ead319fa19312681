/*
 * Connects the eight views of a comment row layout to the package-visible fields of
 * BlueLionCommentView, and releases them later. Each lookup names the field it fills, so a view
 * that is missing from the layout or has the wrong type fails with a message naming that field.
 * unbind clears all eight fields and throws if it is called a second time.
 */
package io.elvizo.core.views.themes.bluelion;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a8230.R;
import io.elvizo.core.views.SimpleCircle;

public class BlueLionCommentView_ViewBinding implements Unbinder {
  private BlueLionCommentView target;

  public BlueLionCommentView_ViewBinding(BlueLionCommentView target) {
    // The row view is both the binding target and the root searched for the ids.
    this(target, target);
  }

  public BlueLionCommentView_ViewBinding(BlueLionCommentView target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'container'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.plusLabel = Utils.findRequiredViewAsType(source, R.id.plusLabel, "field 'plusLabel'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    // The filterView id fills the depthArrow field. The names differ, but bind() shows and hides
    // this view as the reply arrow.
    target.depthArrow = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'depthArrow'", ImageView.class);
    target.plusHighlighter = Utils.findRequiredViewAsType(source, R.id.plusHighlighter, "field 'plusHighlighter'", SimpleCircle.class);
  }

  @Override
  public void unbind() {
    BlueLionCommentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.name = null;
    target.date = null;
    target.content = null;
    target.plusLabel = null;
    target.userImage = null;
    target.depthArrow = null;
    target.plusHighlighter = null;
  }
}
