/*
 * A ButterKnife binding that fills the list item's seven view fields from its inflated layout and
 * sets them back to null on unbind.
 */
package io.elvizo.core.views.themes.blogger;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class BloggerListPostView_ViewBinding implements Unbinder {
  private BloggerListPostView target;

  public BloggerListPostView_ViewBinding(BloggerListPostView target) {
    // The view is also the root it searches, because BloggerListPostView inflates its layout into
    // itself.
    this(target, target);
  }

  public BloggerListPostView_ViewBinding(BloggerListPostView target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or has the wrong type, and names the
    // field in its message. So a layout that lacks any of these ids fails when the view is bound,
    // not later in bindView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date1, "field 'dateTime'", TextView.class);
    target.dateDate = Utils.findRequiredViewAsType(source, R.id.date2, "field 'dateDate'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // blend is read as a ViewGroup because the list item uses it as its container.
    target.blend = Utils.findRequiredViewAsType(source, R.id.blend_view, "field 'blend'", ViewGroup.class);
    target.timeDateContainer = Utils.findRequiredViewAsType(source, R.id.container_time_date, "field 'timeDateContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BloggerListPostView target = this.target;
    // Unbinding works only once. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field back to null so the binding no longer ties the item to its views.
    target.title = null;
    target.dateTime = null;
    target.dateDate = null;
    target.comments = null;
    target.background = null;
    target.blend = null;
    target.timeDateContainer = null;
  }
}
