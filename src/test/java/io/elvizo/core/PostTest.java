/*
 * Exercises the post screen from end to end: it opens posts from the main screen and checks the
 * web view content and its request interception. It also covers link routing, swipes to
 * neighbouring posts, ads, the offline fallback, and the comment list and form, including sign-in
 * with Disqus. openPost and shownPost wait for a post fragment to replace the one shown before and
 * for its web view to receive data. They then call onPageFinished by hand so the fragment goes on
 * as after a real page load, and every test builds on that finished state. Tests that switch the
 * server off restore it in a finally block.
 */
package io.elvizo.core;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.Session;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.themes.bluelion.BlueLionShareModule;
import io.elvizo.core.views.themes.generic.FooterView;
import io.elvizo.core.views.themes.generic.post.BaseCommentView;
import io.elvizo.core.views.themes.generic.post.CommentsView;
import io.elvizo.core.views.themes.generic.post.RecommendationsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import okio.Okio;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostTest extends AppTest {

    /** Opens the post from the main screen and lets its web view finish loading the content. */
    private PostFragment openPost(MainActivity main, String id) {
        // The fragment shown before is kept so the wait can tell the new post fragment apart from
        // it, even when the same post id is opened again.
        android.app.Fragment before = shown(main);
        main.openPostById(id, false);
        return shownPost(main, before, id);
    }

    /** Waits until the main screen shows that post in place of before, and lets its web view finish loading the content. */
    private static PostFragment shownPost(MainActivity main, android.app.Fragment before, String id) {
        // Every condition must hold together: the fragment has changed, it is a PostFragment for
        // this id, it contains a web view, and that web view has already had content passed to
        // loadDataWithBaseURL.
        waitFor(() -> shown(main) != before && shown(main) instanceof PostFragment && ((PostFragment) shown(main)).post.id.equals(id) && web(main) != null
                && shadowOf(web(main)).getLastLoadDataWithBaseURL() != null);
        WebView web = web(main);
        // Finishes the page load by hand through the client the fragment installed.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        return (PostFragment) shown(main);
    }

    private static WebView web(MainActivity main) {
        // Looked up again on each call, so after a navigation it returns the web view of the post
        // now shown.
        return find(shown(main).getView(), v -> v instanceof WebView);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postImagesAreKeptAsPngOneFilePerUrlAndWhatIsNoImageIsLeftToTheWebView() throws Exception {
        MainActivity main = mainScreen(8230);
        openPost(main, "p1");
        WebViewClient client = shadowOf(web(main)).getWebViewClient();
        String host = server.url().replace("/v2/", "/");
        // The two images have the same file name under different paths, so they must be stored as
        // separate files, and the bytes they return must differ.
        WebResourceResponse a = client.shouldInterceptRequest(web(main), imageRequest(host + "images/a/photo.png"));
        WebResourceResponse b = client.shouldInterceptRequest(web(main), imageRequest(host + "images/b/photo.png"));
        // Intercepted images are handed back to the web view with the image/png mime type.
        assertEquals("image/png", a.getMimeType());
        assertFalse(Arrays.equals(Okio.buffer(Okio.source(a.getData())).readByteArray(), Okio.buffer(Okio.source(b.getData())).readByteArray()));
        // Asked twice, so the second call shows that the first did not store the non-image answer;
        // both calls return null, which leaves the web view to load the url itself.
        for (int i = 0; i < 2; i++) {
            assertNull(client.shouldInterceptRequest(web(main), imageRequest(host + "html/page.png")));
        }
    }

    @Test
    public void postShowsItsContentHeaderShareBarRelatedAndNeighbours() throws Exception {
        MainActivity main = mainScreen(8230);
        int before = server.requests().size();
        openPost(main, "p1");
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web(main)).getLastLoadDataWithBaseURL();
        assertTrue(loaded.data.contains("Full text of post 1"));
        // The base url is the post's public link, so relative links in the content resolve against
        // it.
        assertEquals("https://blog.example.com/p1", loaded.baseUrl);
        // Opening a post reports a view to the statistics endpoint, with the post id as a query
        // parameter.
        assertTrue(server.requests().stream().skip(before).anyMatch(r -> r.contains("statistics/post?post_id=p1")));
        assertTrue(shows(shown(main).getView(), "Share"));
        assertTrue(shows(shown(main).getView(), "Previous"));
        assertNull(find(shown(main).getView(), v -> v instanceof AdView));
        assertNull(find(shown(main).getView(), v -> v instanceof FooterView && v.isShown()));

        find(shown(main).getView(), v -> v instanceof BlueLionShareModule).performClick();
        // Sharing starts the system chooser rather than a fixed app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        ViewPager related = find(find(shown(main).getView(), v -> v instanceof RecommendationsView), v -> v instanceof ViewPager);
        // Waits until the related pager has its two entries and at least one page view before
        // tapping the first of them, which leads to p4.
        waitFor(() -> related.getAdapter() != null && related.getAdapter().getCount() == 2 && related.getChildCount() > 0);
        related.getChildAt(0).performClick();

        waitFor(() -> ((PostFragment) shown(main)).post.id.equals("p4"));
    }

    @Test
    public void swipingOpensTheNextPostAndBackThePrevious() throws Exception {
        MainActivity main = mainScreen(8230);
        // Neighbours come from page 11's cached list, so at least five posts must be loaded before
        // swiping from p2.
        waitFor(() -> AppCache.getPagePostCache(11).posts.size() >= 5);
        PostFragment post = openPost(main, "p2");
        // A swipe to the left (direction -1) opens the next post, p3, and a swipe to the right on
        // p3 returns to p2.
        swipe(post.getView(), -1);
        swipe(shownPost(main, post, "p3").getView(), 1);
        waitFor(() -> ((PostFragment) shown(main)).post.id.equals("p2"));

        // A post that is not in the page's list has no next one. Its comments are closed, yet it
        // takes new ones: the form comes without the list.
        View outside = openPost(main, "p8").getView();
        assertNull(find(outside, v -> v instanceof CommentsView));
        assertNotNull(find(outside, v -> v instanceof BaseCommentView));
        // Swiping on a post that is not in the list must leave it shown; settle lets any
        // navigation the swipe might start run first.
        swipe(outside, -1);
        settle();
        assertEquals("p8", ((PostFragment) shown(main)).post.id);
    }

    /**
     * Sends a three-event horizontal drag at y 300. A direction below zero drags from x 300 to 20,
     * moving left, and any other direction drags from 20 to 300; the move event sits at the
     * midpoint, x 160, after 40 ms, and the release comes at 80 ms.
     */
    private static void swipe(View view, int direction) {
        // As a person sees it: laid out, with the post's footer below its header.
        waitFor(() -> !view.isLayoutRequested());
        long t = SystemClock.uptimeMillis();
        float from = direction < 0 ? 300 : 20;
        float to = direction < 0 ? 20 : 300;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, (from + to) / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, to, 300, 0));
    }

    @Test
    public void adsShowOnlyForAnAppWithAdSettings() throws Exception {
        MainActivity main = mainScreen(99);
        openPost(main, "p3");
        // Unlike app 8230 in the earlier test, which shows no AdView, this app's settings make the
        // post show an ad.
        assertNotNull(find(shown(main).getView(), v -> v instanceof AdView));
    }

    @Test
    public void contentComesFromTheOfflineCacheWhenTheApiFails() throws Exception {
        MainActivity main = mainScreen(8230);
        // Opening p3 once while the server is online puts its content into the offline cache;
        // going back and waiting for the list makes the next open a fresh one.
        openPost(main, "p3");
        main.goBack();
        waitFor(() -> !(shown(main) instanceof PostFragment));
        server.available = false;
        try {
            // With the server off, the same post still shows its text, now taken from that cache.
            openPost(main, "p3");
            assertTrue(shadowOf(web(main)).getLastLoadDataWithBaseURL().data.contains("Full text of post 3"));

            // Nothing cached: the connection error, whose retry loads the post.
            main.openPost(11, AppCache.getPagePostCache(11).posts.get(3), false);
            waitFor(() -> ((PostFragment) shown(main)).post.id.equals("p4") && shows(shown(main).getView(), "No connection"));
            server.available = true;
            // The circle view is the retry control of the error placeholder; with the server back
            // on, it loads the post into the web view.
            shown(main).getView().findViewById(io.elvizo.resources.R.id.circle).performClick();
            waitFor(() -> shadowOf(web(main)).getLastLoadDataWithBaseURL() != null);
            assertNull(find(shown(main).getView(), v -> v instanceof FooterView && v.isShown()));
        } finally {
            server.available = true;
        }
    }

    @Test
    public void linksInAPostOpenImagesPagesPostsAndTheBrowser() throws Exception {
        MainActivity main = mainScreen(8230);
        openPost(main, "p1");
        WebView web = web(main);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();

        // An image url opens a dialog inside the app.
        client.shouldOverrideUrlLoading(web, "https://cdn.example.com/photo.jpg");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A link to a foreign host goes to the browser as ACTION_VIEW with the url left unchanged.
        client.shouldOverrideUrlLoading(web, "https://elsewhere.example.com/story");
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example.com/story", browser.getDataString());
        // This link on the blog's own host still leaves the app, but only after an asynchronous
        // step, so the test waits for the started activity.
        client.shouldOverrideUrlLoading(web, "https://blog.example.com/harbor-map");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("https://blog.example.com/harbor-map", shadowOf(main).getNextStartedActivity().getDataString());

        client.shouldOverrideUrlLoading(web, "elvizo://post/p6");
        waitFor(() -> ((PostFragment) shown(main)).post.id.equals("p6"));

        WebView other = web(main);
        // A link on the blog host whose path is a post id opens that post in the app rather than
        // in the browser.
        shadowOf(other).getWebViewClient().shouldOverrideUrlLoading(other, "https://blog.example.com/p7");
        waitFor(() -> ((PostFragment) shown(main)).post.id.equals("p7"));

        WebView last = web(main);
        shadowOf(last).getWebViewClient().shouldOverrideUrlLoading(last, "elvizo://page/14");
        assertEquals("Search", main.currentPage.title);
    }

    @Test
    public void commentsListWithMoreOnScrollingAndACommentIsPostedAndShown() throws Exception {
        MainActivity main = mainScreen(8230);
        openPost(main, "p1");
        CommentsView comments = find(shown(main).getView(), v -> v instanceof CommentsView);
        // The comments view shows the count, 7, next to its heading.
        assertTrue(shows(comments, "7"));
        assertTrue(shows(comments, "Comments"));
        TextView count = comments.findViewById(R.id.count);
        // The text colour of the count badge must differ from its background colour, and the cast
        // requires that background to be a plain colour.
        assertNotEquals(count.getCurrentTextColor(), ((ColorDrawable) count.getBackground()).getColor());
        // The form waits on the bottom edge of the post screen.
        View post = shown(main).getView();
        View commentForm = find(post, v -> v instanceof BaseCommentView);
        // The form gets its height only after layout, so the test waits for it before comparing
        // edges.
        waitFor(() -> commentForm.getHeight() > 0);
        assertEquals(post.getHeight(), commentForm.getBottom());
        RecyclerView list = find(comments, v -> v instanceof RecyclerView);
        // Five comments arrive first; scrolling to the last row loads the rest, seven in all.
        waitFor(() -> list.getAdapter().getItemCount() >= 5);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() == 7);

        View form = shown(main).getView().findViewById(R.id.comment_container);
        EditText text = form.findViewById(R.id.comment);
        // Focusing the comment field makes the user data fields appear.
        text.requestFocus();
        View userData = shown(main).getView().findViewById(R.id.userdata);
        assertEquals(View.VISIBLE, userData.getVisibility());
        ((EditText) userData.findViewById(R.id.username)).setText("Ann");
        ((EditText) userData.findViewById(R.id.email)).setText("ann@example.com");
        text.setText("Lovely spring.");
        form.findViewById(R.id.send_button).performClick();
        waitFor(() -> "Your comment was sent.".equals(ShadowToast.getTextOfLatestToast()));
        // After sending, the name typed into the form is kept in the settings.
        assertEquals("Ann", AppCache.settings.username);

        main.goBack();
        // Reopening the post loads the comments again, and they now include the one just sent.
        openPost(main, "p1");
        CommentsView again = find(shown(main).getView(), v -> v instanceof CommentsView);
        waitFor(() -> shows(again, "Lovely spring."));
    }

    @Test
    public void tappingACommentStartsAReplyThatCanBeClosed() throws Exception {
        MainActivity main = mainScreen(8230);
        openPost(main, "p1");
        CommentsView comments = find(shown(main).getView(), v -> v instanceof CommentsView);
        RecyclerView list = find(comments, v -> v instanceof RecyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first comment starts a reply, and the header names that comment's author.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        View root = shown(main).getView();
        assertTrue(shows(root, "Answer to Reader 7"));
        View reply = root.findViewById(R.id.reply_container);
        // The reply bar slides in until translationY is 0 and, once closed, slides back out to
        // 200.
        waitFor(() -> reply.getTranslationY() == 0);
        root.findViewById(R.id.close_icon).performClick();
        waitFor(() -> reply.getTranslationY() == 200);
    }

    @Test
    public void refusedCommentShowsTheFailure() throws Exception {
        MainActivity main = mainScreen(8230);
        // Name and e-mail are stored beforehand, and the comment is sent without any typed text;
        // the failure toast must follow.
        AppCache.settings.username = "Ann";
        AppCache.settings.email = "ann@example.com";
        openPost(main, "p2");
        View form = shown(main).getView().findViewById(R.id.comment_container);
        form.findViewById(R.id.send_button).performClick();
        waitFor(() -> "Your comment could not be sent.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void disqusCommentGoesWithTheTokenWhichIsRefreshedOnceExpired() throws Exception {
        MainActivity main = mainScreen(8230);
        // Sign-in goes through the settings page: the Disqus button opens a dialog with a login
        // web view, and a redirect carrying a code parameter is intercepted there until a token is
        // stored.
        main.openPage(page("Settings"));
        waitFor(() -> shown(main) != null && shown(main).getView() != null && shown(main).getView().findViewById(R.id.disqus) != null);
        shown(main).getView().findViewById(R.id.disqus).performClick();
        WebView login = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof WebView);
        shadowOf(login).getWebViewClient().shouldOverrideUrlLoading(login, "https://vendor.example/?code=abc");
        waitFor(Session::hasDisqusToken);
        String token = AppCache.settings.disqusAuth.accessToken;

        main.openPage(page("Posts"));
        openPost(main, "p2");
        View form = shown(main).getView().findViewById(R.id.comment_container);
        ((EditText) form.findViewById(R.id.comment)).setText("Signed in.");
        form.findViewById(R.id.send_button).performClick();
        // The comment request must carry the stored access token as well as the comment text.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("disqus_access_token=" + token) && r.contains("content=Signed")));
        waitFor(() -> "Your comment was sent.".equals(ShadowToast.getTextOfLatestToast()));

        // A freshly requested token counts as expired, so the next start refreshes it.
        resetApp();
        // A new launch after resetApp goes through start-up again, which replaces the token; the
        // new expireTime, in milliseconds, lies in the future.
        next(launch(null).get());
        waitFor(() -> !AppCache.settings.disqusAuth.accessToken.equals(token));
        assertTrue(AppCache.settings.disqusAuth.expireTime > System.currentTimeMillis());
    }
}
