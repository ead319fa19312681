package io.elvizo.core.activities.blog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import io.elvizo.a8230.R;

public class LoginActivity_ViewBinding implements Unbinder {
	private LoginActivity target;

	private View loginButton;

	/**
	 * Binds against the window's decor view, so ids are looked up across the whole activity
	 * layout.
	 */
	public LoginActivity_ViewBinding(LoginActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		View view;
		target.usernameEditText = b_2.b(source, R.id.username, "field 'usernameEditText'", EditText.class);
		target.passwordEditText = b_2.b(source, R.id.password, "field 'passwordEditText'", EditText.class);
		target.appIcon = b_2.b(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
		target.resetPasswordButton = b_2.b(source, R.id.resetPasswordButton, "field 'resetPasswordButton'", AppCompatTextView.class);
		// The login button view is kept in a field, and its clicks are forwarded to
		// target.login().
		view = b_2.a(source, R.id.loginButton, "method 'login'");
		loginButton = view;
		view.setOnClickListener(new a_2() {
			@Override
			public void a() {
				target.login();
			}
		});
	}
}
