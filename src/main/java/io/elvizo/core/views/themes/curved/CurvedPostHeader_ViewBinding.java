/*
 * Links CurvedPostHeader's title, date, background and overlay fields to the matching views under
 * the inflated root, and sets them to null on unbind.
 */
package io.elvizo.core.views.themes.curved;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class CurvedPostHeader_ViewBinding implements Unbinder {
  private CurvedPostHeader target;

  public CurvedPostHeader_ViewBinding(CurvedPostHeader target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // overlay is a plain View, so only presence is checked, not type.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
  }

  @Override
  public void unbind() {
    CurvedPostHeader target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.background = null;
    target.overlay = null;
  }
}
