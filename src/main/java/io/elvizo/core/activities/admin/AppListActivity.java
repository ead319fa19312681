/*
 * Acts as the admin home screen, listing the account's apps and handling logout. onCreate attaches
 * an adapter to a list the activity owns, then triggers onRefresh. onRefresh fetches the apps from
 * the API and refills that list in place, and a pull gesture calls it again. Tapping a row
 * serialises that app to JSON and opens AppDetailActivity. Logout clears the saved session, asks
 * the server to end it and fades the list out. On API 19 and up it then doubles the header height
 * and centres the welcome text, the reverse of LoginActivity's animation, before returning to
 * LoginActivity.
 */
package io.elvizo.core.activities.admin;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.elvizo.a8230.R;
import io.elvizo.core.BaseActivity;
import io.elvizo.core.adapters.AppsListAdapter;
import io.elvizo.core.api.App;
import io.elvizo.core.api.CommunicationManager;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.LogoutCallback;
import io.elvizo.core.api.Session;
import io.elvizo.core.api.models.DashboardApp;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @BindView(R.id.app_list)
    ListView appList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.containerTop)
    RelativeLayout topContainer;
    @BindView(R.id.welcomeLabel)
    TextView welcomeText;
    @BindView(R.id.logout)
    Button logoutButton;

    AppsListAdapter adapter;
    /**
     * The adapter keeps this same list object, so refreshes must change its contents in place
     * rather than assign a new list; otherwise the view would keep showing the old data.
     */
    List<DashboardApp> apps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_overview);
        ButterKnife.bind(this);


        // The button starts at zero scale and grows to full size as the screen opens.
        logoutButton.setScaleY(0f);
        logoutButton.setScaleX(0f);
        logoutButton.animate().scaleX(1f).scaleY(1f).start();

        appList.setOnItemClickListener(this);
        adapter = new AppsListAdapter(this, apps);
        appList.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Runs the first load straight away, without waiting for a pull gesture; onRefresh turns
        // on the spinner itself.
        onRefresh();
    }


    @OnClick(R.id.logout)
    public void logout() {
        // The local session is cleared and saved before the server call, so the user is logged out
        // here whether or not the request succeeds.
        Session.sessionId = "";
        Session.loggedIn = false;
        Session.saveSession();
        App.communication.api.endSession().enqueue(new LogoutCallback());

        logoutButton.animate().scaleX(0f).scaleY(0f).start();
        // The fade-out must finish before the list is hidden and the header transition starts; the
        // listener below runs that sequence.
        swipeRefreshLayout.animate()
                .alpha(0)
                .setListener(new CommonUtils.AnimatorAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        swipeRefreshLayout.setVisibility(View.GONE);

                        // Below API 19 open the login screen directly, otherwise animate the header first
                        if(Build.VERSION.SDK_INT < 19) {
                            startActivity(new Intent(AppListActivity.this, LoginActivity.class));
                            finish();
                            return;
                        } if(Build.VERSION.SDK_INT >= 19) {
                            AutoTransition transition = new AutoTransition();
                            transition.setInterpolator(new AccelerateDecelerateInterpolator());
                            transition.setDuration(500);
                            TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.RelativeLayout1), transition);
                        }
                        ViewGroup.LayoutParams params = topContainer.getLayoutParams();
                        // Doubles the pixel height, which undoes LoginActivity's halving; for
                        // example 300 becomes 600. This is meaningful only when the header has a
                        // fixed pixel height.
                        params.height *= 2;
                        topContainer.setLayoutParams(params);

                        RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) welcomeText.getLayoutParams();
                        // Passing 0 to addRule clears ALIGN_PARENT_LEFT, which frees the text to
                        // be centred.
                        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                        welcomeText.setLayoutParams(textParams);

                        // 470 ms falls just before the 500 ms transition ends, so the login screen
                        // opens as the header reaches its final shape.
                        topContainer.postDelayed(() -> openLoginScreen(), 470);
                    }
                })
                .start();
    }

    private void openLoginScreen() {
        // The scene transition bundle lets shared views animate into LoginActivity, and finish
        // removes this screen so back cannot reach it after logout.
        startActivity(new Intent(AppListActivity.this, LoginActivity.class),
                ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
        finish();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        App.communication.api.getAppList().enqueue(
                new ResponseCallback<Response<List<DashboardApp>>>() {
                    @Override
                    public void onSuccess(Response<List<DashboardApp>> data) {
                        // Replaces the whole list, so rows the server no longer returns disappear.
                        apps.clear();
                        apps.addAll(data.payload);
                        adapter.notifyDataSetChanged();

                        // The list is made invisible and then faded in after 100 ms, so refreshed
                        // rows appear gradually.
                        appList.setAlpha(0);
                        appList.animate().alpha(1f).setStartDelay(100).start();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable t, Response error) {
                        // Retry calls onRefresh again, which restarts the spinner and repeats the
                        // same request.
                        Snackbar
                                .make(findViewById(R.id.RelativeLayout1), getString(R.string.network_error), Snackbar.LENGTH_LONG)
                                .setAction(getString(R.string.retry), (view) -> onRefresh())
                                .show();
                        // The spinner is stopped on both the success and the error path, so it
                        // cannot stay on after a failed request.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this, AppDetailActivity.class);
        // The position indexes apps directly, which holds because the adapter is backed by this
        // list.
        intent.putExtra("app", CommunicationManager.getGson().toJson(apps.get(position)));
        startActivity(intent);
    }
}
