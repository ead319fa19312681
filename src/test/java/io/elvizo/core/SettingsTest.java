/*
 * Robolectric tests of the settings page that the main screen opens by name. Each test opens the
 * page named Settings through MainActivity.openPage and waits until a LifecycleSettingsFragment
 * with a view is shown. It then works the fragment's widgets and checks the results in AppCache,
 * Session, shared preferences and the next started activity. The settings helper does the
 * open-and-wait step, but the push test repeats that step inline because it must first wait for
 * the session's registration. The AppCache statics and the server's recorded push registrations
 * are shared with the app, so the assertions read them only after the UI steps that change them.
 */
package io.elvizo.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.Session;
import io.elvizo.core.fragments.LifecycleSettingsFragment;
import io.elvizo.core.fragments.SettingsFragment;
import io.elvizo.core.helpers.AppCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /**
     * Opens the Settings page on app appId's main screen. It returns only once the shown fragment
     * is a LifecycleSettingsFragment whose view exists, so callers can look up views in it without
     * a null check.
     */
    private MainActivity settings(int appId) throws Exception {
        MainActivity main = mainScreen(appId);
        main.openPage(page("Settings"));
        waitFor(() -> shown(main) instanceof LifecycleSettingsFragment && shown(main).getView() != null);
        return main;
    }

    @Test
    public void pushTogglesTopicsAndCommentDataAreSavedAndSentWhenLeaving() throws Exception {
        MainActivity main = mainScreen(8230);
        // Waiting for the registration and for exactly one taxonomy fixes the shape the later
        // lookups rely on, such as taxonomies.get(0) in the final assertions.
        waitFor(() -> AppCache.sessionInfo.isRegistered && AppCache.sessionInfo.taxonomies.size() == 1);
        main.openPage(page("Settings"));
        waitFor(() -> shown(main) instanceof LifecycleSettingsFragment && shown(main).getView() != null);
        View root = shown(main).getView();

        ((Switch) root.findViewById(R.id.only_important)).setChecked(true);
        ((CheckBox) root.findViewById(R.id.video_only)).setChecked(false);
        // setText alone fires no focus change. So each text field is committed by calling its own
        // focus listener with hasFocus false, as if focus had left it.
        EditText name = root.findViewById(R.id.username);
        name.setText("Ann");
        name.getOnFocusChangeListener().onFocusChange(name, false);
        EditText email = root.findViewById(R.id.email);
        email.setText("ann@example.com");
        email.getOnFocusChangeListener().onFocusChange(email, false);

        // Leaving the settings registers again; its answer replaces the topics, so toggle after it.
        Object topicsBefore = AppCache.sessionInfo.taxonomies;
        // Clicking the topics row must show the TaxonomyFragment. The wait also compares
        // taxonomies by reference with topicsBefore, so it passes only once a new list object has
        // been stored, not when the old one changes.
        root.findViewById(R.id.taxonomy_container).performClick();
        waitFor(() -> shown(main) instanceof SettingsFragment.TaxonomyFragment && AppCache.sessionInfo.taxonomies != topicsBefore);
        // The fragment's first child holds the topic rows, and the checkbox is the second child of
        // the row at index 2. The later assertion expects this row to be childs.get(1) of the
        // single taxonomy, so a layout change shifts both indices.
        ViewGroup topics = (ViewGroup) ((ViewGroup) shown(main).getView()).getChildAt(0);
        CheckBox sports = (CheckBox) ((ViewGroup) topics.getChildAt(2)).getChildAt(1);
        sports.setChecked(true);

        // Moving to the Posts page is the step that saves and re-registers. The wait accepts any
        // recorded registration whose query has importantOnly 1, videos 0 and a taxonomies JSON
        // string that contains a selected value of 1.
        main.openPage(page("Posts"));
        waitFor(() -> server.pushRegistrations.values().stream().anyMatch(q -> "1".equals(q.get("importantOnly"))
                && "0".equals(q.get("videos")) && q.get("taxonomies").contains("\"selected\":1")));
        // The (int) cast makes the call resolve to assertEquals(long, long), not the Object
        // overload.
        assertEquals(1, (int) AppCache.sessionInfo.taxonomies.get(0).childs.get(1).selected);
        assertEquals("Ann", AppCache.settings.username);
        assertEquals("ann@example.com", AppCache.settings.email);
        assertTrue(AppCache.settings.onlyImportant);
        assertFalse(AppCache.settings.videosEnabled);
    }

    @Test
    public void disqusLogsInThroughItsPageAndOut() throws Exception {
        MainActivity main = settings(8230);
        TextView disqus = shown(main).getView().findViewById(R.id.disqus);
        disqus.performClick();
        // The click shows an AlertDialog that holds a WebView. The test finds that view in the
        // dialog's decor view and passes its WebViewClient a redirect URL that carries a code
        // parameter, as the sign-in page would.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        WebView web = find(dialog.getWindow().getDecorView(), v -> v instanceof WebView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://vendor.example/?code=abc");
        // The token and the row text are polled one after the other, so the label is checked only
        // once the token exists.
        waitFor(() -> Session.hasDisqusToken());
        waitFor(() -> disqus.getText().toString().equals("Log out of Disqus"));

        // A second click on the same row logs out. The token, the row text and the e-mail warning
        // are all checked right away, with no wait.
        disqus.performClick();
        assertFalse(Session.hasDisqusToken());
        assertEquals("Log in with Disqus", disqus.getText().toString());
        assertEquals(View.VISIBLE, shown(main).getView().findViewById(R.id.email_warning).getVisibility());
    }

    @Test
    public void socialLogoutOfTheFacebookAppRestartsThroughTheSplash() throws Exception {
        MainActivity main = settings(1015);
        // commit writes the preference before the click, which must then remove it.
        prefs().edit().putString("gpat_facebookData", "{}").commit();
        View social = shown(main).getView().findViewById(R.id.socialContainer);
        assertEquals(View.VISIBLE, social.getVisibility());
        // Logging out here must do three things: start SplashScreen, drop the gpat_facebookData
        // key and finish the main activity.
        social.findViewById(R.id.logoutSocial).performClick();
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());
        assertFalse(prefs().contains("gpat_facebookData"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutOfAMembersAppGoesBackToItsLogin() throws Exception {
        // The first launch stores app 77. The test then sets wpSessionId and saves the cache, and
        // resetApp plus a second launch bring up the main screen with that session in place.
        storeApp(77);
        launch(null);
        AppCache.sessionInfo.wpSessionId = "open";
        AppCache.saveCache();
        resetApp();
        // The cast requires the activity reached from the second launch to be a MainActivity.
        MainActivity main = (MainActivity) next(launch(null).get()).get();
        main.openPage(page("Settings"));
        waitFor(() -> shown(main) instanceof LifecycleSettingsFragment && shown(main).getView() != null);
        // The logout must clear wpSessionId at once, and two activity steps from the main screen
        // must end at LoginActivity.
        shown(main).getView().findViewById(R.id.generalLogoutContainer).performClick();
        assertNull(AppCache.sessionInfo.wpSessionId);
        assertTrue(next(next(main).get()).get() instanceof io.elvizo.core.activities.blog.LoginActivity);
    }
}
