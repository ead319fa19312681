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

import com.bumptech.glide.c_2;
import com.bumptech.glide.load.resource.bitmap.e;

import io.elvizo.a8230.R;
import io.elvizo.core.BaseActivity;
import io.elvizo.core.SplashScreen;
import io.elvizo.core.api.App;
import io.elvizo.core.api.CommunicationManager;
import io.elvizo.core.api.models.DashboardApp;
import io.elvizo.core.helpers.CommonUtils;

import java.security.MessageDigest;

/**
 * Shows one dashboard app, passed in as JSON, and lets the admin open that app through the splash
 * screen.
 */
public class AppDetailActivity extends BaseActivity {

    @BindView
    ImageView appIcon;
    @BindView
    TextView appName;
    @BindView
    TextView appStatus;
    @BindView
    TextView downloadCount;
    @BindView
    TextView userMonth;
    @BindView
    TextView userDay;
    @BindView
    View statusIndicator;

    DashboardApp app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_app_detail);
        ButterKnife.bind(this);
        // The "app" extra must hold a DashboardApp serialized with this same Gson instance, as
        // AppListActivity.onItemClick writes it.
        app = CommunicationManager.getGson().fromJson(getIntent().getStringExtra("app"), DashboardApp.class);

        // The icon is requested as a square with both sizes at a tenth of the screen height (1920
        // gives 192) and rounded by CommonUtils.roundBitmap.
        c_2.a(this).a(app.icons._120)
                .a(new com.bumptech.glide.f.e()
                        .a(new e() {
                            @Override
                            public Bitmap a(com.bumptech.glide.load.engine.a.e pool, Bitmap toTransform, int outWidth, int outHeight) {
                                return CommonUtils.roundBitmap(toTransform);
                            }

                            @Override
                            public void a(MessageDigest messageDigest) {
                            }
                        }, true)
                        .b(App.DeviceInfo.screenHeight / 10, App.DeviceInfo.screenHeight / 10))
                .a(appIcon);

        appName.setText(app.name);
        // The label joins the latest version's number and title with one space.
        appStatus.setText(app.getLatestVersion().version + " " + app.getLatestVersion().title);

        // Counters animate up to int values, so the numeric fields are narrowed with intValue().
        CommonUtils.animateCounter(app.statistics.installs.count.total.intValue(), downloadCount);
        CommonUtils.animateCounter(app.statistics.users.count.thisMonth.intValue(), userMonth);
        CommonUtils.animateCounter(app.statistics.users.count.today.intValue(), userDay);

        ((GradientDrawable) statusIndicator.getBackground()).setColor(Color.parseColor("#" + app.getLatestVersion().color));
    }

    @OnClick
    public void goBack() {
        finish();
    }

    @OnClick
    public void testApp() {
        // The app is switched before the splash screen starts so that it loads the chosen app. The
        // clear-task flags remove the admin screens from the back stack.
        App.switchApp(app.id.intValue());
        Intent intent = new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
