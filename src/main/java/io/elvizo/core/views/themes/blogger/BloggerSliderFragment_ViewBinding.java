/*
 * A ButterKnife binding that fills the slider fragment's seven view fields from the inflated root
 * and sets them back to null on unbind.
 */
package io.elvizo.core.views.themes.blogger;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class BloggerSliderFragment_ViewBinding implements Unbinder {
  private BloggerSliderFragment target;

  /**
   * There is only the two-argument form, because a fragment is not a view. The source is the root
   * inflated in onCreateView.
   */
  public BloggerSliderFragment_ViewBinding(BloggerSliderFragment target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or has the wrong type. The quoted field
    // name goes into the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date1, "field 'dateTime'", TextView.class);
    target.dateDate = Utils.findRequiredViewAsType(source, R.id.date2, "field 'dateDate'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.timeDateContainer = Utils.findRequiredViewAsType(source, R.id.container_time_date, "field 'timeDateContainer'", ViewGroup.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // overlay is only faded by alpha, so a plain View is enough.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
  }

  @Override
  public void unbind() {
    BloggerSliderFragment target = this.target;
    // Unbinding works only once. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the fields back to null so the fragment no longer holds views from a destroyed layout.
    target.title = null;
    target.dateTime = null;
    target.dateDate = null;
    target.comments = null;
    target.timeDateContainer = null;
    target.background = null;
    target.overlay = null;
  }
}
