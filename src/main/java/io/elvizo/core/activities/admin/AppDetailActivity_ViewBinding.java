/*
 * Connects AppDetailActivity's annotated fields and click methods to the views in its layout, and
 * disconnects them again. The constructor looks up each required view by id and assigns it to the
 * matching field of the activity. It also attaches debouncing click listeners to the back and test
 * buttons, which call goBack and testApp. unbind reverses all of this exactly once.
 */
package io.elvizo.core.activities.admin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class AppDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; it is set to null afterwards, which marks
   * the binding as used.
   */
  private AppDetailActivity target;

  /**
   * Held only so that unbind can detach its listener, because the activity keeps no field for this
   * button.
   */
  private View backButtonView;

  private View testAppButtonView;

  /**
   * Uses the window's decor view as the search root, so it finds any view in the activity's
   * content.
   */
  public AppDetailActivity_ViewBinding(AppDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppDetailActivity_ViewBinding(final AppDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, makes the lookup throw at bind time, and the
    // message names the field involved.
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.appStatus = Utils.findRequiredViewAsType(source, R.id.status_label, "field 'appStatus'", TextView.class);
    target.downloadCount = Utils.findRequiredViewAsType(source, R.id.download_count, "field 'downloadCount'", TextView.class);
    target.userMonth = Utils.findRequiredViewAsType(source, R.id.user_month_count, "field 'userMonth'", TextView.class);
    target.userDay = Utils.findRequiredViewAsType(source, R.id.user_day_count, "field 'userDay'", TextView.class);
    target.statusIndicator = Utils.findRequiredView(source, R.id.status_indicator, "field 'statusIndicator'");
    view = Utils.findRequiredView(source, R.id.back_button, "method 'goBack'");
    backButtonView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // cannot run goBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.test_app_button, "method 'testApp'");
    testAppButtonView = view;
    // A rapid double tap here would otherwise switch the app and start the splash screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testApp();
      }
    });
  }

  @Override
  public void unbind() {
    AppDetailActivity target = this.target;
    // A second call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcon = null;
    target.appName = null;
    target.appStatus = null;
    target.downloadCount = null;
    target.userMonth = null;
    target.userDay = null;
    target.statusIndicator = null;

    // Removing the listeners breaks the references from the views back to the activity that the
    // anonymous listeners hold.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    testAppButtonView.setOnClickListener(null);
    testAppButtonView = null;
  }
}
