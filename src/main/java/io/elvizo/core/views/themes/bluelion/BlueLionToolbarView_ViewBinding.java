/*
 * ButterKnife binding for the toolbar. It looks up the eight layout views by id and assigns them
 * to the toolbar's protected fields, and unbind nulls the same fields. headerImage and drawerArrow
 * are created in the toolbar's constructor, so they are not bound here.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class BlueLionToolbarView_ViewBinding implements Unbinder {
    private BlueLionToolbarView target;

    public BlueLionToolbarView_ViewBinding(BlueLionToolbarView target) {
        // Uses the toolbar itself as the view tree to search, because its layout is inflated into
        // the toolbar.
        this(target, target);
    }

    public BlueLionToolbarView_ViewBinding(BlueLionToolbarView target, View source) {
        this.target = target;

        // Each lookup is required and throws if the id is missing or the view has another type;
        // the quoted text names the field in the error.
        target.menuButton = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menuButton'", ImageView.class);
        target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightButton'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
        target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
        target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", RelativeLayout.class);
        // The rootContainer field is bound to the toolbar_root id, not to an id of the same name.
        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_root, "field 'rootContainer'", RelativeLayout.class);
        target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    }

  @Override
  public void unbind() {
    BlueLionToolbarView target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuButton = null;
    target.rightButton = null;
    target.title = null;
    target.detail = null;
    target.titleContainer = null;
    target.searchContainer = null;
    target.rootContainer = null;
    target.searchText = null;
  }
}
