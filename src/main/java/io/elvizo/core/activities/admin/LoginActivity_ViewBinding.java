/*
 * Connects LoginActivity's annotated fields and its login handler to views found by id, and
 * releases them in unbind. The login button is found once and fills both the loginButton field and
 * the click binding that calls login.
 */
package io.elvizo.core.activities.admin;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so that unbind can detach the login listener.
   */
  private View loginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is used as the root, so every view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws on a missing id or a wrong view type, and the message names the
    // field involved.
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.containerTop, "field 'topContainer'", RelativeLayout.class);
    target.formContainer = Utils.findRequiredViewAsType(source, R.id.formLayout, "field 'formContainer'", LinearLayout.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcomeLabel, "field 'welcomeText'", TextView.class);
    // The shared lookup's description names both the field and the method, so a failure points to
    // both.
    view = Utils.findRequiredView(source, R.id.login, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.login, "field 'loginButton'", Button.class);
    loginView = view;
    // Debouncing stops a quick double tap from sending two authenticate requests and opening two
    // progress dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'passwordInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topContainer = null;
    target.formContainer = null;
    target.welcomeText = null;
    target.loginButton = null;
    target.username = null;
    target.password = null;
    target.passwordInputLayout = null;

    // Removing the listener releases its reference to the activity, so the button no longer keeps
    // the activity alive.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
