/*
 * Binds the qrButton field of VaudeQRFooterView to the view with id qr_button, throwing if that
 * view is missing or is not a LinearLayout, and nulls the field on unbind. A second unbind throws
 * IllegalStateException.
 */
package io.elvizo.core.views.themes.custom.vaude;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class VaudeQRFooterView_ViewBinding implements Unbinder {
  private VaudeQRFooterView target;

  public VaudeQRFooterView_ViewBinding(VaudeQRFooterView target) {
    this(target, target);
  }

  public VaudeQRFooterView_ViewBinding(VaudeQRFooterView target, View source) {
    this.target = target;

    target.qrButton = Utils.findRequiredViewAsType(source, R.id.qr_button, "field 'qrButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VaudeQRFooterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrButton = null;
  }
}
