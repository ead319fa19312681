/*
 * Binds the seven views of the image post row layout to the fields of BlueLionListPostView, and
 * releases them. Each lookup checks the view's class, except the date container, which is fetched
 * as a plain View. unbind sets every field to null and throws if it is called again.
 */
package io.elvizo.core.views.themes.bluelion;

import butterknife.internal.Utils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a8230.R;

public class BlueLionListPostView_ViewBinding implements Unbinder {
  private BlueLionListPostView target;

  public BlueLionListPostView_ViewBinding(BlueLionListPostView target) {
    // The row view is both the target and the root searched for the ids.
    this(target, target);
  }

  public BlueLionListPostView_ViewBinding(BlueLionListPostView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.backgroundMask = Utils.findRequiredViewAsType(source, R.id.background_mask, "field 'backgroundMask'", ImageView.class);
    target.timeDateContainer = Utils.findRequiredView(source, R.id.container_time_date, "field 'timeDateContainer'");
    // blend_view must be a ViewGroup, because the row's constructor assigns it to the inherited
    // container field.
    target.blend = Utils.findRequiredViewAsType(source, R.id.blend_view, "field 'blend'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BlueLionListPostView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.comments = null;
    target.background = null;
    target.backgroundMask = null;
    target.timeDateContainer = null;
    target.blend = null;
  }
}
