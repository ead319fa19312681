/*
 * Connects the menu's page list field to the view with that id in a source view, and clears it
 * again. The lookup throws if the id is missing or the type differs. unbind throws if called a
 * second time.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class GreenZebraMenuView_ViewBinding implements Unbinder {
    private GreenZebraMenuView target;

    public GreenZebraMenuView_ViewBinding(GreenZebraMenuView target) {
        this(target, target);
    }

    public GreenZebraMenuView_ViewBinding(GreenZebraMenuView target, View source) {
        this.target = target;

        // The lookup fails if the inflated menu layout lacks a LinearLayout with this id.
        target.pageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'pageList'", LinearLayout.class);
    }

  @Override
  public void unbind() {
    GreenZebraMenuView target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageList = null;
  }
}
