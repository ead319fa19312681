/*
 * Connects BlueLionPlaceholderView's icon, circle, title and detail fields to views in its layout,
 * and nulls them on unbind.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.resources.R;

public class BlueLionPlaceholderView_ViewBinding implements Unbinder {
  private BlueLionPlaceholderView target;

  public BlueLionPlaceholderView_ViewBinding(BlueLionPlaceholderView target) {
    // Searches the placeholder view itself for the bound views.
    this(target, target);
  }

  public BlueLionPlaceholderView_ViewBinding(BlueLionPlaceholderView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.sign, "field 'icon'", ImageView.class);
    // circle is a plain View, so only its presence is checked, not its type.
    target.circle = Utils.findRequiredView(source, R.id.circle, "field 'circle'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.subText, "field 'detail'", TextView.class);
  }

  @Override
  public void unbind() {
    BlueLionPlaceholderView target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.circle = null;
    target.title = null;
    target.detail = null;
  }
}
