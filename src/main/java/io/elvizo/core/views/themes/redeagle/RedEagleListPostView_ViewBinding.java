/*
 * Binds the list row's views for ButterKnife. The constructor finds each view by id in source and
 * writes it into the row's package-private fields. unbind clears all seven fields and forgets the
 * target, so a second unbind throws.
 */
package io.elvizo.core.views.themes.redeagle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.core.views.TriangleView;
import io.elvizo.a8230.R;

public class RedEagleListPostView_ViewBinding implements Unbinder {
  private RedEagleListPostView target;

  public RedEagleListPostView_ViewBinding(RedEagleListPostView target) {
    // The row inflates its layout into itself, so it is both the target and the place where the
    // views are searched.
    this(target, target);
  }

  public RedEagleListPostView_ViewBinding(RedEagleListPostView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type; the message names
    // the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.bgText = Utils.findRequiredViewAsType(source, R.id.background_alternative, "field 'bgText'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.blend = Utils.findRequiredViewAsType(source, R.id.blend_view, "field 'blend'", ViewGroup.class);
    target.triangleViewBottom = Utils.findRequiredViewAsType(source, R.id.triangleBottom, "field 'triangleViewBottom'", TriangleView.class);
    target.triangleViewTop = Utils.findRequiredViewAsType(source, R.id.triangleTop, "field 'triangleViewTop'", TriangleView.class);
  }

  @Override
  public void unbind() {
    RedEagleListPostView target = this.target;
    // A cleared binder rejects a second unbind instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.bgText = null;
    target.background = null;
    target.blend = null;
    target.triangleViewBottom = null;
    target.triangleViewTop = null;
  }
}
