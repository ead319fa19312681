/*
 * Provides the admin login form. On a tap of the login button it sends the entered username and
 * password to the API's authenticate call, wrapped in a LoginCallback that reports back through
 * Session.LoginCallback. While the request runs, the form is faded out and an indeterminate
 * progress dialog is shown. On success the dialog closes; on API 19 and up the header is halved
 * and the welcome text moved to the left before AppListActivity opens, and below API 19 the list
 * opens directly. On error the form returns and a snackbar shows the reason.
 */
package io.elvizo.core.activities.admin;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.design.widget.TextInputLayout;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.elvizo.a8230.R;
import io.elvizo.core.BaseActivity;
import io.elvizo.core.api.App;
import io.elvizo.core.api.LoginCallback;
import io.elvizo.core.api.Session;
import io.elvizo.core.helpers.FontManager;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.input_layout_password)
    TextInputLayout passwordInputLayout;
    @BindView(R.id.containerTop)
    RelativeLayout topContainer;
    @BindView(R.id.formLayout)
    LinearLayout formContainer;
    @BindView(R.id.login)
    Button loginButton;
    @BindView(R.id.welcomeLabel)
    TextView welcomeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admin_login);
        ButterKnife.bind(this);
        // Applies the font to the TextInputLayout, which draws the floating hint label, not only
        // to the text inside the field.
        passwordInputLayout.setTypeface(FontManager.ralewayLight);

        // The form fades in first, and the button follows 100 ms later.
        formContainer.setAlpha(0);
        formContainer.animate().alpha(1).start();

        loginButton.setAlpha(0);
        loginButton.animate().alpha(1).setStartDelay(100).start();
    }


    /**
     * TargetApi quiets API-level warnings for the removeRule and transition calls; the runtime SDK
     * check in onLoggedIn is what actually keeps them from running below 19.
     */
    @TargetApi(19)
    @OnClick(R.id.login)
    public void login() {
        formContainer.animate().alpha(0).start();
        // The final true makes the dialog indeterminate; it stays up until one of the callback
        // paths dismisses it.
        final ProgressDialog dialog = ProgressDialog.show(LoginActivity.this, getString(R.string.loading), getString(R.string.wait), true);

        // These locals shadow the fields of the same names, which is why the fields are reached
        // through this.
        String username = this.username.getText().toString();
        String password = this.password.getText().toString();
        App.communication.api.authenticate(username, password).enqueue(new LoginCallback(
                new Session.LoginCallback() {
                    @Override
                    public void onLoggedIn() {
                        // The dialog is dismissed before navigating, so it is not left attached to
                        // a window that is about to finish.
                        dialog.dismiss();

                        // Below API 19 open the app list directly, otherwise animate the header first
                        if(Build.VERSION.SDK_INT < 19) {
                            startActivity(new Intent(LoginActivity.this, AppListActivity.class));
                            finish();
                            return;
                        }

                        AutoTransition transition = new AutoTransition();
                        transition.setInterpolator(new AccelerateDecelerateInterpolator());
                        transition.setDuration(500);
                        // The header and text changes below animate over 500 ms rather than jump.
                        TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.RelativeLayout1), transition);

                        ViewGroup.LayoutParams params = topContainer.getLayoutParams();
                        // Integer halving, so 600 becomes 300 and an odd 601 becomes 300.
                        // AppListActivity's logout doubles this height to go back.
                        params.height /= 2;
                        topContainer.setLayoutParams(params);

                        RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) welcomeText.getLayoutParams();
                        // The text loses its centring and is pinned left, the reverse of what
                        // AppListActivity does on logout.
                        textParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                        textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        welcomeText.setLayoutParams(textParams);

                        // 470 ms falls just before the 500 ms transition ends.
                        topContainer.postDelayed(() -> openAppListScreen(), 470);
                    }

                    @Override
                    public void onError(String message, Throwable error) {
                        // The form is shown again so the user can edit the input and retry.
                        formContainer.animate().alpha(1).start();
                        dialog.dismiss();

                        // A non-null error means the request itself failed, so a generic network
                        // message is shown; otherwise the server's message is shown. The snackbar
                        // stays until OK is tapped.
                        Snackbar
                                .make(formContainer, error != null ? LoginActivity.this.getString(R.string.network_error) : message, Snackbar.LENGTH_INDEFINITE)
                                .setAction(getString(R.string.ok), (view) -> {})
                                .show();
                    }
                }
        ));
    }

    private void openAppListScreen() {
        // finish removes the login screen, so back from the list does not return to it.
        startActivity(new Intent(LoginActivity.this, AppListActivity.class),
                ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
        finish();
    }
}
