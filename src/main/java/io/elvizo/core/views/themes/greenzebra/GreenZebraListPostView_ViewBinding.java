/*
 * Connects the row's annotated fields to views found by id in a source view, and clears them
 * again. Each lookup fails with an exception when the id is missing or the view has the wrong
 * type. unbind may be called only once.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;
import io.elvizo.core.views.TriangleView;

public class GreenZebraListPostView_ViewBinding implements Unbinder {
    private GreenZebraListPostView target;

    /**
     * Uses the row itself as the view to search.
     */
    public GreenZebraListPostView_ViewBinding(GreenZebraListPostView target) {
        this(target, target);
    }

    /**
     * Lookups search source, which can differ from the target that receives the fields.
     */
    public GreenZebraListPostView_ViewBinding(GreenZebraListPostView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.backgroundMask = Utils.findRequiredViewAsType(source, R.id.background_mask, "field 'backgroundMask'", ImageView.class);
        target.triangleView = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangleView'", TriangleView.class);
        target.blend = Utils.findRequiredViewAsType(source, R.id.blend_view, "field 'blend'", ViewGroup.class);
    }

  @Override
  public void unbind() {
    GreenZebraListPostView target = this.target;
    // A second unbind throws because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the row no longer refers to its views.
    target.title = null;
    target.date = null;
    target.comments = null;
    target.background = null;
    target.backgroundMask = null;
    target.triangleView = null;
    target.blend = null;
  }
}
