/*
 * Binds the menu's list and root layout for ButterKnife. The constructor finds both views by id in
 * source and writes them into the menu's fields. unbind clears them and forgets the target, so a
 * second unbind throws.
 */
package io.elvizo.core.views.themes.redeagle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class RedEagleMenuView_ViewBinding implements Unbinder {
  private RedEagleMenuView target;

  public RedEagleMenuView_ViewBinding(RedEagleMenuView target) {
    // The menu inflates into itself, so it serves as both target and source.
    this(target, target);
  }

  public RedEagleMenuView_ViewBinding(RedEagleMenuView target, View source) {
    this.target = target;

    target.pageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'pageList'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RedEagleMenuView target = this.target;
    // A cleared binder throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageList = null;
    target.rootView = null;
  }
}
