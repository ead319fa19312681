/*
 * Shows one app's details on an admin screen, using an app record that arrives as JSON in the
 * launching intent's "app" extra. onCreate decodes that record and fills the screen: a rounded
 * icon, the name, the latest version label, three animated usage counters and a status dot tinted
 * with the latest version's hex colour. The back button closes this screen. The test button
 * switches the process to this app's id and restarts from the splash screen in a fresh task.
 */
package io.elvizo.core.activities.admin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import io.elvizo.a8230.R;
import io.elvizo.core.BaseActivity;
import io.elvizo.core.SplashScreen;
import io.elvizo.core.api.App;
import io.elvizo.core.api.CommunicationManager;
import io.elvizo.core.api.models.DashboardApp;
import io.elvizo.core.helpers.CommonUtils;

import java.security.MessageDigest;

public class AppDetailActivity extends BaseActivity {

    @BindView(R.id.app_icon)
    ImageView appIcon;
    @BindView(R.id.app_name)
    TextView appName;
    @BindView(R.id.status_label)
    TextView appStatus;
    @BindView(R.id.download_count)
    TextView downloadCount;
    @BindView(R.id.user_month_count)
    TextView userMonth;
    @BindView(R.id.user_day_count)
    TextView userDay;
    @BindView(R.id.status_indicator)
    View statusIndicator;

    DashboardApp app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_app_detail);
        ButterKnife.bind(this);
        // AppListActivity writes this extra with the same shared Gson instance, so the two sides
        // agree on field names; onCreate reads it without a null check.
        app = CommunicationManager.getGson().fromJson(getIntent().getStringExtra("app"), DashboardApp.class);

        // The icon is decoded as a square whose side is one tenth of the screen height, using
        // integer division, so a 1920 px tall screen gives 192 x 192 px, and is then rounded by
        // the transformation below.
        Glide.with(this).load(app.icons._120)
                .apply(new RequestOptions()
                        .transform(new BitmapTransformation() {
                            @Override
                            public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                                // Ignores the pool and the target size, because sizing is already
                                // fixed by override; the rounding itself is done entirely by
                                // CommonUtils.roundBitmap.
                                return CommonUtils.roundBitmap(toTransform);
                            }

                            @Override
                            public void updateDiskCacheKey(MessageDigest messageDigest) {
                            }
                        })
                        .override(App.DeviceInfo.screenHeight / 10, App.DeviceInfo.screenHeight / 10))
                .into(appIcon);

        appName.setText(app.name);
        // Built from the same latest-version entry read twice, giving the version number, a space,
        // then its title.
        appStatus.setText(app.getLatestVersion().version + " " + app.getLatestVersion().title);

        // Each count is narrowed with intValue before animating, so a value beyond the int range
        // would wrap rather than be capped.
        CommonUtils.animateCounter(app.statistics.installs.count.total.intValue(), downloadCount);
        CommonUtils.animateCounter(app.statistics.users.count.thisMonth.intValue(), userMonth);
        CommonUtils.animateCounter(app.statistics.users.count.today.intValue(), userDay);

        ((GradientDrawable) statusIndicator.getBackground()).setColor(Color.parseColor("#" + app.getLatestVersion().color));
    }

    @OnClick(R.id.back_button)
    public void goBack() {
        // AppListActivity does not finish when it opens this screen, so closing it returns to the
        // list.
        finish();
    }

    @OnClick(R.id.test_app_button)
    public void testApp() {
        // The app switch is applied before the restart, so the splash screen starts up with the
        // chosen app id already in place.
        App.switchApp(app.id.intValue());
        Intent intent = new Intent(this, SplashScreen.class);
        // NEW_TASK together with CLEAR_TASK removes every existing activity, including the admin
        // list and login, so back cannot return to them after the switch.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
