/*
 * Launch screen that sets up fonts, crash reporting, Firebase and App, shows a full-screen loading
 * placeholder, then routes the user. With appId -1 in AppCache.sessionInfo it opens the admin
 * login or app list after 500 ms, chosen by Session.loggedIn; otherwise it picks a logo and calls
 * proceed. proceed hands the launch intent's data URI and any post id to the main screen, or first
 * sends the user to the blog login when the app needs one. Without a cached design it waits for
 * app info, and on failure the placeholder's retry button runs proceed again.
 */
package io.elvizo.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import com.google.firebase.FirebaseApp;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.admin.AppListActivity;
import io.elvizo.core.activities.admin.LoginActivity;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.Session;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.Push;
import io.elvizo.core.views.themes.bluelion.BlueLionPlaceholderView;
import io.elvizo.core.views.themes.generic.FooterView;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import io.fabric.sdk.android.Fabric;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class SplashScreen extends Activity {
	/**
	 * Bound by ButterKnife.bind in onCreate, through SplashScreen_ViewBinding, from the rootView
	 * and splash ids.
	 */
	@BindView(R.id.rootView)
	public RelativeLayout rootLayout;

	@BindView(R.id.splash)
	public ImageView splash;

	/**
	 * Built in onCreate before proceed can run; proceed and its error callback switch it between
	 * loading and error states.
	 */
	public FooterView placeholderView;

	private ImageView logoView;

	/**
	 * In this class these are assigned only on the admin path of onCreate.
	 */
	public static GoogleAnalytics analytics;
	public static Tracker tracker;
	private String pendingUrl = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers the default font before setContentView, so it is in place when the splash
		// layout inflates.
		CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath(
			getString(R.string.font_raleway_light)).setFontAttrId(R.attr.fontPath).build());
		setContentView(R.layout.activity_splash_screen);

		ButterKnife.bind(this);

		// addView without params gives the placeholder the parent's default
		// RelativeLayout.LayoutParams, which is why the cast holds; they are then widened to fill
		// the root both ways.
		placeholderView = new BlueLionPlaceholderView(this, FooterView.FooterState.FULLSCREEN);
		rootLayout.addView(this.placeholderView);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) placeholderView.getLayoutParams();
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		placeholderView.setLayoutParams(layoutParams);
		placeholderView.showLoading();
		// The retry button reruns proceed, which is the only way out of the app info error state.
		placeholderView.setRefreshClickListener(v -> onRetryClicked(v));
		placeholderView.setBackgroundColor(getResources().getColor(android.R.color.white));
		placeholderView.showPlaceholder(FooterView.FooterState.FULLSCREEN);

		Fabric.with(this, new Crashlytics());
		Crashlytics.setString("commit_hash", "b96f15a");
		FirebaseApp.initializeApp(this);

		App.init(getApplicationContext());

		handleIntent(getIntent());

		// An intent flagged EXIT ends the splash here, before logo sizing and any routing.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
			return;
		}

		this.logoView = findViewById(R.id.logo);

		// On a 1080 px wide screen the logo is 1080 / 7 = 154 px square, the fraction dropped by
		// integer division.
		logoView.getLayoutParams().height = App.DeviceInfo.screenWidth / 7;
		logoView.getLayoutParams().width = App.DeviceInfo.screenWidth / 7;

		// No app selected: open the admin flow
		if (AppCache.sessionInfo.appId == -1) {
			analytics = GoogleAnalytics.getInstance(this);
			analytics.dispatchLocalHits();
			tracker = analytics.newTracker("UA-00000000-0");
			tracker.enableExceptionReporting(true);
			tracker.enableAdvertisingIdCollection(true);
			tracker.enableAutoActivityTracking(true);

			if (Session.loggedIn) {
				new Handler(getMainLooper()).postDelayed(this::openAppList, 500);
			} else {
				new Handler(getMainLooper()).postDelayed(this::openLogin, 500);
			}
		} else {
			// This one app id gets its own logo at half the screen width, 540 px on a 1080 px
			// screen, over a solid background color.
			if (AppCache.sessionInfo.appId == 42) {
				logoView.setImageResource(0);
				logoView.setImageResource(R.drawable.greenpeacelogo);
				logoView.getLayoutParams().height = (int) (App.DeviceInfo.screenWidth / 100f * 50f);
				logoView.getLayoutParams().width = (int) (App.DeviceInfo.screenWidth / 100f * 50f);
				findViewById(R.id.rootView).setBackgroundColor(Color.parseColor("#55B004"));
			} else if (AppCache.hasDesign() && AppCache.appInfo.hasBranding || CommonUtils.isMainFlavor()) {
				logoView.setBackgroundResource(0);
				logoView.setImageResource(0);
				logoView.setBackgroundResource(R.drawable.ic_launcher);
			} else {
				logoView.setBackgroundResource(0);
				logoView.setImageResource(0);
			}

			proceed();
		}
	}

	private void onRetryClicked(View v) {
		proceed();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() current, and looks up the newest link once, as onCreate does for the first.
		setIntent(intent);
		handleIntent(intent);
	}

	/**
	 * Only data URIs starting with "http" (also matching https) are looked up as posts, but for
	 * the app's page links, which the main screen opens. If the lookup has no payload or fails,
	 * the URL goes to other apps. Any other exception is swallowed.
	 */
	private void handleIntent(Intent intent) {
		if (intent.getData() != null) {
			try {
				if (intent.getData().toString().startsWith("http") && !intent.getData().toString().startsWith("https://" + AppCache.sessionInfo.appId + ".app.example/page/")) {
					final String url = intent.getData().toString();

					// The lookup is asynchronous, so routing carries on without waiting; url is
					// final so both callbacks can use it.
					App.communication.api.getPostInfoByUrl(AppCache.sessionInfo.appId, url).enqueue(new ResponseCallback<Response<Post>>() {
						@Override
						public void onSuccess(Response<Post> data) {
							// Not a known post: let another app open the link
							if (data.payload == null) {
								try {
									Intent viewIntent = new Intent(Intent.ACTION_VIEW);
									viewIntent.setData(Uri.parse(url));
									// NEW_TASK is needed because the view intent is started from
									// the application context, not from this activity.
									viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
									CommonUtils.startWithOtherApps(getApplicationContext(), viewIntent);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}

						@Override
						public void onError(Throwable error, Response response) {
							try {
								Intent viewIntent = new Intent(Intent.ACTION_VIEW);
								viewIntent.setData(Uri.parse(url));
								viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
								CommonUtils.startWithOtherApps(getApplicationContext(), viewIntent);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Finishes the splash after starting the next screen so Back does not return to it;
	 * openAppList does the same.
	 */
	private void openLogin() {
		startActivity(new Intent(getApplicationContext(), LoginActivity.class));
		finish();
	}

	private void openAppList() {
		startActivity(new Intent(getApplicationContext(), AppListActivity.class));
		finish();
	}

	/**
	 * Runs from onCreate once an app is selected, and again from the placeholder's retry button.
	 */
	private void proceed() {
		this.placeholderView.showLoading();

		App.loadExtension(this);

		// CLEAR_TOP with SINGLE_TOP lets a main screen already in the task come forward, clearing
		// activities above it, and receive this intent instead of being recreated.
		Intent mainIntent = new Intent(this, MainActivity_.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The main screen opens the link: a page link, or a post link the lookup above knows.
		mainIntent.setData(getIntent().getData());

		// A post extra holds JSON whose id field becomes showPost, so {"id":"123"} forwards "123";
		// bad JSON is logged and skipped, and a showPost extra checked next overrides it.
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("post")) {
			try {
				mainIntent.putExtra("showPost", new JSONObject(getIntent().getExtras().getString("post")).getString("id"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// A tapped notification hands its post id on as "showPost".
		if (getIntent().hasExtra("showPost")) {
			mainIntent.putExtra("showPost", getIntent().getStringExtra("showPost"));
		}

		// With a cached design the next screen opens at once from the cache, and app info is
		// refreshed in the background after this activity finishes.
		if (AppCache.hasDesign()) {
			// A login-only app with a null or empty wpSessionId goes to the blog login instead,
			// and no refresh is started.
			if (AppCache.appInfo.settings.requiresLogin && (AppCache.sessionInfo.wpSessionId == null || AppCache.sessionInfo.wpSessionId.isEmpty())) {
				startActivity(new Intent(this, io.elvizo.core.activities.blog.LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
				return;
			}

			startActivity(mainIntent);
			finish();

			// Success replaces and saves the cached app info, then registers push only if the new
			// info still has a design; errors are ignored because the main screen is already open.
			App.communication.api.getAppInfo(AppCache.sessionInfo.appId).enqueue(new ResponseCallback<Response<AppInfo>>() {
				@Override
				public void onSuccess(Response<AppInfo> data) {
					AppCache.appInfo = data.payload;

					AppCache.saveCache();

					if (AppCache.hasDesign()) {
						Push.startRegistration();
					}
				}

				@Override
				public void onError(Throwable exception, Response response) {
				}
			});

			// expireTime is compared with the current epoch milliseconds. The token is refreshed
			// once it is at or past expiry.
			if (Session.hasDisqusToken() && AppCache.settings.disqusAuth.expireTime <= new Date().getTime()) {
				Session.refreshDisqusToken();
			}
		} else {
			// Without a cached design, navigation waits for app info, since the login and design
			// checks read it.
			App.communication.api.getAppInfo(AppCache.sessionInfo.appId).enqueue(new ResponseCallback<Response<AppInfo>>() {
				@Override
				public void onSuccess(Response<AppInfo> data) {
					AppCache.appInfo = data.payload;

					AppCache.saveCache();

					// The SKU refresh runs only after fresh app info is cached.
					App.subscriptionManager.refreshSku();

					// Same login check as the cached path, applied to the freshly loaded settings.
					if (AppCache.appInfo.settings.requiresLogin && (AppCache.sessionInfo.wpSessionId == null || AppCache.sessionInfo.wpSessionId.isEmpty())) {
						startActivity(new Intent(SplashScreen.this, io.elvizo.core.activities.blog.LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
						finish();
						return;
					}

					if (AppCache.hasDesign()) {
						Push.startRegistration();
					}

					startActivity(mainIntent);
					finish();
				}

				@Override
				public void onError(Throwable exception, Response response) {
					// Routing stops at the error placeholder until its retry button calls proceed
					// again.
					placeholderView.showError();
				}
			});
		}
	}
}
