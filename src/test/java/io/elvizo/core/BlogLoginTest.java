/*
 * Robolectric tests of the reader login for stored app 77: launching leads to the blog login
 * screen, whose form blogLogin fills and submits. Success stores a session id in
 * AppCache.sessionInfo and moves on through the splash screen to the main screen. Failure shows
 * the server's message and stores no session.
 */
package io.elvizo.core;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.LoginActivity;
import io.elvizo.core.helpers.AppCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlogLoginTest extends AppTest {

    /**
     * Returns right after the click, so each caller waits for what it expects.
     */
    private Activity blogLogin(String user, String password) throws Exception {
        storeApp(77);
        Activity login = next(launch(null).get()).get();
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    @Test
    public void rightCredentialsStoreTheSessionAndLeadIntoTheApp() throws Exception {
        // Only requests made after this count are searched, so requests from earlier tests cannot
        // match.
        int before = server.requests().size();
        Activity splash = next(blogLogin("reader", "letmein")).get();
        assertTrue(splash instanceof SplashScreen);
        String session = AppCache.sessionInfo.wpSessionId;
        assertTrue(session.length() > 0);

        assertTrue(next(splash).get().getClass().getName().endsWith("MainActivity_"));
        // Later requests carry the stored session as wp_session_id, and the password never appears
        // in any recorded request.
        waitFor(() -> server.requests().stream().skip(before).anyMatch(r -> r.contains("wp_session_id=" + session)));
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("letmein")));
    }

    @Test
    public void wrongCredentialsShowTheError() throws Exception {
        Activity login = blogLogin("reader", "nope");
        waitFor(() -> shows(login.getWindow().getDecorView(), "Wrong user name or password"));
        // The session id stays null after a failed login.
        assertNull(AppCache.sessionInfo.wpSessionId);
    }

    @Test
    public void lostPasswordOpensTheBlogsPage() throws Exception {
        storeApp(77);
        Activity login = next(launch(null).get()).get();
        // Lost password opens the blog's own page in a browser through an ACTION_VIEW intent
        // rather than an in-app screen.
        login.findViewById(R.id.resetPasswordButton).performClick();
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://blog.example.com/wp-login.php?action=lostpassword", browser.getDataString());
    }
}
