/*
 * Shows the blog sign-in screen with a rounded app icon, username and password fields, and a link
 * to the blog's lost-password page. Tapping login sends the typed credentials, along with the
 * cached app id, through the API. On success, it stores the returned session id in AppCache,
 * persists the cache, hands control to SplashScreen and closes. On failure, it shows a snackbar
 * that stays until dismissed. An http link carried by the launching intent, or by any later
 * intent, is passed on to another app.
 */
package io.elvizo.core.activities.blog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import io.elvizo.a8230.R;
import io.elvizo.core.BaseActivity;
import io.elvizo.core.SplashScreen;
import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.models.BlogLoginResponse;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;

import java.security.MessageDigest;

public class LoginActivity extends BaseActivity {
	@BindView(R.id.username) public EditText usernameEditText;
	@BindView(R.id.password) public EditText passwordEditText;
	@BindView(R.id.app_icon) public ImageView appIcon;
	@BindView(R.id.resetPasswordButton) public AppCompatTextView resetPasswordButton;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blog_login);
		ButterKnife.bind(this);

		// The icon is forced to a square of one eighth of the screen height, so a 1920-pixel-tall
		// screen gives 240 by 240.
		Glide.with(this)
				.load(AppCache.appInfo.icons._200)
				.apply(new RequestOptions().transform(new RoundIconTransformation()).override(App.DeviceInfo.screenHeight / 8,
						App.DeviceInfo.screenHeight / 8))
				.into(appIcon);

		resetPasswordButton.setOnClickListener(v -> openLostPasswordPage(v));

		handleIntent(getIntent());
	}

	private void openLostPasswordPage(View view) {
		// The question mark is escaped because split takes a regex. A siteurl of "S?q=1" yields
		// the parts "S" and "q=1", which gives the url "S/wp-login.php?action=lostpassword&q=1".
		// Without a query, the suffix is empty.
		String[] blogUrlParts = AppCache.appInfo.wpBlog.siteurl.split("\\?");
		String url = String.format("%s/wp-login.php?action=lostpassword%s", blogUrlParts[0],
				blogUrlParts.length > 1 ? "&" + blogUrlParts[1] : "");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startActivity(intent);
	}

	// Opens http links delivered with the intent in another app
	private void handleIntent(Intent intent) {
		if (intent.getData() != null) {
			try {
				// The prefix test matches both http and https links.
				if (intent.getData().toString().startsWith("http")) {
					openUrlInBrowser(intent.getData().toString());
				}
			} catch (Exception e) {
			}
		}
	}

	@Override public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() current, and opens the newest link once, as onCreate does for the first.
		setIntent(intent);
		handleIntent(intent);
	}

	private void openUrlInBrowser(String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			// FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
			// context rather than an activity.
			intent.setFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
			CommonUtils.startWithOtherApps(getApplicationContext(), intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Rounds the app icon
	private static class RoundIconTransformation extends BitmapTransformation {
		/**
		 * The pool and output sizes are ignored; the final size comes from the override set where
		 * the icon is loaded.
		 */
		@Override public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
			return CommonUtils.roundBitmap(bitmap);
		}

		@Override public void updateDiskCacheKey(MessageDigest messageDigest) {

		}
	}

	@OnClick(R.id.loginButton)
	public void login() {
		// The field text is read when the button is clicked, so it sends whatever the user has
		// typed at that moment.
		App.communication.api
				.loginToBlog(AppCache.sessionInfo.appId,
						usernameEditText.getText().toString(),
						passwordEditText.getText().toString())
				.enqueue(new ResponseCallback<Response<BlogLoginResponse>>() {
					@Override
					public void onSuccess(Response<BlogLoginResponse> blogLoginResponse) {
						// The session id is set before saveCache, so the persisted cache holds it.
						// finish then removes this screen from the back stack.
						AppCache.sessionInfo.wpSessionId = blogLoginResponse.payload.sessionId;
						AppCache.saveCache();
						startActivity(new Intent(LoginActivity.this, SplashScreen.class));
						finish();
					}

					@Override
					public void onError(Throwable error, Response errorResponse) {
						// The server's error title is used only when there is no throwable and a
						// response exists; every other case shows the network_error string. The
						// empty OK action only dismisses the snackbar.
						Snackbar.make(findViewById(R.id.root_container),
								error == null && errorResponse != null ?
										errorResponse.error.title :
										getString(R.string.network_error),
								Snackbar.LENGTH_INDEFINITE)
								.setAction(getString(R.string.ok), v -> { })
								.show();
					}
				});
	}
}
