/*
 * Drives the post list through Robolectric against the server object the tests share. Each test
 * opens a main screen or builds a row view, polls with waitFor until asynchronous loads land, and
 * then checks the rendered rows. The checks cover the slider header, paging of older posts, the
 * error placeholder with retry, and binding of rows for each theme. Some tests wait for
 * AppCache.appInfo after the splash screen, change its settings, and only then create the next
 * activity, so the main screen is built with the changed values. Tests that switch the server off
 * switch it back on in a finally block.
 */
package io.elvizo.core;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.fragments.PostListFragment;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.themes.custom.thunnyd.vaude.ThunnydListPostView;
import io.elvizo.core.views.themes.generic.PostView;
import io.elvizo.core.views.themes.greenzebra.GreenZebraListPostView;
import io.elvizo.core.views.themes.redeagle.RedEagleListPostView;
import io.elvizo.core.views.themes.generic.HeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostListTest extends AppTest {

    /**
     * Looks up the post RecyclerView in whichever fragment the main screen shows at the moment of
     * the call, so a caller that keeps the result holds the list of that moment.
     */
    private static RecyclerView list(MainActivity main) {
        return shown(main).getView().findViewById(R.id.post_list);
    }

    @Test
    public void postsLoadWithTheSliderHeaderAndOlderOnesAtTheEnd() throws Exception {
        MainActivity main = mainScreen(8230);
        RecyclerView list = list(main);
        // The header row and the first five posts, newest first.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // Position 0 holds the header row, and its slider pager has two entries in the data the
        // server returns.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView instanceof HeaderView);
        ViewPager slider = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.slider_pager);
        assertEquals(2, slider.getAdapter().getCount());

        // The request count is taken before scrolling, so the check below skips earlier requests
        // and looks just at those the scroll caused.
        int before = server.requests().size();
        // A scroll far past the end reaches the last row, which starts loading the next page: the
        // count grows from 6 to 8, that is two older posts.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        // The older page is requested by a start_date query parameter, not by an offset.
        assertTrue(server.requests().stream().skip(before).anyMatch(r -> r.contains("posts?start_date=1699982000")));
        // The older posts reach the list as the adapter adds them.
        list.scrollBy(0, 100000);
        // RecyclerView returns null for a position that has no bound holder, so the second scroll
        // is what brings row 7 into view.
        assertNotNull(list.findViewHolderForAdapterPosition(7));
        assertEquals("Marathon record", ((TextView) list.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.title)).getText().toString());

        // Posts are one by their id, in hashed sets too.
        Post first = ((PostListFragment) shown(main)).posts.get(0);
        // A fresh Post that shares the id of the loaded one must compare and hash equal to it, or
        // the set lookup fails.
        Post same = new Post();
        same.id = first.id;
        assertTrue(new HashSet<>(Collections.singleton(first)).contains(same));
        // The call object is only inspected: request() gives the OkHttp request it would send, and
        // its encoded path must contain the app id.
        assertTrue(App.communication.api.getPostExtensions(8230).request().url().encodedPath().endsWith("/apps/8230/posts/extensions/list"));
    }

    @Test
    public void tappingAPostOpensIt() throws Exception {
        MainActivity main = mainScreen(8230);
        RecyclerView list = list(main);
        // Position 0 is the header, so adapter position 2 is the second post, which is why the
        // expected id is p2.
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> shown(main) instanceof PostFragment);
        assertEquals("p2", ((PostFragment) shown(main)).post.id);
    }

    @Test
    public void failedLoadShowsTheErrorPlaceholderAndRetryLoads() throws Exception {
        MainActivity main = mainScreen(8230);
        // The server is off before the page opens, so the page's first load fails.
        server.available = false;
        try {
            main.openPage(page("Tech"));
            // Waits for the fragment of the newly opened page, which has page_id 22 in its
            // arguments, and for its view, before reading the placeholder.
            waitFor(() -> shown(main).getArguments().getInt("page_id") == 22 && shown(main).getView() != null);
            View root = shown(main).getView();
            waitFor(() -> shows(root, "No connection"));

            server.available = true;
            // The circle view of the placeholder acts as retry; with the server back on, it
            // reloads the page and fills the list.
            root.findViewById(io.elvizo.resources.R.id.circle).performClick();
            RecyclerView list = list(main);
            waitFor(() -> list.getAdapter().getItemCount() >= 5);
            assertTrue(!shows(root, "No connection"));
        } finally {
            // Runs even when an assertion fails, so the server is not left switched off.
            server.available = true;
        }
    }

    @Test
    public void bloggerRowsAndSliderTellTheTimeOnTheDayClockAndShowNoBadgeWhenCountsAreHidden() throws Exception {
        storeApp(3);
        // The splash screen runs first so app info is loaded and can be edited before the main
        // screen reads postsCommentcountHide.
        Activity splash = launch(null).get();
        waitFor(() -> AppCache.appInfo != null);
        AppCache.appInfo.settings.postsCommentcountHide = true;
        MainActivity main = (MainActivity) next(splash).get();
        RecyclerView list = list(main);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is the first post, which is why its time is taken from posts.get(0).
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.comments).getVisibility());
        long time = ((PostListFragment) shown(main)).posts.get(0).time;
        // The post time is in seconds, hence the multiplication by 1000. It is formatted as
        // 24-hour HH:mm in the default time zone and followed by a space and the R.string.time
        // text; a post at 14:05 gives "14:05 " plus that text.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(time * 1000)) + " " + main.getString(R.string.time),
                ((TextView) row.findViewById(R.id.date1)).getText().toString());
        ViewPager slider = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.slider_pager);
        // Slider pages are created after the pager, so the test waits for a child before it
        // inspects that child's comment badge.
        waitFor(() -> slider.getChildCount() > 0);
        assertEquals(View.GONE, slider.getChildAt(0).findViewById(R.id.comments).getVisibility());
    }

    @Test
    public void sliderWithAutoSlideMovesOnByItselfWhileShown() throws Exception {
        storeApp(8230);
        Activity splash = launch(null).get();
        waitFor(() -> AppCache.appInfo != null);
        // Auto slide is switched on before the main screen exists, so the slider starts with it
        // on.
        AppCache.appInfo.settings.pagesSliderAutoSlide = true;
        ActivityController<? extends Activity> screen = next(splash);
        RecyclerView list = list((MainActivity) screen.get());
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        ViewPager slider = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.slider_pager);
        // The slider reaching item 1 without any touch shows that auto slide ran.
        waitFor(() -> slider.getCurrentItem() == 1);
        // Closed, it slides no more: the next tick would go back to the first post.
        screen.pause().stop().destroy();
        // Real time passes and the main looper is then idled, so any slide tick still scheduled
        // would run before the assertion.
        Thread.sleep(5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, slider.getCurrentItem());
    }

    @Test
    public void recycledRowsForgetTheDimmingAndImageOfTheirLastPost() throws Exception {
        MainActivity main = mainScreen(930);
        // Page 11's cached posts give the read and the unread post used below.
        waitFor(() -> AppCache.getPagePostCache(11).posts.size() >= 2);
        Post read = AppCache.getPagePostCache(11).posts.get(0);
        Post unread = AppCache.getPagePostCache(11).posts.get(1);
        Post bare = new Post();
        bare.id = "bare";
        bare.title = "No picture";
        // The bare post has the unread post's time, so the missing picture is the one difference
        // between them.
        bare.time = unread.time;
        AppCache.appInfo.settings.postsDimRead = true;
        // With dimming on, putting read.id into postCache marks that post as read, and its
        // background gets a color filter.
        AppCache.postCache.put(read.id, "read");
        // Both themes are checked for the same rule: binding the unread post after the read one
        // must clear the filter the reused view kept from the earlier post.
        for (PostView row : new PostView[]{new ThunnydListPostView(main), new GreenZebraListPostView(main)}) {
            ImageView background = row.findViewById(R.id.background);
            row.setPost(read, 0);
            row.bindView();
            assertNotNull(background.getColorFilter());
            row.setPost(unread, 1);
            row.bindView();
            assertNull(background.getColorFilter());
        }

        ThunnydListPostView row = new ThunnydListPostView(main);
        // Gives the row a fixed 720 by 400 size and layout before binding, as a row on screen
        // would have, so its image can load.
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 720, 400);
        ImageView background = row.findViewById(R.id.background);
        row.setPost(unread, 0);
        row.bindView();
        waitFor(() -> background.getDrawable() != null);
        // With the gradient off, the title still keeps clear of the right tenth.
        AppCache.appInfo.settings.design5GradientDisable = true;
        // Binding a post without a picture must clear the image that the previous post loaded into
        // the same view.
        row.setPost(bare, 1);
        row.bindView();
        assertNull(background.getDrawable());
        // The padding is a tenth of App.DeviceInfo.screenWidth cut to an int; a width of 1080
        // gives 108.
        assertEquals((int) (App.DeviceInfo.screenWidth * .10), row.findViewById(R.id.title).getPaddingRight());
    }

    @Test
    public void redEagleRowsShowTheDateAgainWithAPictureAndKeepOneParallaxListener() throws Exception {
        MainActivity main = mainScreen(4);
        RecyclerView list = list(main);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The cast requires that this app's list uses RedEagleListPostView rows.
        RedEagleListPostView row = (RedEagleListPostView) list.findViewHolderForAdapterPosition(1).itemView;
        Post pictured = ((PostListFragment) shown(main)).posts.get(0);
        Post bare = new Post();
        bare.id = "bare";
        bare.title = "No picture";
        bare.time = pictured.time;
        // Binding the bare post first and the pictured one second checks that the state set for a
        // post without a picture does not carry over: the date shows again and the alternative
        // background is hidden.
        row.setPost(bare, 1);
        row.bindView();
        row.setPost(pictured, 1);
        row.bindView();
        assertEquals(View.VISIBLE, row.findViewById(R.id.date).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.background_alternative).getVisibility());

        settle();
        int listeners = 0;
        for (int i = 0; i < 4; i++) {
            // The listener count is taken after the first pass, so the first bind may add the
            // row's listener, but later rebinds and layouts must add none.
            if (i == 1) listeners = scrollListeners(row);
            row.bindView();
            // Each pass waits until layout is done and the bitmap is set, then forces a list
            // layout and moves the looper on 100 ms.
            waitFor(() -> !row.isLayoutRequested() && ((ImageView) row.findViewById(R.id.background)).getDrawable() instanceof BitmapDrawable);
            list.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(listeners, scrollListeners(row));
    }

    /** How many scroll listeners the row's window has. */
    private static int scrollListeners(View row) throws Exception {
        // The field is private, so it is read by reflection; a null value is counted as zero
        // listeners.
        Field field = ViewTreeObserver.class.getDeclaredField("mOnScrollChangedListeners");
        field.setAccessible(true);
        Object listeners = field.get(row.getViewTreeObserver());
        if (listeners == null) return 0;
        // size() is looked up by reflection because the type of the field is not public API.
        java.lang.reflect.Method size = listeners.getClass().getDeclaredMethod("size");
        size.setAccessible(true);
        return (int) size.invoke(listeners);
    }
}
