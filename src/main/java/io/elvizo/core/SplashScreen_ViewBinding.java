/*
 * ButterKnife binding for SplashScreen: the constructors look up rootView and splash, by default
 * in the window's decor view, and assign them to the activity's fields; unbind clears both.
 */
package io.elvizo.core;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import io.elvizo.a8230.R;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  public SplashScreen_ViewBinding(SplashScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootLayout'", RelativeLayout.class);
    target.splash = Utils.findRequiredViewAsType(source, R.id.splash, "field 'splash'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashScreen target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.splash = null;
  }
}
