/*
 * Robolectric tests of how the app is entered. They cover the launcher path through SplashScreen
 * to MainActivity_, a relaunch on the stored design, a login-required app, and an API outage with
 * retry. Further tests cover links from outside the app, a notification's post extra, and screen
 * recreation. openLink registers an outside browser for the link, launches with only the link as
 * data, and then drains every started intent in two rounds. It starts the explicit ones in-process
 * and collects the rest as handed out to other apps.
 */
package io.elvizo.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.fragments.LifecycleSettingsFragment;
import io.elvizo.core.fragments.post.PostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    @Test
    public void launcherOpensTheFirstPageWithItsPosts() throws Exception {
        Activity splash = launch(null).get();
        assertTrue(splash instanceof SplashScreen);
        // The placeholder shows while the splash screen waits for the app data.
        assertEquals(View.VISIBLE, ((SplashScreen) splash).placeholderView.getVisibility());

        Activity main = next(splash).get();
        assertTrue(main instanceof MainActivity_);
        assertEquals("Posts", ((MainActivity) main).currentPage.title);

        RecyclerView list = main.findViewById(R.id.post_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5);
        // Explicit measure and layout so the row at position 1 is bound and its title can be read.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title);
        assertEquals("Spring in the city", title.getText().toString());
    }

    @Test
    public void cachedDesignOpensAtOnceAndRefreshesBehind() throws Exception {
        // The first launch stores the design; resetApp and a second launch must then reuse it.
        next(launch(null).get());
        resetApp();
        // Request count taken before the relaunch, so only the requests it makes are searched.
        int before = server.requests().size();

        Activity splash = launch(null).get();
        // Checked right after launch without waiting, so the main screen starts before the app
        // data is fetched again.
        assertTrue(shadowOf(splash).getNextStartedActivity().getComponent().getClassName().endsWith("MainActivity_"));
        // The refresh request for the app still goes out in the background.
        waitFor(() -> server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r.startsWith("GET /v2/apps/8230?")));
    }

    @Test
    public void loginRequiredAppWithoutBlogSessionOpensBlogLogin() throws Exception {
        storeApp(77);
        Activity login = next(launch(null).get()).get();
        assertTrue(login instanceof io.elvizo.core.activities.blog.LoginActivity);
    }

    @Test
    public void apiDownShowsConnectionErrorAndRetryLoadsAgain() throws Exception {
        server.available = false;
        try {
            SplashScreen splash = (SplashScreen) launch(null).get();
            TextView title = splash.placeholderView.findViewById(io.elvizo.resources.R.id.title);
            // The placeholder's title switches to the error text once the request fails.
            waitFor(() -> title.getText().toString().equals("No connection"));

            server.available = true;
            // The circle in the placeholder retries; with the server back up the splash screen
            // continues to the main screen.
            splash.placeholderView.findViewById(io.elvizo.resources.R.id.circle).performClick();
            assertTrue(next(splash).get() instanceof MainActivity_);
        } finally {
            server.available = true;
        }
    }

    /**
     * Opens a link from outside as the system would, with a browser that takes it, and returns the
     * main screen it reaches once every request has settled; handedOut gets what went to other apps.
     */
    private MainActivity openLink(String link, List<Intent> handedOut) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Without a resolvable handler for the link the app would have no outside package to name.
        // This fake browser gives it one.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(view, browser);

        // No action is set, only the link as data, like an intent carrying a URI.
        launch(new Intent().setData(view.getData()));
        MainActivity main = null;
        // First the splash screen's requests, then the main screen's.
        for (int round = 0; round < 2; round++) {
            settle();
            // Drains every started intent. One with a component is an in-process screen and is
            // started and kept as the result; one without goes to handedOut.
            for (Intent i; (i = shadowOf((Application) context).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) main = (MainActivity) start(i).get();
                else handedOut.add(i);
            }
        }
        return main;
    }

    @Test
    public void knownPostLinkOpensThePost() throws Exception {
        List<Intent> handedOut = new ArrayList<>();
        MainActivity main = openLink("https://blog.example.com/p3", handedOut);
        assertEquals("p3", ((PostFragment) shown(main)).post.id);
        // A known post link is handled in the app and starts nothing outside.
        assertTrue(handedOut.isEmpty());
    }

    @Test
    public void unknownLinkGoesToOtherAppsOnly() throws Exception {
        List<Intent> handedOut = new ArrayList<>();
        MainActivity main = openLink("https://elsewhere.example.com/x", handedOut);
        assertFalse(shown(main) instanceof PostFragment);
        // Once, from the splash screen, which names the app that takes it.
        assertEquals(1, handedOut.size());
        assertEquals("com.example.browser", handedOut.get(0).getPackage());
        assertEquals("https://elsewhere.example.com/x", handedOut.get(0).getDataString());
    }

    @Test
    public void pageLinksOpenThatPageOnly() throws Exception {
        List<Intent> handedOut = new ArrayList<>();
        // The custom scheme page link opens page 15, the settings page. handedOut collects across
        // both calls, so the final check covers both links.
        assertTrue(shown(openLink("blogapp://page/15", handedOut)) instanceof LifecycleSettingsFragment);
        assertEquals("About", openLink("https://8230.app.example/page/about", handedOut).currentPage.title);
        assertTrue(handedOut.isEmpty());
    }

    @Test
    public void notificationPostExtraOpensItsPost() throws Exception {
        // The extra carries the post as JSON with only its id.
        ActivityController<? extends Activity> screen = next(launch(new Intent().putExtra("post", "{\"id\":\"p2\"}")).get());
        Activity main = screen.get();
        waitFor(() -> shown(main) instanceof PostFragment);
        assertEquals("p2", ((PostFragment) shown(main)).post.id);

        // Turned, the screen keeps the post without opening it again, and opens the next over its page.
        int before = server.requests().size();
        screen.recreate();
        MainActivity turned = (MainActivity) screen.get();
        settle();
        // Only requests made after the turn are checked, and none of them fetches p2 again.
        assertFalse(server.requests().stream().skip(before).anyMatch(r -> r.contains("/posts/p2?")));
        turned.openPostById("p3", false);
        waitFor(() -> shown(turned) instanceof PostFragment && ((PostFragment) shown(turned)).post.id.equals("p3"));
    }
}
