/*
 * Connects AppListActivity's annotated fields and its logout handler to views found by id in the
 * activity's layout, and disconnects them in unbind. The logout button fills both a field and a
 * click binding from a single lookup.
 */
package io.elvizo.core.activities.admin;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class AppListActivity_ViewBinding implements Unbinder {
  private AppListActivity target;

  /**
   * Held so that unbind can detach the logout listener, separately from clearing the activity's
   * field.
   */
  private View logoutView;

  public AppListActivity_ViewBinding(AppListActivity target) {
    // Searches the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AppListActivity_ViewBinding(final AppListActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the logoutButton field and the click handler; the description
    // names both, so an error message points to each.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logoutButton' and method 'logout'");
    // castView throws if the view found is not a Button.
    target.logoutButton = Utils.castView(view, R.id.logout, "field 'logoutButton'", Button.class);
    logoutView = view;
    // The debouncing listener stops a double tap from running logout twice, which would otherwise
    // repeat the session clearing and the end-session request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.containerTop, "field 'topContainer'", RelativeLayout.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcomeLabel, "field 'welcomeText'", TextView.class);
    target.appList = Utils.findRequiredViewAsType(source, R.id.app_list, "field 'appList'", ListView.class);
    // Each lookup throws when its id is missing from the layout, so a layout change is caught at
    // bind time rather than as a null later.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AppListActivity target = this.target;
    // Allows only one unbind; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoutButton = null;
    target.topContainer = null;
    target.welcomeText = null;
    target.appList = null;
    target.swipeRefreshLayout = null;

    // Detaching the listener releases the listener's reference to the activity.
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
