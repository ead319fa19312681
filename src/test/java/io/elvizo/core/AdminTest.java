/*
 * Robolectric tests of the admin flow. Storing app id -1 makes the launcher lead to the admin
 * login screen, and from there to the app list, an app's detail and back out. Each test logs in
 * through the form against the shared test server, follows started activities with next() and
 * start(), and polls with waitFor, since requests complete asynchronously.
 */
package io.elvizo.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.admin.AppDetailActivity;
import io.elvizo.core.activities.admin.AppListActivity;
import io.elvizo.core.activities.admin.LoginActivity;
import io.elvizo.core.api.Session;
import io.elvizo.core.helpers.AppCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdminTest extends AppTest {

    /**
     * Returns the login screen right after the click without waiting, so callers wait either for
     * the next activity or for the error message.
     */
    private Activity login(String user, String password) throws Exception {
        storeApp(-1);
        Activity login = next(launch(null).get()).get();
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void rightCredentialsOpenTheAppList() throws Exception {
        Activity list = next(login("admin", "secret")).get();
        assertTrue(list instanceof AppListActivity);
        assertTrue(Session.loggedIn);
        // The password must not appear in any request the server recorded.
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("secret")));
    }

    @Test
    public void wrongOrEmptyCredentialsShowTheServersErrorAndTheForm() throws Exception {
        // An empty password must take the same path as a wrong one; each pass logs in again from
        // the launcher.
        for (String password : new String[]{"wrong", ""}) {
            Activity login = login("admin", password);
            waitFor(() -> shows(login.getWindow().getDecorView(), "Wrong user name or password"));
            // The form's alpha returning to 1 shows it is usable again after the failed attempt.
            waitFor(() -> login.findViewById(R.id.formLayout).getAlpha() == 1f);
            assertFalse(Session.loggedIn);
        }
    }

    @Test
    public void appListRefreshesOpensDetailsAndLogsOut() throws Exception {
        AppListActivity list = (AppListActivity) next(login("admin", "secret")).get();
        ListView apps = list.findViewById(R.id.app_list);
        // The server lists two apps, and the first row's title is the package name.
        waitFor(() -> apps.getAdapter().getCount() == 2);
        assertEquals("io.elvizo.a8230", ((TextView) apps.getAdapter().getView(0, null, apps).findViewById(R.id.title)).getText().toString());

        // Only requests made after this count are searched, so an earlier app list request cannot
        // satisfy the check.
        int before = server.requests().size();
        list.onRefresh();
        waitFor(() -> server.requests().stream().skip(before).anyMatch(r -> r.contains("/dashboard/apps")));

        // The second row opens the detail screen, with the app passed as a string extra that
        // contains its name.
        apps.performItemClick(apps.getChildAt(1), 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("app").contains("Three-column app"));

        // The session id is kept before logout so the test can check that the server dropped it.
        String session = Session.sessionId;
        list.findViewById(R.id.logout).performClick();
        assertTrue(next(list).get() instanceof LoginActivity);
        assertFalse(Session.loggedIn);
        // The server drops the session asynchronously, hence the wait rather than a direct
        // assertion.
        waitFor(() -> !server.sessions.containsKey(session));
    }

    @Test
    public void appDetailShowsStatisticsAndTestsTheApp() throws Exception {
        AppListActivity list = (AppListActivity) next(login("admin", "secret")).get();
        ListView apps = list.findViewById(R.id.app_list);
        waitFor(() -> apps.getAdapter().getCount() == 2);
        apps.performItemClick(apps.getChildAt(1), 1, 1);
        AppDetailActivity detail = (AppDetailActivity) start(shadowOf(list).getNextStartedActivity()).get();

        assertEquals("Three-column app", ((TextView) detail.findViewById(R.id.app_name)).getText().toString());
        assertEquals("2.0 live", ((TextView) detail.findViewById(R.id.status_label)).getText().toString());
        TextView downloads = detail.findViewById(R.id.download_count);
        // The download count arrives by a later request, so it is polled.
        waitFor(() -> downloads.getText().toString().equals("800"));
        // The status indicator's fill colour is checked as an exact ARGB value.
        assertEquals(0xFFFF9800, ((GradientDrawable) detail.findViewById(R.id.status_indicator).getBackground()).getColor().getDefaultColor());

        detail.findViewById(R.id.test_app_button).performClick();
        // Testing the app stores its id at once, before the splash screen starts.
        assertEquals(5310, AppCache.sessionInfo.appId);
        Activity splash = next(detail).get();
        assertTrue(splash instanceof SplashScreen);
        // The splash screen then leads to the main screen, and the cached app info is that of the
        // tested app.
        assertTrue(next(splash).get().getClass().getName().endsWith("MainActivity_"));
        assertEquals("Three-column app", AppCache.appInfo.name);
    }

    @Test
    public void appDetailBackClosesIt() throws Exception {
        AppListActivity list = (AppListActivity) next(login("admin", "secret")).get();
        ListView apps = list.findViewById(R.id.app_list);
        waitFor(() -> apps.getAdapter().getCount() == 2);
        // The first row is enough here, since only the back button's effect is checked.
        apps.performItemClick(apps.getChildAt(0), 0, 0);
        Activity detail = start(shadowOf(list).getNextStartedActivity()).get();
        detail.findViewById(R.id.back_button).performClick();
        assertTrue(detail.isFinishing());
    }
}
