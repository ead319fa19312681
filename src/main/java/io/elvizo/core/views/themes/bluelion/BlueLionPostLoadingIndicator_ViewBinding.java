/*
 * Connects BlueLionPostLoadingIndicator's progressBar field to the ProgressBar in its layout, and
 * nulls it on unbind.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.resources.R;

public class BlueLionPostLoadingIndicator_ViewBinding implements Unbinder {
  private BlueLionPostLoadingIndicator target;

  public BlueLionPostLoadingIndicator_ViewBinding(BlueLionPostLoadingIndicator target) {
    // The indicator view is its own search root.
    this(target, target);
  }

  public BlueLionPostLoadingIndicator_ViewBinding(BlueLionPostLoadingIndicator target, View source) {
    this.target = target;

    // Throws if the progress id is missing or is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BlueLionPostLoadingIndicator target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
