/*
 * Connects BlueLionPrevNextModule's eight annotated fields to views in its layout: the layout,
 * background, button and title for each side. All of them are nulled on unbind.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.resources.R;

public class BlueLionPrevNextModule_ViewBinding implements Unbinder {
  private BlueLionPrevNextModule target;

  public BlueLionPrevNextModule_ViewBinding(BlueLionPrevNextModule target) {
    // The module view is its own search root.
    this(target, target);
  }

  /**
   * Any missing id or wrong view type throws at once, before the later fields are set, and the
   * error message names the field.
   */
  public BlueLionPrevNextModule_ViewBinding(BlueLionPrevNextModule target, View source) {
    this.target = target;

    // The layouts are typed RelativeLayout here, while the module casts their params to
    // LinearLayout.LayoutParams, so their parent in the layout must be a LinearLayout.
    target.prevLayout = Utils.findRequiredViewAsType(source, R.id.prevLayout, "field 'prevLayout'", RelativeLayout.class);
    target.nextLayout = Utils.findRequiredViewAsType(source, R.id.nextLayout, "field 'nextLayout'", RelativeLayout.class);
    target.prevBackground = Utils.findRequiredViewAsType(source, R.id.prevBackground, "field 'prevBackground'", ImageView.class);
    target.nextBackground = Utils.findRequiredViewAsType(source, R.id.nextBackground, "field 'nextBackground'", ImageView.class);
    target.prevButton = Utils.findRequiredViewAsType(source, R.id.prevButton, "field 'prevButton'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextButton, "field 'nextButton'", TextView.class);
    target.prevTitle = Utils.findRequiredViewAsType(source, R.id.prevTitle, "field 'prevTitle'", TextView.class);
    target.nextTitle = Utils.findRequiredViewAsType(source, R.id.nextTitle, "field 'nextTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BlueLionPrevNextModule target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding no longer holds
    // the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prevLayout = null;
    target.nextLayout = null;
    target.prevBackground = null;
    target.nextBackground = null;
    target.prevButton = null;
    target.nextButton = null;
    target.prevTitle = null;
    target.nextTitle = null;
  }
}
