/*
 * Binds the slider fragment's views for ButterKnife. The constructor finds each view by id in the
 * inflated layout and writes it into the fragment's fields. unbind clears all four fields and
 * forgets the target, so calling it twice throws.
 */
package io.elvizo.core.views.themes.redeagle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.core.views.TriangleView;
import io.elvizo.a8230.R;

public class RedEagleSliderFragment_ViewBinding implements Unbinder {
  private RedEagleSliderFragment target;

  /**
   * A fragment is not a View, so source must be the layout inflated in onCreateView.
   */
  public RedEagleSliderFragment_ViewBinding(RedEagleSliderFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its type differs, and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.triangleViewBottom = Utils.findRequiredViewAsType(source, R.id.triangleBottom, "field 'triangleViewBottom'", TriangleView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    RedEagleSliderFragment target = this.target;
    // A cleared binder rejects a second unbind instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.triangleViewBottom = null;
    target.background = null;
  }
}
