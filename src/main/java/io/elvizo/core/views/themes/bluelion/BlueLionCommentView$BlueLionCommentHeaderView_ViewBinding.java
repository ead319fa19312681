/*
 * Connects the count and label text views of a comment header view to its fields, and clears them
 * again. The constructor finds each view by id under the source view and assigns it. unbind sets
 * both fields to null and works only once: a second call finds the target already cleared and
 * throws.
 */
package io.elvizo.core.views.themes.bluelion;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a8230.R;

public class BlueLionCommentView$BlueLionCommentHeaderView_ViewBinding implements Unbinder {
  private BlueLionCommentView.BlueLionCommentHeaderView target;

  public BlueLionCommentView$BlueLionCommentHeaderView_ViewBinding(BlueLionCommentView.BlueLionCommentHeaderView target) {
    // The header view is both the object whose fields are filled and the view searched for the
    // ids.
    this(target, target);
  }

  public BlueLionCommentView$BlueLionCommentHeaderView_ViewBinding(BlueLionCommentView.BlueLionCommentHeaderView target, View source) {
    this.target = target;

    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    BlueLionCommentView.BlueLionCommentHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.label = null;
  }
}
