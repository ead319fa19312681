/*
 * Connects BlueLionShareModule's shareTitle and shareSubText fields to views in its layout, and
 * nulls them on unbind.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.resources.R;

public class BlueLionShareModule_ViewBinding implements Unbinder {
  private BlueLionShareModule target;

  public BlueLionShareModule_ViewBinding(BlueLionShareModule target) {
    // The share module is its own search root.
    this(target, target);
  }

  public BlueLionShareModule_ViewBinding(BlueLionShareModule target, View source) {
    this.target = target;

    // Throws if either id is absent or is not a TextView.
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.shareTitle, "field 'shareTitle'", TextView.class);
    target.shareSubText = Utils.findRequiredViewAsType(source, R.id.shareSubText, "field 'shareSubText'", TextView.class);
  }

  @Override
  public void unbind() {
    BlueLionShareModule target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTitle = null;
    target.shareSubText = null;
  }
}
