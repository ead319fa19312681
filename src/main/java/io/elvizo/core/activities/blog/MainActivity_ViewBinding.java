/*
 * Fills MainActivity's five layout fields from a source view, which is the window's decor view by
 * default, and fails when a view is missing or of the wrong type. unbind sets the fields back to
 * null, and calling it a second time throws IllegalStateException.
 */
package io.elvizo.core.activities.blog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class MainActivity_ViewBinding implements Unbinder
{
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source)
  {
    this.target = target;

    // Each lookup carries its field name, so a failure message names the field.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
    target.tutorialContainer = Utils.findRequiredViewAsType(source, R.id.tutorial_container, "field 'tutorialContainer'", FrameLayout.class);
    target.screenContainer = Utils.findRequiredViewAsType(source, R.id.screen_container, "field 'screenContainer'", RelativeLayout.class);
    target.contentHost = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'contentHost'", FrameLayout.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'toolbarContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a later unbind throws.
    this.target = null;

    target.rootContainer = null;
    target.tutorialContainer = null;
    target.screenContainer = null;
    target.contentHost = null;
    target.toolbarContainer = null;
  }
}
