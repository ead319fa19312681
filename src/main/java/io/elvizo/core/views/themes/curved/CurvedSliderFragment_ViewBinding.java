/*
 * Links CurvedSliderFragment's title, date and background fields to the matching views under the
 * inflated root, and clears them on unbind.
 */
package io.elvizo.core.views.themes.curved;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class CurvedSliderFragment_ViewBinding implements Unbinder {
  private CurvedSliderFragment target;

  public CurvedSliderFragment_ViewBinding(CurvedSliderFragment target, View source) {
    this.target = target;

    // Throws, naming the field, when a view is missing or has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    CurvedSliderFragment target = this.target;
    // Only one unbind is allowed; a repeat throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.background = null;
  }
}
