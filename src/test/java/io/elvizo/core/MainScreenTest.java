/*
 * Robolectric tests of the main screen's drawer menu, back handling, tutorial, lifecycle
 * references and one theme's menu animation. menuTitles reads the pages back from the tags on the
 * menu's child views, so tests can find an entry by title and click the child at the same index.
 * Other checks cover opening Settings and its statistics request, a page type kept out of the
 * menu, the toolbar arrow closing a post, and the tutorial pager being shown once. The last two
 * tests check that a closing older screen leaves the static references to the newer one, and that
 * reopening the menu during its close animation leaves it visible.
 */
package io.elvizo.core;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.fragments.LifecyclePostListFragment;
import io.elvizo.core.fragments.LifecycleSettingsFragment;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.redeagle.RedEagleMenuBackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    private static List<String> menuTitles(MainActivity main) {
        // Each child view is tagged with the AppInfo.Page it opens, in menu order.
        ViewGroup list = main.pageList.findViewById(R.id.page_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((AppInfo.Page) list.getChildAt(i).getTag()).title);
        }
        return titles;
    }

    @Test
    public void menuListsThePagesAndOpensOne() throws Exception {
        MainActivity main = mainScreen(8230);
        assertTrue(main.rootContainer instanceof DrawerLayout);
        // Every page of this app has a menu entry.
        assertEquals(AppCache.appInfo.pages.size(), menuTitles(main).size());
        assertEquals("POSTS", ((TextView) main.toolbar.findViewById(R.id.title)).getText().toString());

        // Waits for the first page's posts to be cached, so its loading is done before the request
        // count is taken.
        waitFor(() -> io.elvizo.core.helpers.AppCache.getPagePostCache(11).posts.size() == 5);
        main.findViewById(R.id.menu_button).performClick();
        ViewGroup list = main.pageList.findViewById(R.id.page_list);
        int before = server.requests().size();
        list.getChildAt(menuTitles(main).indexOf("Settings")).performClick();
        waitFor(() -> shown(main) instanceof LifecycleSettingsFragment);
        assertEquals("Settings", main.currentPage.title);
        assertEquals(ActionBarView.Mode.FIXED, main.toolbar.getMode());
        assertEquals("SETTINGS", ((TextView) main.toolbar.findViewById(R.id.title)).getText().toString());
        // Opening Settings reports a page view for page 15.
        waitFor(() -> server.requests().stream().skip(before).anyMatch(r -> r.contains("statistics/page?device=3&page_id=15")));
    }

    @Test
    public void appWithModellePageLeavesItOutOfTheMenu() throws Exception {
        MainActivity main = mainScreen(5310);
        // The "Modelle" page is left out of the menu, so three entries remain.
        assertFalse(menuTitles(main).contains("Modelle"));
        assertEquals(3, menuTitles(main).size());
    }

    @Test
    public void backGoesFromThePostToThePage() throws Exception {
        MainActivity main = mainScreen(8230);
        waitFor(() -> shown(main) instanceof LifecyclePostListFragment);
        main.openPostById("p4", false);
        waitFor(() -> shown(main) instanceof PostFragment);
        assertTrue(main.canGoBack());
        // The toolbar's arrow goes back; the system back key is the test host's own.
        main.findViewById(R.id.menu_button).performClick();
        // The same menu button acts as the back arrow while a post is shown.
        waitFor(() -> shown(main) instanceof LifecyclePostListFragment);
        assertFalse(main.canGoBack());
    }

    @Test
    public void tutorialShowsThreePagesOnceThenCloses() throws Exception {
        MainActivity main = mainScreen(42);
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.pager);
        // A tutorial of three pages; scrolling to the last one closes it.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, true);
        waitFor(() -> {
            // Each poll advances the pager's smooth scroll, which otherwise would not move.
            pager.computeScroll();
            return AppCache.sessionInfo.tutorialShown && main.tutorialContainer.getChildCount() == 0;
        });

        resetApp();
        MainActivity again = (MainActivity) next(launch(null).get()).get();
        // The stored tutorialShown flag stops the relaunched screen from adding the tutorial
        // again.
        assertEquals(0, again.tutorialContainer.getChildCount());
    }

    @Test
    public void anOlderMainScreenClosingLeavesTheNewerItsThemeAndReference() throws Exception {
        storeApp(8230);
        ActivityController<? extends Activity> older = next(launch(null).get());
        settle();
        // Pausing first and destroying after the newer screen exists mimics a new instance opening
        // over the old one.
        older.pause();
        MainActivity newer = (MainActivity) next(launch(null).get()).get();
        older.stop().destroy();
        // The older screen's destroy must not clear or overwrite the static reference or the
        // theme's context.
        assertSame(newer, MainActivity.activityRef.get());
        assertSame(newer, App.theme.getContext());
    }

    @Test
    public void redEagleMenuTurnsItsBackgroundAndStaysWhenOpenedAgainWhileClosing() throws Exception {
        MainActivity main = mainScreen(4);
        RedEagleMenuBackground background = main.findViewById(R.id.backgroundOverlay);
        // Cleared so that only invalidations caused by the refresh are counted.
        shadowOf(background).clearWasInvalidated();
        main.pageList.refresh();
        // 600 ms of main-looper time lets the menu animation run and turn the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(shadowOf(background).wasInvalidated());

        // Clearing and refreshing again makes the menu open once more while the previous open is
        // still animating.
        main.pageList.clearItems();
        main.pageList.refresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, ((View) main.pageList).getVisibility());
        // The root view ends unrotated and the menu stays visible.
        assertEquals(0f, main.findViewById(R.id.rootView).getRotation(), 0f);
    }
}
