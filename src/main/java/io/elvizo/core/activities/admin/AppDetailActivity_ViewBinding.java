package io.elvizo.core.activities.admin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import io.elvizo.a8230.R;

/**
 * Binds AppDetailActivity's views by id and routes the back and test buttons to goBack and
 * testApp.
 */
public class AppDetailActivity_ViewBinding implements Unbinder {
  private AppDetailActivity target;

  private View backButtonView;

  private View testAppButtonView;

  public AppDetailActivity_ViewBinding(AppDetailActivity target) {
    // Binds against the window's decor view, so the layout must already be set. AppDetailActivity
    // calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AppDetailActivity_ViewBinding(final AppDetailActivity target, View source) {
    this.target = target;

    View view;
    target.appIcon = b_2.b(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    target.appName = b_2.b(source, R.id.app_name, "field 'appName'", TextView.class);
    target.appStatus = b_2.b(source, R.id.status_label, "field 'appStatus'", TextView.class);
    target.downloadCount = b_2.b(source, R.id.download_count, "field 'downloadCount'", TextView.class);
    target.userMonth = b_2.b(source, R.id.user_month_count, "field 'userMonth'", TextView.class);
    target.userDay = b_2.b(source, R.id.user_day_count, "field 'userDay'", TextView.class);
    // statusIndicator is bound as a plain View. AppDetailActivity casts its background to
    // GradientDrawable to tint it.
    target.statusIndicator = b_2.a(source, R.id.status_indicator, "field 'statusIndicator'");
    view = b_2.a(source, R.id.back_button, "method 'goBack'");
    backButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a() {
        target.goBack();
      }
    });
    view = b_2.a(source, R.id.test_app_button, "method 'testApp'");
    testAppButtonView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a() {
        target.testApp();
      }
    });
  }
}
