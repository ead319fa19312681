/*
 * ButterKnife binding for the slider fragment. The constructor looks up each required view in the
 * given source tree and assigns it to the fragment's package-private fields. unbind releases the
 * fragment and nulls those same fields.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class BlueLionSliderFragment_ViewBinding implements Unbinder {
    private BlueLionSliderFragment target;

    public BlueLionSliderFragment_ViewBinding(BlueLionSliderFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has the wrong type; the quoted
        // text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        // The divider is only faded, so it is bound as a plain View with no cast.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", ImageView.class);
    }

  @Override
  public void unbind() {
    BlueLionSliderFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.divider = null;
    target.background = null;
    target.filter = null;
  }
}
