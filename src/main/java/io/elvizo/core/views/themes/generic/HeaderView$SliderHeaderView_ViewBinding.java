/*
 * Binds SliderHeaderView's pager and page indicator to the slider_pager and indicator ids in a
 * source view, throwing if either is absent or of another type. unbind clears both fields, and a
 * second unbind throws because target is nulled first.
 */
package io.elvizo.core.views.themes.generic;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

import me.relex.circleindicator.CircleIndicator;

public class HeaderView$SliderHeaderView_ViewBinding implements Unbinder {
  private HeaderView.SliderHeaderView target;

  /**
   * Uses the header view itself as the source for the lookups.
   */
  public HeaderView$SliderHeaderView_ViewBinding(HeaderView.SliderHeaderView target) {
    this(target, target);
  }

  public HeaderView$SliderHeaderView_ViewBinding(HeaderView.SliderHeaderView target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.slider_pager, "field 'pager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    HeaderView.SliderHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.circleIndicator = null;
  }
}
