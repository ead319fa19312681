/*
 * Binds LoginActivity's views by id, matching its annotations. Each lookup is a required one, so a
 * missing or mistyped view fails right away. Clicks on the login button reach login() through a
 * debouncing listener. unbind clears everything it set.
 */
package io.elvizo.core.activities.blog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.elvizo.a8230.R;

public class LoginActivity_ViewBinding implements Unbinder {
	private LoginActivity target;

	/**
	 * This reference is kept so that unbind can detach the click listener.
	 */
	private View loginButton;

	public LoginActivity_ViewBinding(LoginActivity target) {
		// Lookups run against the window's decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		View view;
		target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameEditText'", EditText.class);
		target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
		target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
		target.resetPasswordButton = Utils.findRequiredViewAsType(source, R.id.resetPasswordButton, "field 'resetPasswordButton'", AppCompatTextView.class);
		view = Utils.findRequiredView(source, R.id.loginButton, "method 'login'");
		loginButton = view;
		// The debouncing listener drops rapid repeat clicks, which stops duplicate login requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.login();
			}
		});
	}

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws rather than clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEditText = null;
    target.passwordEditText = null;
    target.appIcon = null;
    target.resetPasswordButton = null;

    loginButton.setOnClickListener(null);
    loginButton = null;
  }
}
