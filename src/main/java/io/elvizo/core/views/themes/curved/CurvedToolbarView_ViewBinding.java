/*
 * Binds the curved toolbar's annotated child views and releases them again. The constructor looks
 * up each id in the source view, which defaults to the toolbar itself, and assigns the result to
 * the matching field. unbind clears the held target first and then nulls each field, so the
 * binding can be released only once.
 */
package io.elvizo.core.views.themes.curved;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class CurvedToolbarView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private CurvedToolbarView target;

  public CurvedToolbarView_ViewBinding(CurvedToolbarView target) {
    // The one-argument form searches the toolbar's own hierarchy.
    this(target, target);
  }

  public CurvedToolbarView_ViewBinding(CurvedToolbarView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", RelativeLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_root, "field 'rootContainer'", RelativeLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
  }

  @Override
  public void unbind() {
    CurvedToolbarView target = this.target;
    // A second unbind throws here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the toolbar's references to its child views; using any of them
    // after this throws a NullPointerException.
    target.rightButton = null;
    target.title = null;
    target.detail = null;
    target.titleContainer = null;
    target.searchContainer = null;
    target.rootContainer = null;
    target.searchText = null;
  }
}
