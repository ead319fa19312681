/*
 * Connects BlueLionRecommendationFragment's title, category and background fields to views inside
 * the fragment's inflated layout, and nulls them on unbind.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.resources.R;

public class BlueLionRecommendationFragment_ViewBinding implements Unbinder {
  private BlueLionRecommendationFragment target;

  /**
   * There is only a two-argument form, since the fragment is not itself a View; source is the view
   * built in onCreateView.
   */
  public BlueLionRecommendationFragment_ViewBinding(BlueLionRecommendationFragment target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    // The field named background is bound to the image id.
    target.background = Utils.findRequiredViewAsType(source, R.id.image, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlueLionRecommendationFragment target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.category = null;
    target.background = null;
  }
}
