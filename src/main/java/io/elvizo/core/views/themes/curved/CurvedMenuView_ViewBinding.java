/*
 * Links CurvedMenuView's page list field to the LinearLayout with id page_list under a source
 * view, and clears it on unbind.
 */
package io.elvizo.core.views.themes.curved;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class CurvedMenuView_ViewBinding implements Unbinder {
  private CurvedMenuView target;

  public CurvedMenuView_ViewBinding(CurvedMenuView target) {
    this(target, target);
  }

  public CurvedMenuView_ViewBinding(CurvedMenuView target, View source) {
    this.target = target;

    // Throws, naming the field, when page_list is missing or is not a LinearLayout.
    target.pageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'pageList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CurvedMenuView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageList = null;
  }
}
