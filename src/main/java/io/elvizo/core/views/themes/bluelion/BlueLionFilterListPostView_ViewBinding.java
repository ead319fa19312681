/*
 * Binds the title, subtitle, icon and circle views of a category row to
 * BlueLionFilterListPostView, and releases them. The circle is fetched as a plain View, matching
 * its field type, while the other views are checked against their classes. unbind sets all four
 * fields to null and throws if the binding was already cleared.
 */
package io.elvizo.core.views.themes.bluelion;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a8230.R;
import io.elvizo.core.views.RoundedImageView;

public class BlueLionFilterListPostView_ViewBinding implements Unbinder {
  private BlueLionFilterListPostView target;

  public BlueLionFilterListPostView_ViewBinding(BlueLionFilterListPostView target) {
    this(target, target);
  }

  public BlueLionFilterListPostView_ViewBinding(BlueLionFilterListPostView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.categorieTitle, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subtitle'", TextView.class);
    // The icon must be a RoundedImageView, the declared type of the categoryIcon field.
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.typeIcon, "field 'categoryIcon'", RoundedImageView.class);
    target.circleIndicator = Utils.findRequiredView(source, R.id.circle, "field 'circleIndicator'");
  }

  @Override
  public void unbind() {
    BlueLionFilterListPostView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.categoryIcon = null;
    target.circleIndicator = null;
  }
}
