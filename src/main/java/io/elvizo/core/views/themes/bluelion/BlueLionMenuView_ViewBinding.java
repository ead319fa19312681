/*
 * Connects BlueLionMenuView's three annotated fields to the views of its inflated layout, and
 * clears them again on unbind.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.resources.R;

public class BlueLionMenuView_ViewBinding implements Unbinder {
  private BlueLionMenuView target;

  public BlueLionMenuView_ViewBinding(BlueLionMenuView target) {
    // Uses the menu view itself as the root to search for the views.
    this(target, target);
  }

  public BlueLionMenuView_ViewBinding(BlueLionMenuView target, View source) {
    this.target = target;

    // Throws if the id is missing or belongs to a view of another type; the quoted name is used
    // only in that error message.
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    target.brandingIcon = Utils.findRequiredViewAsType(source, R.id.branding_icon, "field 'brandingIcon'", ImageView.class);
    target.pageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'pageList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlueLionMenuView target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcon = null;
    target.brandingIcon = null;
    target.pageList = null;
  }
}
