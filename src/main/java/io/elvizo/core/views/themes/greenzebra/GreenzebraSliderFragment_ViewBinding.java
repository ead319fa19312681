/*
 * Connects GreenzebraSliderFragment's view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id in source and casts the view to the field's type.
 * unbind nulls the same six fields. ButterKnife.bind in the fragment finds this class by its name.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;
import io.elvizo.core.views.TriangleView;

public class GreenzebraSliderFragment_ViewBinding implements Unbinder {
    private GreenzebraSliderFragment target;

    public GreenzebraSliderFragment_ViewBinding(GreenzebraSliderFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws here, and the message names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);

        target.triangleView = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangleView'", TriangleView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.filter = Utils.findRequiredView(source, R.id.filter, "field 'filter'");
    }

  @Override
  public void unbind() {
    GreenzebraSliderFragment target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.comments = null;
    target.triangleView = null;
    target.background = null;
    target.filter = null;
  }
}
