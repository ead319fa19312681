/*
 * Builds the settings screen from the global AppCache. It seeds the switches and fields from
 * AppCache.settings, and shows or hides sections based on flags in AppCache.appInfo and
 * AppCache.sessionInfo. Listeners write changes straight back into AppCache.settings. The whole
 * cache is saved when the view is destroyed, and Push.startRegistration is called after that save.
 * Disqus login runs an OAuth flow in a WebView dialog, and DisqusAuthCallback finishes it later
 * through the shared dialog field. The nested TaxonomyFragment lists taxonomy children as
 * checkboxes and saves each toggle immediately. The logout actions clear state and restart the app
 * at SplashScreen.
 */
package io.elvizo.core.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.LoginManager;

import io.elvizo.a8230.R;
import io.elvizo.core.SplashScreen;
import io.elvizo.core.api.App;
import io.elvizo.core.api.DisqusTokenCallback;
import io.elvizo.core.api.Session;
import io.elvizo.core.api.models.PushResponse;
import io.elvizo.core.extension.gpat.FacebookExtension;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.helpers.Push;
import io.elvizo.core.views.themes.ThemeColors;
import io.elvizo.core.views.themes.generic.ActionBarView;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The view fields are package-private so that the ButterKnife binding and DisqusAuthCallback can
 * assign and read them directly.
 */
public class SettingsFragment extends BaseFragment {

    @BindView(R.id.only_important)
    Switch onlyImportant;
    @BindView(R.id.article_only)
    CheckBox articleOnly;
    @BindView(R.id.video_only)
    CheckBox videoOnly;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.importantContainer)
    RelativeLayout importantContainer;
    @BindView(R.id.commentContainer)
    RelativeLayout commentContainer;
    @BindView(R.id.socialContainer)
    LinearLayout socialContainer;
    @BindView(R.id.topicsContainer)
    RelativeLayout topicsContainer;
    @BindView(R.id.taxonomy_container)
    LinearLayout taxonomyContainer;
    @BindView(R.id.logoutSocial)
    TextView logoutSocial;
    @BindView(R.id.generalLogoutContainer)
    RelativeLayout generalLogoutContainer;
    @BindView(R.id.email_warning)
    TextView emailWarning;
    @BindView(R.id.disqus)
    TextView disqusLogin;
    /**
     * Set only when the Disqus login dialog is shown. DisqusAuthCallback reads it to hide the
     * dialog, so it is null until disqusAction has opened one.
     */
    AlertDialog dialog;

    /**
     * Opens the first app page in the hosting activity and reports that a second column exists. It
     * expects AppCache.appInfo.pages to be non-empty, because get(0) on an empty list throws.
     */
    @Override
    public final boolean hasSecondColumn() {
        super.hasSecondColumn();
        if (activity != null) {
            activity.openPage(AppCache.appInfo.pages.get(0));
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.settings, container, false);
        ButterKnife.bind(this, v);

        // Each toggle writes its new state into AppCache.settings at once. The settings are
        // persisted later, in onDestroyView.
        onlyImportant.setChecked(AppCache.settings.onlyImportant);
        onlyImportant.setOnCheckedChangeListener(SettingsFragment::saveOnlyImportant);
        articleOnly.setChecked(AppCache.settings.postsEnabled);
        articleOnly.setOnCheckedChangeListener(SettingsFragment::saveArticleOnly);
        videoOnly.setChecked(AppCache.settings.videosEnabled);
        videoOnly.setOnCheckedChangeListener(SettingsFragment::saveVideoOnly);

        if (AppCache.appInfo.settings.pagesSettingsTopicselectionDisable) {
            topicsContainer.setVisibility(View.GONE);
        }

        if (AppCache.appInfo.settings.pagesSettingsImportantOnlyDisable) {
            importantContainer.setVisibility(View.GONE);
        }

        // Taxonomy selection is offered only when at least one taxonomy exists. This guard also
        // keeps TaxonomyFragment, which iterates the list without a null check, from being opened
        // on a null list.
        if (AppCache.sessionInfo.taxonomies != null && AppCache.sessionInfo.taxonomies.size() != 0) {
            taxonomyContainer.setVisibility(View.VISIBLE);
        } else {
            taxonomyContainer.setVisibility(View.GONE);
        }

        username.setText(AppCache.settings.username);
        // The save runs on both focus gain and focus loss, because the focus flag is ignored. Text
        // typed while the field still has focus is captured when the view is destroyed only if
        // focus changes first.
        username.setOnFocusChangeListener(this::saveUsername);

        email.setText(AppCache.settings.email);
        email.setOnFocusChangeListener(this::saveEmail);

        if (AppCache.appInfo.settings.postsCommentsDisable) {
            commentContainer.setVisibility(View.GONE);
        }

        // If Disqus is disabled, the login button disappears. If it is enabled and a token exists,
        // the manual name and email inputs are hidden, since the Disqus identity replaces them.
        if (!AppCache.appInfo.isDisqusEnabled()) {
            disqusLogin.setVisibility(View.GONE);
        } else if (Session.hasDisqusToken()) {
            username.setVisibility(View.GONE);
            email.setVisibility(View.GONE);
            emailWarning.setVisibility(View.GONE);
        }

        // Checked separately from the branch above, so the label reads logout whenever a token
        // exists, even if the button is hidden.
        if (Session.hasDisqusToken()) {
            disqusLogin.setText(R.string.logout_disqus);
        }

        // The social logout row appears only for the one app id compared here. For all other apps
        // it keeps its layout visibility.
        if (AppCache.sessionInfo.appId == 1015) {
            socialContainer.setVisibility(View.VISIBLE);
            logoutSocial.setOnClickListener(this::logoutSocial);
        }

        if (activity != null) {
            activity.setActionBarMode(ActionBarView.Mode.FIXED);
        }

        // The general logout row is shown and wired only when the app requires login, and it is
        // explicitly hidden otherwise.
        if (AppCache.appInfo.settings.requiresLogin) {
            generalLogoutContainer.setVisibility(View.VISIBLE);
            generalLogoutContainer.setOnClickListener(this::logout);
        } else {
            generalLogoutContainer.setVisibility(View.GONE);
        }

        return v;
    }

    private static void saveOnlyImportant(CompoundButton compoundButton, boolean checked) {
        AppCache.settings.onlyImportant = checked;
    }

    private static void saveArticleOnly(CompoundButton compoundButton, boolean checked) {
        AppCache.settings.postsEnabled = checked;
    }

    private static void saveVideoOnly(CompoundButton compoundButton, boolean checked) {
        AppCache.settings.videosEnabled = checked;
    }

    /**
     * Copies the whole current text, so an empty field stores an empty string rather than null.
     */
    private void saveUsername(View v, boolean m) {
        AppCache.settings.username = username.getText().toString();
    }

    private void saveEmail(View v, boolean m) {
        AppCache.settings.email = email.getText().toString();
    }

    /**
     * Full logout. Background tasks are cancelled before the caches are swapped for fresh empty
     * instances. The emptied state is then saved, and the app restarts at SplashScreen with the
     * back stack cleared above it.
     */
    private void logout(View v) {
        AppCache.cancelTasks();

        // Dropping the session id comes before the cache is saved, so the saved state carries no
        // session.
        AppCache.sessionInfo.wpSessionId = null;

        // Clear cache.
        AppCache.appInfo = null;
        AppCache.pagePostCache = new ConcurrentHashMap<>();
        AppCache.readLaterCache = new ArrayList<>();
        AppCache.settings = new AppCache.UserSettings();
        AppCache.postCache = new ConcurrentHashMap<>();
        AppCache.cachedPosts = new ConcurrentHashMap<>();
        // Persist immediately, because this activity is finished right after and onDestroyView's
        // save would run on the already-cleared cache anyway.
        AppCache.saveCache();

        startActivity(new Intent(getActivity(), SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saving here makes any toggles, name or email edits from this screen survive. The save
        // happens before push registration is started.
        AppCache.saveCache();
        getActivity();
        Push.startRegistration();
    }

    /**
     * Logs out of Facebook and removes the two stored preference keys, then restarts the app at
     * SplashScreen.
     */
    private void logoutSocial(View v) {
        LoginManager loginController = FacebookExtension.loginController;
        loginController.logOut();

        App.preferences.edit()
                .remove("gpat_facebookData")
                .remove("gpat_showedScreen")
                .apply();

        getActivity().startActivity(new Intent(getActivity(), SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        getActivity().finish();
    }

    @OnClick(R.id.disqus)
    public void disqusAction() {
        // Logging out of Disqus only clears the stored auth and saves, then restores the manual
        // name and email inputs. No request is sent.
        if (Session.hasDisqusToken()) {
            AppCache.settings.disqusAuth = null;
            AppCache.saveCache();
            disqusLogin.setText(R.string.login_disqus);
            username.setVisibility(View.VISIBLE);
            email.setVisibility(View.VISIBLE);
            emailWarning.setVisibility(View.VISIBLE);
        } else {
            WebView webView = new WebView(getActivity());
            webView.setWebChromeClient(new WebChromeClient());
            // The redirect is detected by substring tests. The authorize URL built below contains
            // both the redirect host and the word code, so the "disqus" exclusion keeps Disqus
            // pages loading normally. For a redirect ending in ?code=abc123, the split yields
            // abc123.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Catch the OAuth redirect and exchange its code for a Disqus token.
                    if (url.contains("vendor.example") && !url.contains("disqus") && url.contains("code")) {
                        String code = url.split("code=")[1];
                        DisqusAuthCallback callback = new DisqusAuthCallback(SettingsFragment.this);
                        // The exchange runs through DisqusTokenCallback. Its outcome reaches
                        // DisqusAuthCallback, which hides this dialog via the fragment's dialog
                        // field.
                        App.communication.api.requestDisqusToken(AppCache.sessionInfo.appId, code)
                                .enqueue(new DisqusTokenCallback(callback));
                        // Returning true stops the WebView from loading the redirect target
                        // itself.
                        return true;
                    }
                    return false;
                }
            });

            // The client id comes from the app's Disqus API key, and read and write scopes are
            // requested.
            webView.loadUrl(String.format("https://disqus.com/api/oauth/2.0/authorize/?client_id=%s&scope=read,write&response_type=code&redirect_uri=https://vendor.example/", AppCache.appInfo.disqusApiKey));

            LinearLayout layout = new LinearLayout(getActivity());
            EditText input = new EditText(getActivity());
            input.setVisibility(View.GONE);

            layout.setOrientation(LinearLayout.VERTICAL);

            layout.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layout.addView(input, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(layout);
            // A null listener still closes the dialog when tapped, so the user can leave without
            // finishing login.
            builder.setPositiveButton("Fertig", null);

            // Stored in the field so that the asynchronous callback can close the dialog after a
            // successful or failed token exchange.
            dialog = builder.show();
        }
    }

    /**
     * Only reachable while taxonomyContainer is visible, which onCreateView allows only for a
     * non-empty taxonomy list.
     */
    @OnClick(R.id.taxonomy_container)
    public void openTaxonomies() {
        activity.showFragment(new TaxonomyFragment(), "");
    }

    /**
     * Builds its UI in code: a scrolling column with one header per taxonomy, followed by one row
     * per child that has the title on the left and a checkbox on the right.
     */
    public static final class TaxonomyFragment extends BaseFragment {

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ScrollView scrollView = new ScrollView(getActivity());
            LinearLayout baseLayout = new LinearLayout(getActivity());
            baseLayout.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(baseLayout);

            // i and j track the taxonomy and child positions. They are copied into finalI and
            // finalJ because the lambda needs effectively final values while the counters keep
            // changing.
            int i = 0;
            for (PushResponse.Taxonomy taxonomy : AppCache.sessionInfo.taxonomies) {
                TextView textView = new TextView(getActivity());

                textView.setHeight(CommonUtils.dpToPx(getActivity(), 25));
                textView.setText(taxonomy.title);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundColor(CommonUtils.getThemeColor(ThemeColors.ThemeColorKey.POST_LIST_BACKGROUND));

                baseLayout.addView(textView);

                int j = 0;
                for (PushResponse.TaxonomyChild taxonomyChild : taxonomy.childs) {
                    RelativeLayout layout = new RelativeLayout(getActivity());
                    layout.setBackgroundColor(Color.WHITE);

                    layout.setMinimumHeight(CommonUtils.dpToPx(getActivity(), 50));
                    layout.setPadding(CommonUtils.dpToPx(getActivity(), 10), CommonUtils.dpToPx(getActivity(), 10), CommonUtils.dpToPx(getActivity(), 10), CommonUtils.dpToPx(getActivity(), 10));

                    TextView taxonomyChildTitle = new TextView(getActivity());
                    taxonomyChildTitle.setTypeface(FontManager.ralewayLight);
                    taxonomyChildTitle.setText(taxonomyChild.title);
                    taxonomyChildTitle.setGravity(Gravity.CENTER_VERTICAL);
                    taxonomyChildTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    taxonomyChildTitle.setTextColor(Color.BLACK);

                    layout.addView(taxonomyChildTitle);

                    // The cast is valid because addView into a RelativeLayout without explicit
                    // params gives the child RelativeLayout.LayoutParams.
                    RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) taxonomyChildTitle.getLayoutParams();
                    titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    taxonomyChildTitle.setLayoutParams(titleParams);
                    CheckBox box = new CheckBox(getActivity());

                    // A stored selected value of 1 means checked. Any other value shows as
                    // unchecked.
                    box.setChecked(taxonomyChild.selected == 1);
                    int finalI = i;
                    int finalJ = j;
                    box.setOnCheckedChangeListener((compoundButton, b) -> setChildSelected(finalI, finalJ, compoundButton, b));

                    layout.addView(box);

                    RelativeLayout.LayoutParams checkboxLayout = (RelativeLayout.LayoutParams) box.getLayoutParams();
                    checkboxLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    box.setLayoutParams(checkboxLayout);

                    baseLayout.addView(layout);

                    ++j;
                }

                ++i;
            }

            return scrollView;
        }

        /**
         * Saves again and calls Push.startRegistration when the list is left, in the same order as
         * the parent settings screen.
         */
        @Override
        public final void onDestroyView() {
            super.onDestroyView();
            AppCache.saveCache();
            getActivity();
            Push.startRegistration();
        }

        /**
         * Writes 1 or 0 back by position and saves at once. This relies on the taxonomy list
         * keeping the same order and size while the fragment is open.
         */
        private static void setChildSelected(int i, int j, CompoundButton compoundButton, boolean b) {
            AppCache.sessionInfo.taxonomies.get(i).childs.get(j).selected = b ? 1 : 0;
            AppCache.saveCache();
        }
    }
}
