/*
 * Binds the header fragment's views for ButterKnife. The constructor finds each view by id in the
 * inflated layout and writes it into the fragment's fields. unbind clears all four fields and
 * forgets the target, so a second unbind throws.
 */
package io.elvizo.core.views.themes.redeagle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class RedEaglePostHeader_ViewBinding implements Unbinder {
  private RedEaglePostHeader target;

  /**
   * There is only the two-argument form, because a fragment is not a View; source is the layout
   * inflated in onCreateView.
   */
  public RedEaglePostHeader_ViewBinding(RedEaglePostHeader target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // overlay is a plain View, so it is looked up without a type check.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
  }

  @Override
  public void unbind() {
    RedEaglePostHeader target = this.target;
    // A cleared binder rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.background = null;
    target.overlay = null;
  }
}
