/*
 * Binds and releases the view fields of a DashboardAppViewHolder. The constructor looks up each
 * child of the item layout by id and stores it on the holder. unbind nulls those fields and the
 * stored target, so a second unbind call throws IllegalStateException.
 */
package io.elvizo.core.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class AppsListAdapter$DashboardAppViewHolder_ViewBinding implements Unbinder {
  private AppsListAdapter.DashboardAppViewHolder target;

  public AppsListAdapter$DashboardAppViewHolder_ViewBinding(AppsListAdapter.DashboardAppViewHolder target,
          View source) {
    this.target = target;

    // Each lookup fails if source has no view with that id or the view is of another type; the
    // quoted text names the field in that failure.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    target.statusIndicator = Utils.findRequiredView(source, R.id.status_indicator, "field 'statusIndicator'");
  }

  @Override
  public void unbind() {
    AppsListAdapter.DashboardAppViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.appIcon = null;
    target.statusIndicator = null;
  }
}
