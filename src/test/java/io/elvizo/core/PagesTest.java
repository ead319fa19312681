/*
 * Robolectric tests of the main screen's page types, each opened by title through open, which
 * waits until the shown fragment has the expected class and a view. They cover read-later toggling
 * and its persistence across a restart, and search with paging and dropped late pages. They also
 * cover the share chooser, link routing and file chooser in the HTML page, the slider and subpage
 * pages, the Plus page without billing, and Twitter pages with paging, following and placeholders.
 * list returns the post list of whichever fragment is currently shown.
 */
package io.elvizo.core;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.fragments.PlusFragment;
import io.elvizo.core.fragments.ReadLaterFragment;
import io.elvizo.core.fragments.SearchFragment;
import io.elvizo.core.fragments.ShareAppFragment;
import io.elvizo.core.fragments.TwitterFragment;
import io.elvizo.core.fragments.SliderFragment;
import io.elvizo.core.fragments.WebPageFragment;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.themes.BasicReadLaterIndicator;
import io.elvizo.core.views.themes.FlatReadLaterIndicator;
import io.elvizo.core.views.themes.ReadLaterIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends AppTest {

    private MainActivity open(String title, Class<?> fragment) throws Exception {
        MainActivity main = mainScreen(8230);
        main.openPage(page(title));
        // isInstance lets one helper wait for any fragment class.
        waitFor(() -> fragment.isInstance(shown(main)) && shown(main).getView() != null);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        return shown(main).getView().findViewById(R.id.post_list);
    }

    @Test
    public void readLaterKeepsLongPressedPostsAcrossARestart() throws Exception {
        MainActivity main = mainScreen(8230);
        RecyclerView posts = list(main);
        waitFor(() -> posts.findViewHolderForAdapterPosition(2) != null);
        // A long press toggles a post: two presses on different rows save two posts, and a third
        // press on row 1 removes that post again.
        posts.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        posts.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        waitFor(() -> AppCache.readLaterCache.size() == 2);
        posts.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        waitFor(() -> AppCache.readLaterCache.size() == 1);

        resetApp();
        // The restarted app must read the remaining saved post back from storage.
        MainActivity again = (MainActivity) next(launch(null).get()).get();
        again.openPage(page("Read later"));
        waitFor(() -> shown(again) instanceof ReadLaterFragment && shown(again).getView() != null);
        RecyclerView saved = list(again);
        waitFor(() -> saved.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, saved.getAdapter().getItemCount());
        // The post left is the one long-pressed at position 2.
        assertEquals("The new bridge opens", ((TextView) saved.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());

        // A long press in the read-later list removes the post from both the list and the cache.
        saved.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        waitFor(() -> saved.getAdapter().getItemCount() == 0 && AppCache.readLaterCache.isEmpty());

        // With an empty palette the overlays keep their own colour.
        AppCache.appInfo.design.colorset.colors.clear();
        // No assertion follows: the check is that neither indicator throws when the palette is
        // empty.
        new BasicReadLaterIndicator(again).setStatus(ReadLaterIndicator.ReadLaterStatus.ADD);
        new FlatReadLaterIndicator(again).setStatus(ReadLaterIndicator.ReadLaterStatus.ADD);
    }

    @Test
    public void emptyReadLaterShowsItsPlaceholder() throws Exception {
        MainActivity main = open("Read later", ReadLaterFragment.class);
        assertTrue(shows(shown(main).getView(), "Nothing saved"));
    }

    @Test
    public void searchListsMatchesWithMoreOnScrollingAndSaysWhenNothingMatches() throws Exception {
        MainActivity main = open("Search", SearchFragment.class);
        View root = shown(main).getView();
        assertTrue(shows(root, "Search"));

        // The query field lives in the toolbar, and the search IME action submits it.
        EditText text = main.toolbar.findViewById(R.id.search_text);
        text.setText("post");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = list(main);
        waitFor(() -> results.getAdapter().getItemCount() >= 5);
        // Scrolling to the fifth row loads the next page, for 8 rows in all.
        results.scrollToPosition(4);
        waitFor(() -> results.getAdapter().getItemCount() == 8);
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("search=post&start_date=")));

        // A new search drops the older query's next page that is still under way.
        text.setText("post");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Resubmitting the same query starts again from the first page of 5.
        waitFor(() -> results.getAdapter().getItemCount() == 5);
        // Scrolling to the end asks for the next page, and the new query is submitted before that
        // answer is handled.
        results.scrollBy(0, 100000);
        text.setText("zebra crossing");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(root, "No results"));
        settle();
        // After everything settles the matching request count is 2 and the list stays empty, so
        // the late page adds no rows to the new query's empty result.
        assertEquals(2, server.requests().stream().filter(r -> r.contains("search=post&start_date=")).count());
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void sharePageHandsTheShareTextToTheChooser() throws Exception {
        MainActivity main = open("Share", ShareAppFragment.class);
        View root = shown(main).getView();
        assertEquals("Share this app", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals("Tell your friends about the blog.", ((TextView) root.findViewById(R.id.subTitle)).getText().toString());
        root.findViewById(R.id.shareButton).performClick();
        // The share button starts a chooser wrapping the share intent, whose text carries the app
        // link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://blog.example.com/app"));
    }

    @Test
    public void htmlPageLoadsItsUrlAndRoutesPageLinks() throws Exception {
        MainActivity main = open("About", WebPageFragment.class);
        WebView web = (WebView) shown(main).getView();
        // The HTML page is served next to the API: the same host with "/v2/" replaced by the page
        // path.
        assertEquals(server.url().replace("/v2/", "/html/about.html"), shadowOf(web).getLastLoadedUrl());

        // A page link that is no plain id names no page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "elvizo://page/15/"));
        assertEquals("About", main.currentPage.title);
        // A plain id opens page 15, which is Settings.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "elvizo://page/15");
        assertEquals("Settings", main.currentPage.title);
    }

    @Test
    public void sliderPageShowsThePagesPosts() throws Exception {
        MainActivity main = open("Gallery", SliderFragment.class);
        android.support.v4.view.ViewPager pager = shown(main).getView().findViewById(R.id.slider_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
    }

    @Test
    public void subpageShowsItsOnePost() throws Exception {
        MainActivity main = open("Imprint", PostFragment.class);
        // The subpage shows post p8 and fetches its content.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /v2/apps/8230/posts/p8/content")));
    }

    @Test
    public void plusPageShowsCapabilitiesAndNothingUnlocksWithoutBilling() throws Exception {
        MainActivity main = open("Plus", PlusFragment.class);
        View root = shown(main).getView();
        assertTrue(shows(root, "No ads"));
        assertTrue(shows(root, "Early access"));
        // The first Button in the page is the subscribe button.
        Button subscribe = find(root, v -> v instanceof Button);
        subscribe.performClick();
        // Without billing the click unlocks nothing and the button stays enabled.
        assertFalse(io.elvizo.core.api.App.subscriptionManager.isSubscribed());
        assertTrue(subscribe.isEnabled());
    }

    @Test
    public void twitterPageShowsTheHeaderAndTweetsWithOlderOnesAndFollow() throws Exception {
        MainActivity main = open("Tweets", TwitterFragment.class);
        RecyclerView tweets = list(main);
        // The header is row 0 and tweets follow; scrolling to the last row loads older tweets, for
        // 8 rows in all.
        waitFor(() -> tweets.getAdapter().getItemCount() >= 6);
        View header = tweets.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("@elvizoblog", ((TextView) header.findViewById(R.id.twitterName)).getText().toString());
        assertFalse(shows(shown(main).getView(), "No tweets"));
        tweets.scrollToPosition(tweets.getAdapter().getItemCount() - 1);
        waitFor(() -> tweets.getAdapter().getItemCount() == 8);

        header.findViewById(R.id.follow).performClick();
        // Follow opens the intent link for the account's screen name.
        assertEquals("https://twitter.com/intent/follow?screen_name=elvizoblog", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void twitterPageWithoutTweetsOrServerShowsItsPlaceholder() throws Exception {
        // This page's feed has no tweets, so its placeholder shows.
        MainActivity main = open("Mentions", TwitterFragment.class);
        waitFor(() -> shows(shown(main).getView(), "No tweets"));

        server.available = false;
        try {
            main.openPage(page("Tweets"));
            // The page_id check makes sure the new Tweets fragment is shown and not the Mentions
            // one still in place.
            waitFor(() -> shown(main).getArguments().getInt("page_id") == 17 && shown(main).getView() != null);
            waitFor(() -> shows(shown(main).getView(), "No tweets"));
        } finally {
            server.available = true;
        }
    }

    @Test
    public void htmlPageRoutesImagesBlogPostsAndOtherLinksAndStartsTheFileChooser() throws Exception {
        MainActivity main = open("About", WebPageFragment.class);
        WebView web = (WebView) shown(main).getView();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();

        // An image under the server's path is taken over and shown in a dialog.
        assertTrue(client.shouldOverrideUrlLoading(web, server.url().replace("/v2/", "/images/photo.png")));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        assertTrue(client.shouldOverrideUrlLoading(web, "https://blog.example.com/p5"));
        waitFor(() -> shown(main) instanceof PostFragment);
        assertEquals("p5", ((PostFragment) shown(main)).post.id);

        main.goBack();
        waitFor(() -> shown(main) instanceof WebPageFragment);
        // Going back builds a new web view, so its client is fetched again.
        WebView page = (WebView) shown(main).getView();
        // Returning false lets the WebView load the outside link itself.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example.com/"));
        // A blog link that is no post loads as a plain page.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://blog.example.com/harbor-map"));
        // The plain page loads with "?no_post" added to its link.
        waitFor(() -> "https://blog.example.com/harbor-map?no_post".equals(shadowOf(page).getLastLoadedUrl()));

        // The chooser starts for a result; reading the result needs a real WebView provider.
        assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, value -> { }, new FileChooser()));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    /**
     * Minimal chooser parameters: open mode, any type, and an intent that asks for any content.
     */
    private static final class FileChooser extends android.webkit.WebChromeClient.FileChooserParams {
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{"*/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
    }
}
