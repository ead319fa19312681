/*
 * A ButterKnife binding that fills the flat indicator's icon, circle and label fields from its
 * inflated layout and sets them back to null on unbind.
 */
package io.elvizo.core.views.themes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class FlatReadLaterIndicator_ViewBinding implements Unbinder {
  private FlatReadLaterIndicator target;

  public FlatReadLaterIndicator_ViewBinding(FlatReadLaterIndicator target) {
    // The indicator is also the root it searches, because it inflates its layout into itself.
    this(target, target);
  }

  public FlatReadLaterIndicator_ViewBinding(FlatReadLaterIndicator target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or has the wrong type. The quoted field
    // name goes into that error message.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.readLaterIndicator, "field 'indicator'", ImageView.class);
    target.container = Utils.findRequiredView(source, R.id.circleBackground, "field 'container'");
    target.readLaterText = Utils.findRequiredViewAsType(source, R.id.readLaterText, "field 'readLaterText'", TextView.class);
  }

  @Override
  public void unbind() {
    FlatReadLaterIndicator target = this.target;
    // Unbinding works only once. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets all three bound fields back to null so the indicator no longer holds its views.
    target.indicator = null;
    target.container = null;
    target.readLaterText = null;
  }
}
