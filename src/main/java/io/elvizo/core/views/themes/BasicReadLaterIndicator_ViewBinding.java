/*
 * A ButterKnife binding that fills the indicator's three view fields from its inflated layout and
 * sets them back to null on unbind.
 */
package io.elvizo.core.views.themes;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class BasicReadLaterIndicator_ViewBinding implements Unbinder {
  private BasicReadLaterIndicator target;

  public BasicReadLaterIndicator_ViewBinding(BasicReadLaterIndicator target) {
    // The target is also the root it searches, because the indicator inflates its layout into
    // itself.
    this(target, target);
  }

  public BasicReadLaterIndicator_ViewBinding(BasicReadLaterIndicator target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or has the wrong type. The quoted field
    // name goes into that error message.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.readLaterIndicator, "field 'indicator'", ImageView.class);
    target.container = Utils.findRequiredView(source, R.id.circleBackground, "field 'container'");
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
  }

  @Override
  public void unbind() {
    BasicReadLaterIndicator target = this.target;
    // Unbinding works only once. A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the view references that the indicator held.
    target.indicator = null;
    target.container = null;
    target.background = null;
  }
}
