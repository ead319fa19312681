/*
 * Links CurvedListPostView's annotated fields to the views with matching ids under a source view,
 * and sets them back to null on unbind. The one-argument constructor searches the target itself.
 */
package io.elvizo.core.views.themes.curved;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class CurvedListPostView_ViewBinding implements Unbinder {
  private CurvedListPostView target;

  public CurvedListPostView_ViewBinding(CurvedListPostView target) {
    this(target, target);
  }

  public CurvedListPostView_ViewBinding(CurvedListPostView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or has the wrong view
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.bgText = Utils.findRequiredViewAsType(source, R.id.background_alternative, "field 'bgText'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.blend = Utils.findRequiredViewAsType(source, R.id.blend_view, "field 'blend'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CurvedListPostView target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.bgText = null;
    target.background = null;
    target.blend = null;
  }
}
