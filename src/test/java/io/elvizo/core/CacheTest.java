/*
 * Robolectric tests of the background post cache, which fills from a hidden web view and is read
 * back once the server is made unreachable. The first test replays the hidden view's page loads by
 * hand, including one image error, until post 8's text reaches the "postCache" preference. It then
 * checks the per-page and per-post counts and relaunches with server.available off, so the list
 * and post p6 can only come from what was stored. The second test recreates the screen in the
 * middle of a run and expects the old web view to be destroyed while the data fetched so far is
 * still saved. Both tests read the shared static MainActivity.webView and AppCache state.
 */
package io.elvizo.core;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.helpers.AppCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CacheTest extends AppTest {

    @Test
    public void everyPageLeafPostAndContentIsKeptSoTheyOpenWithTheApiDown() throws Exception {
        MainActivity main = mainScreen(88);
        // The hidden web view warms each cached page; here the test plays its finished loads. A
        // page with a failed image still counts once: the second content comes next.
        waitFor(() -> MainActivity.webView != null && shadowOf(MainActivity.webView).getLastLoadDataWithBaseURL() != null);
        // Keep this instance: the later poll rereads the static field on every pass, while the
        // error-and-finish replay below must hit the view that did this load.
        WebView first = MainActivity.webView;
        // Snapshot taken before any load is finished, so index 1 is the content the assertion
        // expects to be loaded next.
        List<String> contents = new ArrayList<>(AppCache.postCache.values());
        // Simulate a missing image on the first page with a file-not-found error before the page
        // finishes.
        first.getWebViewClient().onReceivedError(first, imageRequest("https://blog.example.com/missing.png"), new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_FILE_NOT_FOUND; }
            public CharSequence getDescription() { return "not found"; }
        });
        first.getWebViewClient().onPageFinished(first, "about:blank");
        // One second of main-looper time lets the follow-up load that was posted after the finish
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The same web view now holds the second content. The image error neither skipped it nor
        // made the first content load again.
        assertEquals(contents.get(1), shadowOf(first).getLastLoadDataWithBaseURL().data);
        // Each pass finishes whatever the current hidden view has loaded, so the run moves page by
        // page until post 8's full text has been written to the preferences.
        waitFor(() -> {
            WebView web = MainActivity.webView;
            // Skip a pass when the view has no client yet or has loaded nothing, because there is
            // no load to finish.
            if (web.getWebViewClient() != null && shadowOf(web).getLastLoadDataWithBaseURL() != null) {
                web.getWebViewClient().onPageFinished(web, "about:blank");
            }
            return prefs().contains("postCache") && prefs().getString("postCache", "").contains("Full text of post 8");
        });
        // Cached lists per page key: 7 posts under 11 and 3 under the other key, with 8 distinct
        // posts stored in all.
        assertEquals(7, AppCache.getPagePostCache(11).posts.size());
        assertEquals(3, AppCache.getPagePostCache(111 + 10000).posts.size());
        assertEquals(8, AppCache.cachedPosts.size());

        // Restored in the finally block, so a failing assertion still leaves the server answering.
        server.available = false;
        try {
            // Clears the in-process state and launches through the splash screen, so the offline
            // screen must be built from the stored cache.
            resetApp();
            MainActivity offline = (MainActivity) next(launch(null).get()).get();
            RecyclerView list = shown(offline).getView().findViewById(R.id.post_list);
            waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
            // At least 7 rows, since the list may hold rows besides the 7 cached posts.
            assertTrue(list.getAdapter().getItemCount() >= 7);

            offline.openPostById("p6", false);
            waitFor(() -> shown(offline) instanceof PostFragment && shown(offline).getView() != null);
            // The post's text is shown in a WebView somewhere inside the fragment's view.
            WebView content = find(shown(offline).getView(), v -> v instanceof WebView);
            waitFor(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Full text of post 6"));
        } finally {
            server.available = true;
        }
    }

    @Test
    public void turningTheScreenEndsTheOldWebViewAndTheCacheRunWaitingOnIt() throws Exception {
        // Stored and launched directly rather than through mainScreen, so the controller is kept
        // for recreate().
        storeApp(88);
        ActivityController<? extends Activity> screen = next(launch(null).get());
        waitFor(() -> MainActivity.webView != null && shadowOf(MainActivity.webView).getLastLoadDataWithBaseURL() != null);
        WebView old = MainActivity.webView;
        // recreate() takes the activity through destroy and builds a new one, as a rotation would.
        screen.recreate();
        assertTrue(shadowOf(old).wasDestroyCalled());
        // The ended run saves what it fetched.
        waitFor(() -> prefs().getString("postCache", "").contains("Full text of post 8"));
    }
}
