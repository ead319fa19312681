/*
 * Connects ThreeColumnFilterFragment's @BindView fields to views in its inflated layout, and
 * clears them again in unbind. mainFilter and filterContainer are required and the lookup throws
 * if they are missing, while secondFilter, startButtonContainer and startButton are optional and
 * left null when absent. Those nulls are what the fragment checks to pick its column layout.
 */
package io.elvizo.core.fragments;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a8230.R;

public class ThreeColumnFilterFragment_ViewBinding implements Unbinder {
  private ThreeColumnFilterFragment target;

  public ThreeColumnFilterFragment_ViewBinding(ThreeColumnFilterFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes this throw, and the field name in the message
    // identifies which binding failed.
    target.mainFilter = Utils.findRequiredViewAsType(source, R.id.main_filter, "field 'mainFilter'", FrameLayout.class);
    // Optional lookup: a layout without second_filter leaves the field null, which puts the
    // fragment in single-column mode.
    target.secondFilter = Utils.findOptionalViewAsType(source, R.id.second_filter, "field 'secondFilter'", FrameLayout.class);
    target.startButtonContainer = Utils.findOptionalViewAsType(source, R.id.startButtonContainer, "field 'startButtonContainer'", RelativeLayout.class);
    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filterContainer, "field 'filterContainer'", LinearLayout.class);
    target.startButton = Utils.findOptionalViewAsType(source, R.id.startButton, "field 'startButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ThreeColumnFilterFragment target = this.target;
    // unbind works once; target is nulled right after, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are nulled, so the fragment must not touch them after unbinding.
    target.mainFilter = null;
    target.secondFilter = null;
    target.startButtonContainer = null;
    target.filterContainer = null;
    target.startButton = null;
  }
}
