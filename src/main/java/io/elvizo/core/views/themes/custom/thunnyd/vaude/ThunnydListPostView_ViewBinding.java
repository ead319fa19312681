/*
 * Binds the six annotated fields of ThunnydListPostView to views found by id, and clears them on
 * unbind. The constructor fills every field from the source view; unbind nulls them all and may
 * run only once.
 */
package io.elvizo.core.views.themes.custom.thunnyd.vaude;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class ThunnydListPostView_ViewBinding implements Unbinder {
  private ThunnydListPostView target;

  public ThunnydListPostView_ViewBinding(ThunnydListPostView target) {
    this(target, target);
  }

  public ThunnydListPostView_ViewBinding(ThunnydListPostView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, so the
    // layout must contain all six ids with matching view types.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.backgroundMask = Utils.findRequiredViewAsType(source, R.id.background_mask, "field 'backgroundMask'", ImageView.class);
    target.blend = Utils.findRequiredViewAsType(source, R.id.blend_view, "field 'blend'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ThunnydListPostView target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.comments = null;
    target.background = null;
    target.backgroundMask = null;
    target.blend = null;
  }
}
